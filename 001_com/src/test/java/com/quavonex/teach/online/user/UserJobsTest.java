/*
 * Runs student and teacher records through add, list lookup, get, update, delete and login against
 * the API, and checks the error codes for stale updates, deleted users and bad login input. The
 * @TestPropertySource sets user.default-password to PASSWORD, and a newly added user is expected
 * to log in with it. RUN comes from the base class and is appended to each phone number and
 * student or job number.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "user.default-password=" + UserJobsTest.PASSWORD)
class UserJobsTest extends ApiTestBase {

    static final String PASSWORD = "Start-Pw1";

    /**
     * Posts a login and returns only errCode, for cases where login is expected to fail.
     */
    private int loginError(String account, String password) {
        Map<String, Object> body = Map.of("account", account, "password", password);
        return call(HttpMethod.POST, "/userAccount/login", null, body).get("errCode").asInt();
    }

    @Test
    void studentAddUpdateGetListDeleteAndLogin() {
        String phone = "139" + RUN;
        Map<String, Object> student = new HashMap<>(Map.of("studentName", "张三", "studentNumber", "S" + RUN,
                "studentPhone", phone, "studentAge", 18));
        post("/userStudent/addStudent", student);
        JsonNode listed = find("/userStudent/getStudents", "studentNumber", "S" + RUN);
        int userId = listed.get("userId").asInt();
        // A successful login gives a 32-character token; the account used is the student's phone
        // number.
        assertTrue(login(phone, PASSWORD).length() == 32);

        JsonNode got = get("/userStudent/getStudent?id=" + userId);
        assertEquals(userId, got.get("id").asInt());
        // Sends the version read back by getStudent, since updates match on id and version. The
        // phone changes to 138+RUN, so the login account changes with it.
        student.putAll(Map.of("id", userId, "studentName", "张三丰", "studentPhone", "138" + RUN, "version", got.get("version").asInt()));
        post("/userStudent/updateStudent", student);
        assertEquals("张三丰", get("/userStudent/getStudent?id=" + userId).get("studentName").asText());
        // Repeating the same update with the now outdated version is expected to match no row and
        // give DB_UPDATE_RESULT_0.
        assertEquals(BizException.DB_UPDATE_RESULT_0.getCode(), postError("/userStudent/updateStudent", student));
        login("138" + RUN, PASSWORD);
        // The old phone no longer logs in; a failed login answers DB_GET_SEQ_NEXT_VALUE_ERROR.
        assertEquals(BizException.DB_GET_SEQ_NEXT_VALUE_ERROR.getCode(), loginError(phone, PASSWORD));

        post("/userStudent/deleteStudent", Map.of("id", userId));
        // Getting a deleted student answers DB_INSERT_RESULT_0, whose message says the data does
        // not exist.
        assertEquals(BizException.DB_INSERT_RESULT_0.getCode(),
                call(HttpMethod.GET, "/userStudent/getStudent?id=" + userId, admin(), null).get("errCode").asInt());
        // Deleting the student also stops login with the current phone.
        assertEquals(BizException.DB_GET_SEQ_NEXT_VALUE_ERROR.getCode(), loginError("138" + RUN, PASSWORD));
    }

    @Test
    void teacherAddUpdateGetListDeleteAndLogin() {
        String phone = "137" + RUN;
        Map<String, Object> teacher = new HashMap<>(Map.of("teacherName", "李四", "teacherJobNo", "T" + RUN,
                "teacherPhone", phone, "teacherJobTitle", "讲师"));
        post("/userTeacher/addTeacher", teacher);
        int userId = find("/userTeacher/getTeachers", "teacherJobNo", "T" + RUN).get("userId").asInt();
        login(phone, PASSWORD);

        JsonNode got = get("/userTeacher/getTeacher?id=" + userId);
        teacher.putAll(Map.of("id", userId, "teacherJobTitle", "教授", "version", got.get("version").asInt()));
        post("/userTeacher/updateTeacher", teacher);
        assertEquals("教授", get("/userTeacher/getTeacher?id=" + userId).get("teacherJobTitle").asText());
        assertEquals(BizException.DB_UPDATE_RESULT_0.getCode(), postError("/userTeacher/updateTeacher", teacher));

        post("/userTeacher/deleteTeacher", Map.of("id", userId));
        // A deleted teacher no longer appears in the list, so find gives null.
        assertEquals(null, find("/userTeacher/getTeachers", "teacherJobNo", "T" + RUN));
        assertEquals(BizException.DB_GET_SEQ_NEXT_VALUE_ERROR.getCode(), loginError(phone, PASSWORD));
    }

    @Test
    void eachTemplateHasItsOwnUrl() {
        // downModel answers a template URL as JSON text, and each kind must end with its own file
        // name.
        String student = get("/userStudent/downModel").asText();
        String teacher = get("/userTeacher/downModel").asText();
        assertTrue(student.endsWith("student.xlsx"), student);
        assertTrue(teacher.endsWith("teacher.xlsx"), teacher);
        assertNotEquals(student, teacher);
    }

    @Test
    void loginAndAddRejectMissingOrWrongValues() {
        // An empty password counts as a missing parameter, while a wrong one gets the failed-login
        // code. An add with only a name is also rejected as missing parameters.
        assertEquals(BizException.PARAM_DELETION.getCode(), loginError("admin", ""));
        assertEquals(BizException.DB_GET_SEQ_NEXT_VALUE_ERROR.getCode(), loginError("admin", "wrong"));
        assertEquals(BizException.PARAM_DELETION.getCode(), postError("/userStudent/addStudent", Map.of("studentName", "x")));
    }
}
