/*
 * Generic response envelope holding errCode, message and a data payload. The data-only constructor
 * leaves errCode at the int default 0, which the class comment defines as success, so wrapped data
 * reads as a successful reply.
 */
package com.quavonex.teach.online.common.core.dto;

import java.io.Serializable;

/**
 * 统一响应对象，errCode为0表示成功
 *
 * @param <T>
 */
public class ResponseDto<T> implements Serializable {

    private static final long serialVersionUID = 4570306457946546371L;

    private int errCode;

    private String message;

    private T data;

    public ResponseDto() {
    }

    public ResponseDto(T data) {
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
