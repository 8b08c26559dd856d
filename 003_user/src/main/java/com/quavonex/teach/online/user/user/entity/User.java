/*
 * User record on BaseEntity with name, type and uniqueFlag, documented as a student or staff
 * number. @Data without callSuper leaves the inherited id and version out of equals.
 */
package com.quavonex.teach.online.user.user.entity;

import com.quavonex.teach.online.common.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@SuppressWarnings("serial")
@ApiModel(value = "entity-User")
@Data
public class User extends BaseEntity {

    @ApiModelProperty(value = "用户名称")
    private String userName;

    @ApiModelProperty(value = "用户类型")
    private String userType;

    @ApiModelProperty(value = "唯一标识(学号/工号)")
    private String uniqueFlag;
}
