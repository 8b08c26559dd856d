/*
 * Lombok-generated accessors for user id, user type and client type.
 */
package com.quavonex.teach.online.common.core.utils;

import lombok.Data;

/**
 * 会话用户信息
 */
@Data
public class SessionUser {

    private Integer userId;

    private String userType;

    private String clientType;
}
