/*
 * Names the two Excel template kinds: teacher and student.
 */
package com.quavonex.teach.online.user.user.enums;

public enum ModelTypeEnum {
    TEACHER_EXCEL,  //教师Excel模板
    STUDENT_EXCEL,  //学生Excel模板
}
