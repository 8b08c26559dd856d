/*
 * Role-to-user link on BaseEntity with role id, user id, user name and userIdJoins, documented as
 * user ids joined by commas. Lombok equality ignores the inherited fields such as id and version.
 */
package com.quavonex.teach.online.user.role.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/** 角色用户 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper=false)
@ApiModel("entity-RoleUser")
public class RoleUser extends BaseEntity {

    @ApiModelProperty("角色id")
    private Integer roleId;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("userId集合（字符串逗号拼接）")
    private String userIdJoins;

    @ApiModelProperty("用户名称")
    private String userName;
}
