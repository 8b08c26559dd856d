/*
 * Pairs each user role constant with a lowercase code string, so TEACHER carries "teacher".
 */
package com.quavonex.teach.online.user.user.enums;

/**
 * 用户角色枚举
 */
public enum UserTypeEnum {
    TEACHER("teacher"),   //教师
    STUDENT("student")    //学生
    ;
    //属性 typeCode
    private final String typeCode;
    //底层构造方法
    UserTypeEnum(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Gives the lowercase code, which differs from name(): "student", not "STUDENT".
     */
    public String getTypeCode() {
        return typeCode;
    }
}
