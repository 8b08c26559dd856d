/*
 * Holds one teacher's profile, tied to an account by userId, with name, age, avatar, phone,
 * description, job number and job title. It is a plain data object whose accessors Lombok
 * generates, and the Swagger annotations document its fields.
 */
package com.quavonex.teach.online.user.user.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@SuppressWarnings("serial")
@ApiModel(value = "entity-UserTeacherInfo")
@Data
public class UserTeacherInfo extends BaseEntity {
    /** 用户ID */
    @ApiModelProperty(value = "用户ID")
    private Integer userId;

    /** 教师名称 */
    @ApiModelProperty(value = "教师名称")
    private String teacherName;

    /** 教师年龄 */
    @ApiModelProperty(value = "教师年龄")
    private Integer teacherAge;

    /** 教师头像 */
    @ApiModelProperty(value = "教师头像")
    private String teacherAvatar;

    /** 教师手机号 */
    @ApiModelProperty(value = "教师手机号")
    private String teacherPhone;

    /** 教师描述 */
    @ApiModelProperty(value = "教师描述")
    private String teacherDesc;

    /** 教师工号 */
    @ApiModelProperty(value = "教师工号")
    private String teacherJobNo;

    /** 教师职称 */
    @ApiModelProperty(value = "教师职称")
    private String teacherJobTitle;

}
