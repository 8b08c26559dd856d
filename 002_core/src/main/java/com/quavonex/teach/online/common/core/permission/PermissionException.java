/*
 * Permission errors as a BizException subtype, with three shared constants coded 90020001 to
 * 90020003 next to BizException's 9001 codes. SessionTokenTest checks PERMISSION_TOKEN_EXPIRE's
 * code and message in API replies.
 */
package com.quavonex.teach.online.common.core.permission;

import com.quavonex.teach.online.common.core.exceptions.BizException;

/**
 * 权限异常
 */
public class PermissionException extends BizException {

    private static final long serialVersionUID = 2418346526466212170L;

    /**
     * 用户未登录
     */
    public static final PermissionException PERMISSION_USER_NOT_LOGIN = new PermissionException(9002_000_1, "用户未登录");

    /**
     * 令牌已过期
     */
    public static final PermissionException PERMISSION_TOKEN_EXPIRE = new PermissionException(9002_000_2, "登录已过期，请重新登录");

    /**
     * 会话中未找到该信息
     */
    public static final PermissionException PERMISSION_NOT_FOUND = new PermissionException(9002_000_3, "未找到权限信息");

    public PermissionException(int code, String msg) {
        super(code, msg);
    }
}
