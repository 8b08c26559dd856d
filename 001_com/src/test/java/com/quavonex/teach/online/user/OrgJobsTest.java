/*
 * Exercises the organisation and textbook endpoints, which all follow the path scheme base/addX,
 * getXs, getX, updateX and deleteX, so add and renameAndDelete can drive any entity by name. Every
 * update sends a version: a successful update raises it by one, and resending the same version
 * fails with DB_UPDATE_RESULT_0. Also checks that listings fill in parent names, that chapters
 * record their ancestor ids as text chains, and the name-to-id lookups under /orgService.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class OrgJobsTest extends ApiTestBase {

    /** Adds a row through base/addX and answers it as listed by base/getXs. */
    private JsonNode add(String base, String entity, String nameField, Map<String, Object> row) {
        post(base + "/add" + entity, row);
        // The new row is found by its name, which is why names carry RUN.
        JsonNode added = find(base + "/get" + entity + "s", nameField, (String) row.get(nameField));
        assertTrue(added != null, entity + " not listed");
        return added;
    }

    /** Renames a listed row through base/updateX with its id and version, then deletes it. */
    @SuppressWarnings("unchecked")
    private void renameAndDelete(String base, String entity, String nameField, JsonNode listed) {
        String getPath = base + "/get" + entity + "?id=" + listed.get("id");
        // Starting from the full row from getX means the update carries its id and current
        // version.
        Map<String, Object> update = JSON.convertValue(get(getPath), Map.class);
        String name = listed.get(nameField).asText() + "改";
        update.put(nameField, name);
        post(base + "/update" + entity, update);
        JsonNode updated = get(getPath);
        assertEquals(name, updated.get(nameField).asText());
        // A successful update raises the version by one.
        assertEquals(listed.get("version").asInt() + 1, updated.get("version").asInt());
        // The map still holds the old version, so the repeated update matches no row.
        assertEquals(BizException.DB_UPDATE_RESULT_0.getCode(), postError(base + "/update" + entity, update));
        post(base + "/delete" + entity, row("id", listed.get("id")));
        assertNull(find(base + "/get" + entity + "s", nameField, name));
    }

    /**
     * Builds a map from alternating key and value arguments, e.g. row("id", 5) gives {id=5}; an
     * odd count fails at the last key.
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    void collegeMajorSubjectKwptFillNamesAndAnswerOrgServiceLookups() {
        JsonNode college = add("/orgCollege", "College", "collegeName", row("collegeName", "工学院" + RUN));
        assertEquals("工学院" + RUN, get("/orgCollege/getCollege?id=" + college.get("id")).get("collegeName").asText());
        JsonNode major = add("/orgMajor", "Major", "majorName", row("majorName", "软件" + RUN, "collegeId", college.get("id")));
        assertEquals(college.get("id"), get("/orgMajor/getMajor?id=" + major.get("id")).get("collegeId"));

        JsonNode subject = add("/orgSubject", "Subject", "subjectName", row("subjectName", "数学" + RUN, "majorId", major.get("id")));
        // Both the listing and getSubject join in the parent major's name.
        assertEquals("软件" + RUN, subject.get("majorName").asText());
        assertEquals("软件" + RUN, get("/orgSubject/getSubject?id=" + subject.get("id")).get("majorName").asText());

        JsonNode kwpt = add("/orgKwpt", "Kwpt", "kwptName", row("kwptName", "函数" + RUN, "subjectId", subject.get("id")));
        assertEquals("数学" + RUN, kwpt.get("subjectName").asText());
        // kwptParent is 0 when none is given.
        assertEquals(0, kwpt.get("kwptParent").asInt());
        assertEquals("数学" + RUN, get("/orgKwpt/getKwpt?id=" + kwpt.get("id")).get("subjectName").asText());

        // Answers a map from name to id that leaves out unknown names; these lookups are sent
        // without a token.
        JsonNode subjects = data(HttpMethod.POST, "/orgService/getSubjectIdsByNames", null, List.of("数学" + RUN, "无此科目" + RUN));
        assertEquals(subject.get("id"), subjects.get("数学" + RUN));
        assertNull(subjects.get("无此科目" + RUN));
        JsonNode kwpts = data(HttpMethod.POST, "/orgService/getKwptIdsByNames", null, List.of("函数" + RUN));
        assertEquals(kwpt.get("id"), kwpts.get("函数" + RUN));
        // An empty name list is a parameter error.
        assertEquals(BizException.PARAM_DELETION.getCode(),
                call(HttpMethod.POST, "/orgService/getKwptIdsByNames", null, List.of()).get("errCode").asInt());

        // Children are removed before their parents.
        renameAndDelete("/orgKwpt", "Kwpt", "kwptName", kwpt);
        renameAndDelete("/orgSubject", "Subject", "subjectName", subject);
        renameAndDelete("/orgMajor", "Major", "majorName", major);
        renameAndDelete("/orgCollege", "College", "collegeName", college);
    }

    @Test
    void gradeAndClassUpdateByVersionAndSoftDelete() {
        JsonNode grade = add("/orgGrade", "Grade", "gradeName", row("gradeName", "一年级" + RUN));
        JsonNode orgClass = add("/orgClass", "Class", "className", row("className", "一班" + RUN, "gradeId", grade.get("id")));
        assertEquals("一年级" + RUN, orgClass.get("gradeName").asText());
        assertEquals("一年级" + RUN, get("/orgClass/getClass?id=" + orgClass.get("id")).get("gradeName").asText());

        // Built by hand from the listed version rather than from getClass.
        Map<String, Object> update = row("id", orgClass.get("id").asInt(), "gradeId", grade.get("id").asInt(),
                "className", "二班" + RUN, "version", orgClass.get("version").asInt());
        post("/orgClass/updateClass", update);
        JsonNode updated = get("/orgClass/getClass?id=" + orgClass.get("id"));
        assertEquals("二班" + RUN, updated.get("className").asText());
        assertEquals(orgClass.get("version").asInt() + 1, updated.get("version").asInt());
        assertEquals(BizException.DB_UPDATE_RESULT_0.getCode(), postError("/orgClass/updateClass", update));

        post("/orgClass/deleteClass", row("id", orgClass.get("id")));
        // The deleted class is no longer listed.
        assertNull(find("/orgClass/getClasss", "className", "二班" + RUN));
        renameAndDelete("/orgGrade", "Grade", "gradeName", grade);
        // After deletion getGrade answers null data.
        assertTrue(get("/orgGrade/getGrade?id=" + grade.get("id")).isNull());
    }

    @Test
    void textbookAndChapterChain() {
        JsonNode book = add("/textbook", "Book", "bookName", row("bookName", "高数" + RUN, "subjectId", 1));

        JsonNode parent = add("/textbookChapter", "Chapter", "chapterName",
                row("chapterName", "第一章" + RUN, "bookId", book.get("id"), "chapterParent", 0));
        // A top chapter's chainWhole is "0," plus its id, e.g. id 42 gives "0,42".
        assertEquals("0," + parent.get("id").asInt(), parent.get("chainWhole").asText());
        JsonNode child = add("/textbookChapter", "Chapter", "chapterName",
                row("chapterName", "第一节" + RUN, "bookId", book.get("id"), "chapterParent", parent.get("id")));
        // A child's chainParents equals its parent's chainWhole, and its own chainWhole appends
        // its id, e.g. "0,42" becomes "0,42,43".
        assertEquals(parent.get("chainWhole").asText(), child.get("chainParents").asText());
        assertEquals(parent.get("chainWhole").asText() + "," + child.get("id").asInt(),
                get("/textbookChapter/getChapter?id=" + child.get("id")).get("chainWhole").asText());

        renameAndDelete("/textbookChapter", "Chapter", "chapterName", child);
        assertTrue(get("/textbookChapter/getChapter?id=" + child.get("id")).isNull());
        // Adding under the deleted chapter inserts nothing and fails with DB_INSERT_RESULT_0.
        assertEquals(BizException.DB_INSERT_RESULT_0.getCode(), postError("/textbookChapter/addChapter",
                row("chapterName", "第二节" + RUN, "bookId", book.get("id"), "chapterParent", child.get("id"))));
        renameAndDelete("/textbook", "Book", "bookName", book);
    }

    @Test
    void missingParametersAnswerTheParameterError() {
        int code = BizException.PARAM_DELETION.getCode();
        // An empty college name, a subject without majorId and a chapter without chapterParent all
        // answer the parameter error.
        assertEquals(code, postError("/orgCollege/addCollege", row("collegeName", "")));
        assertEquals(code, postError("/orgSubject/addSubject", row("subjectName", "x")));
        assertEquals(code, postError("/textbookChapter/addChapter", row("chapterName", "x", "bookId", 1)));
    }
}
