/*
 * Login account linked to a user through userId, with account name, password and the same
 * uniqueFlag field as User. As on User, Lombok's equals leaves out the inherited BaseEntity
 * fields.
 */
package com.quavonex.teach.online.user.user.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@SuppressWarnings("serial")
@ApiModel(value = "entity-UserAccount")
@Data
public class UserAccount extends BaseEntity {

    @ApiModelProperty(value = "用户ID")
    private Integer userId;

    @ApiModelProperty(value = "帐户名称")
    private String account;

    @ApiModelProperty(value = "帐户密码")
    private String password;

    @ApiModelProperty(value = "唯一标识(学号/工号)")
    private String uniqueFlag;
}
