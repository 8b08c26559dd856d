/*
 * Holds one student's profile, tied to an account by userId, with name, age, avatar, phone,
 * description, student number, and major and class as integer values. It is a plain data object:
 * Lombok generates its accessors, and the Swagger annotations describe its fields in the API
 * documentation.
 */
package com.quavonex.teach.online.user.user.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@SuppressWarnings("serial")
@ApiModel(value = "entity-UserStudentInfo")
@Data
public class UserStudentInfo extends BaseEntity {
    /** 用户ID */
    @ApiModelProperty(value = "用户ID")
    private Integer userId;

    /** 学生名称 */
    @ApiModelProperty(value = "学生名称")
    private String studentName;

    /** 学生年龄 */
    @ApiModelProperty(value = "学生年龄")
    private Integer studentAge;

    /** 学生头像 */
    @ApiModelProperty(value = "学生头像")
    private String studentAvatar;

    /** 手机号 */
    @ApiModelProperty(value = "手机号")
    private String studentPhone;

    /** 学生描述 */
    @ApiModelProperty(value = "学生描述")
    private String studentDesc;

    /** 学生学号 */
    @ApiModelProperty(value = "学生学号")
    private String studentNumber;

    /** 所属专业 */
    @ApiModelProperty(value = "所属专业")
    private Integer studentMajor;

    /** 所属班级 */
    @ApiModelProperty(value = "所属班级")
    private Integer studentClass;

}
