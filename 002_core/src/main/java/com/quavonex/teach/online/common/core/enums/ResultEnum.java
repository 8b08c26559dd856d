/*
 * Response codes paired with messages; the single constant SUCCESS pairs code 0 with the success
 * text, the same 0 that ResponseDto treats as success.
 */
package com.quavonex.teach.online.common.core.enums;

/**
 * 统一返回码
 */
public enum ResultEnum {

    SUCCESS(0, "成功");

    private final Integer code;

    private final String msg;

    ResultEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
