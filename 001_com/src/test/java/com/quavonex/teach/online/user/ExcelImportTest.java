/*
 * End-to-end tests of the student and teacher spreadsheet imports. Each test builds a workbook in
 * memory with POI, uploads it as a multipart form and checks the saved rows through the list
 * endpoints. Imported users are checked by logging in with their phone number and the same
 * password the admin uses. Failing sheets are checked through the error list and the marked
 * workbook fetched back from the file server. ZIP packages with pictures, embedded pictures,
 * refused uploads and a direct file-server round trip are covered too.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.exceptions.FileException;
import com.quavonex.teach.online.common.core.fastdfs.FileServicer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

class ExcelImportTest extends ApiTestBase {

    private static final String[] STUDENT_HEADS = {"学号", "姓名", "头像", "年龄", "专业", "班级", "手机号"};

    private static final String[] TEACHER_HEADS = {"工号", "姓名", "头像", "年龄", "职称", "角色", "手机号"};

    /** A workbook with a title row, the headers and the rows; a null value leaves its cell out. */
    private static Workbook sheet(String[] heads, Object[]... rows) {
        Workbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        // Row 0 holds a title, row 1 the headers and rows 2 on the data, matching one title row
        // and one header row.
        sheet.createRow(0).createCell(0).setCellValue("导入");
        // r runs up to rows.length inclusive because r == 0 writes the headers. With no data rows
        // only the title and header rows exist, which the missing-name test relies on.
        for (int r = 0; r <= rows.length; r++) {
            Row row = sheet.createRow(r + 1);
            Object[] values = r == 0 ? heads : rows[r - 1];
            for (int c = 0; c < values.length; c++) {
                // Numbers become numeric cells and everything else text cells. For example, age 18
                // is stored as 18.0, while "150" + RUN stays a string.
                if (values[c] instanceof Number) {
                    row.createCell(c).setCellValue(((Number) values[c]).doubleValue());
                } else if (values[c] != null) {
                    row.createCell(c).setCellValue(values[c].toString());
                }
            }
        }
        return workbook;
    }

    private static byte[] bytes(Workbook workbook) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out.toByteArray();
    }

    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A tiny 3×2 PNG whose exact bytes are later compared with what the file server returns.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The ResponseDto of a multipart import; name may be null. */
    private JsonNode upload(String path, String fileName, byte[] content, String name) throws IOException {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Overriding getFilename gives the part a file name. That makes it go out as a file
        // upload, and the name carries the extension the import checks, as the .txt case shows.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        if (name != null) {
            form.add("name", name);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.set("token", admin());
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // Neither status nor errCode is checked here, so callers can inspect refusals themselves.
        String body = rest.exchange(path, HttpMethod.POST, new HttpEntity<>(form, headers), String.class).getBody();
        return JSON.readTree(body);
    }

    private JsonNode importOk(String path, String fileName, byte[] content) throws IOException {
        // The name field is the file name up to its first dot, e.g. "students123.xlsx" gives
        // "students123".
        JsonNode dto = upload(path, fileName, content, fileName.substring(0, fileName.indexOf('.')));
        assertEquals(0, dto.get("errCode").asInt(), dto.toString());
        return dto.get("data");
    }

    /** Creates the major "专业" + tag and the class "班" + tag (under a new grade) for a student sheet to name. */
    private void majorAndClass(String tag) {
        post("/orgMajor/addMajor", Map.of("majorName", "专业" + tag, "collegeId", 1));
        post("/orgGrade/addGrade", Map.of("gradeName", "年级" + tag));
        // The new grade's id is found through its unique name, then used to place the class under
        // that grade.
        int grade = find("/orgGrade/getGrades", "gradeName", "年级" + tag).get("id").asInt();
        post("/orgClass/addClass", Map.of("className", "班" + tag, "gradeId", grade));
    }

    private static byte[] fileServerBytes(String url) throws Exception {
        Properties conf = new Properties();
        // The URL base comes from the client config on the test classpath. A returned URL must
        // start with it, and the remainder is the path passed to FileServicer.download.
        conf.load(ExcelImportTest.class.getClassLoader().getResourceAsStream("fdfs_client.conf"));
        String base = conf.getProperty("http_url_base").trim();
        assertTrue(url.startsWith(base), url);
        return FileServicer.download(url.substring(base.length()));
    }

    @Test
    void studentSheetIsSavedAndEachStudentLogsIn() throws Exception {
        majorAndClass("甲" + RUN);
        byte[] xlsx = bytes(sheet(STUDENT_HEADS,
                new Object[]{"SI1" + RUN, "学生甲", null, 18, "专业甲" + RUN, "班甲" + RUN, "150" + RUN},
                new Object[]{"SI2" + RUN, "学生乙", null, null, "专业甲" + RUN, "班甲" + RUN, "151" + RUN}));
        assertTrue(importOk("/userStudent/importStudents", "students" + RUN + ".xlsx", xlsx).get("isSucceed").asBoolean());
        JsonNode first = find("/userStudent/getStudents", "studentNumber", "SI1" + RUN);
        // studentMajor holds the major's id, resolved from the major name written in the sheet.
        assertEquals(18, first.get("studentAge").asInt());
        assertEquals(find("/orgMajor/getMajors", "majorName", "专业甲" + RUN).get("id"), first.get("studentMajor"));
        assertEquals("学生乙", find("/userStudent/getStudents", "studentNumber", "SI2" + RUN).get("studentName").asText());
        // login asserts errCode 0 itself, so these calls prove that each imported student got an
        // account keyed by phone.
        login("150" + RUN, "123456");
        login("151" + RUN, "123456");
    }

    @Test
    void teacherSheetIsSavedAndEachTeacherLogsIn() throws Exception {
        // The role is created first because the role column is matched against existing role
        // names, as the unknown-role test shows.
        post("/role/addRole", Map.of("roleName", "导入角色" + RUN));
        byte[] xls = bytes(sheet(TEACHER_HEADS,
                new Object[]{"TI1" + RUN, "教师甲", null, null, null, "导入角色" + RUN, "160" + RUN},
                new Object[]{"TI2" + RUN, "教师乙", null, 45, "教授", "导入角色" + RUN, "161" + RUN}));
        assertTrue(importOk("/userTeacher/importTeachers", "teachers" + RUN + ".xlsx", xls).get("isSucceed").asBoolean());
        assertEquals("教授", find("/userTeacher/getTeachers", "teacherJobNo", "TI2" + RUN).get("teacherJobTitle").asText());
        login("160" + RUN, "123456");
        login("161" + RUN, "123456");
    }

    @Test
    void badStudentSheetSavesNothingAndAnswersTheMarkedWorkbook() throws Exception {
        majorAndClass("乙" + RUN);
        // A student with number SX already exists, so the sheet's SX row must fail as already
        // present.
        post("/userStudent/addStudent", Map.of("studentName", "在校生", "studentNumber", "SX" + RUN, "studentPhone", "152" + RUN));
        byte[] xlsx = bytes(sheet(STUDENT_HEADS,
                new Object[]{null, "无学号", null, 18, "专业乙" + RUN, "班乙" + RUN, "153" + RUN},
                new Object[]{"SX" + RUN, "已存在", null, 18, "专业乙" + RUN, "班乙" + RUN, "154" + RUN},
                new Object[]{"SD" + RUN, "第一次", null, 18, "专业乙" + RUN, "班乙" + RUN, "155" + RUN},
                new Object[]{"SD" + RUN, "重复了", null, 18, "无此专业" + RUN, "班乙" + RUN, "156" + RUN},
                new Object[]{"SP" + RUN, "无手机", null, 18, "专业乙" + RUN, "班乙" + RUN, null}));
        // A rejected sheet still answers errCode 0; the failure shows only through isSucceed and
        // errorResult.
        JsonNode result = importOk("/userStudent/importStudents", "bad" + RUN + ".xlsx", xlsx);
        assertFalse(result.get("isSucceed").asBoolean());
        JsonNode errors = result.get("errorResult");
        // Four of the five rows fail. The first SD row is valid on its own, yet nothing is saved,
        // as the null lookups for SD and SP confirm.
        assertEquals(4, errors.size());
        assertEquals("学号：学号不能为空", errors.get(0).get("errorMsg").asText());
        assertEquals("学号：学号已存在于系统中", errors.get(1).get("errorMsg").asText());
        // One row can collect several messages joined by a comma. The duplicate number is reported
        // on the later SD row, together with its unknown major.
        assertEquals("学号：学号已重复出现多次，专业：该专业系统中不存在", errors.get(2).get("errorMsg").asText());
        assertEquals("手机号：手机号不能为空", errors.get(3).get("errorMsg").asText());
        assertNull(find("/userStudent/getStudents", "studentNumber", "SD" + RUN));
        assertNull(find("/userStudent/getStudents", "studentNumber", "SP" + RUN));

        // Data rows start at sheet row 2, so row 3 is the SX row, row 5 the duplicate SD row with
        // its major cell (4) marked, and row 6 the row whose phone cell (6) is marked.
        Sheet marked = WorkbookFactory.create(new ByteArrayInputStream(fileServerBytes(result.get("errorExcelUrl").asText()))).getSheetAt(0);
        assertMarked(marked.getRow(2).getCell(0));
        assertMarked(marked.getRow(3).getCell(0));
        assertMarked(marked.getRow(5).getCell(4));
        assertMarked(marked.getRow(6).getCell(6));
        // The valid first SD row keeps its cells unfilled.
        assertEquals(CellStyle.NO_FILL, marked.getRow(4).getCell(0).getCellStyle().getFillPattern());
        assertEquals("学号：学号已存在于系统中", marked.getRow(3).getCell(8).getStringCellValue());
        // Column 8 carries each row's messages, and a valid row gets an empty text there.
        assertEquals("", marked.getRow(4).getCell(8).getStringCellValue());
    }

    private static void assertMarked(Cell cell) {
        // A marked cell has a solid fill with foreground colour index 10.
        assertEquals(CellStyle.SOLID_FOREGROUND, cell.getCellStyle().getFillPattern());
        assertEquals(10, cell.getCellStyle().getFillForegroundColor());
    }

    @Test
    void badTeacherSheetNamesItsUnknownRole() throws Exception {
        byte[] xlsx = bytes(sheet(TEACHER_HEADS,
                new Object[]{"TU" + RUN, "教师丙", null, 40, "讲师", "无此角色" + RUN, "162" + RUN}));
        JsonNode result = importOk("/userTeacher/importTeachers", "badteachers" + RUN + ".xlsx", xlsx);
        // No role is created, so the role name cannot be matched and the teacher is not saved.
        assertEquals("角色：该角色系统中不存在", result.get("errorResult").get(0).get("errorMsg").asText());
        assertNull(find("/userTeacher/getTeachers", "teacherJobNo", "TU" + RUN));
    }

    @Test
    void zipPackageWithANamedPictureSetsTheAvatar() throws Exception {
        majorAndClass("丙" + RUN);
        // The sheet entry is named like the package, and the sheet's 头像 cell holds the relative
        // path of the picture entry inside the ZIP.
        String name = "zipped" + RUN;
        byte[] png = png();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(name + ".xlsx"));
            out.write(bytes(sheet(STUDENT_HEADS,
                    new Object[]{"SZ" + RUN, "压缩包", "pics/a.png", 20, "专业丙" + RUN, "班丙" + RUN, "157" + RUN})));
            out.putNextEntry(new ZipEntry("pics/a.png"));
            out.write(png);
        }
        assertTrue(importOk("/userStudent/importStudents", name + ".zip", zip.toByteArray()).get("isSucceed").asBoolean());
        String avatar = find("/userStudent/getStudents", "studentNumber", "SZ" + RUN).get("studentAvatar").asText();
        // The avatar URL must serve exactly the packed PNG bytes.
        assertArrayEquals(png, fileServerBytes(avatar));
        // the same package again: the number now exists, and the marked workbook keeps the sheet's type
        String errorExcelUrl = importOk("/userStudent/importStudents", name + ".zip", zip.toByteArray()).get("errorExcelUrl").asText();
        // The second import fails on the now existing number, so an error workbook URL is
        // returned.
        assertTrue(errorExcelUrl.endsWith(".xlsx"), errorExcelUrl);
    }

    @Test
    void embeddedPictureIsUploadedAsTheAvatar() throws Exception {
        post("/role/addRole", Map.of("roleName", "导入角色" + RUN));
        byte[] png = png();
        Workbook workbook = sheet(TEACHER_HEADS,
                new Object[]{"TP" + RUN, "有头像", null, 40, "讲师", "导入角色" + RUN, "163" + RUN});
        ClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
        // The anchor spans row 2 and column 2, the 头像 cell of the first data row, so the picture
        // belongs to that teacher.
        anchor.setRow1(2);
        anchor.setCol1(2);
        anchor.setRow2(3);
        anchor.setCol2(3);
        workbook.getSheetAt(0).createDrawingPatriarch().createPicture(anchor, workbook.addPicture(png, Workbook.PICTURE_TYPE_PNG));
        assertTrue(importOk("/userTeacher/importTeachers", "pictured" + RUN + ".xlsx", bytes(workbook)).get("isSucceed").asBoolean());
        String avatar = find("/userTeacher/getTeachers", "teacherJobNo", "TP" + RUN).get("teacherAvatar").asText();
        assertArrayEquals(png, fileServerBytes(avatar));
    }

    @Test
    void wrongFileTypeAndMissingNameAreRefused() throws Exception {
        // A .txt upload is refused with FILE_TYPE_ERROR before any content is read.
        assertEquals(FileException.FILE_TYPE_ERROR,
                upload("/userStudent/importStudents", "list.txt", "x".getBytes(), "list").get("errCode").asInt());
        // With no name field, even a well-formed header-only sheet is refused with the parameter
        // error.
        assertEquals(BizException.PARAM_DELETION.getCode(),
                upload("/userTeacher/importTeachers", "list.xlsx", bytes(sheet(TEACHER_HEADS)), null).get("errCode").asInt());
    }

    @Test
    void fileServicerRoundTrip() throws Exception {
        byte[] content = "hello".getBytes();
        // Uploads through FileServicer directly, with no HTTP, so the file server is checked apart
        // from the imports.
        String url = FileServicer.upload(new ByteArrayInputStream(content), null, "txt").getUrl();
        assertArrayEquals(content, fileServerBytes(url));
    }
}
