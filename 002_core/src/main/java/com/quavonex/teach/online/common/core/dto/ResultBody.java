/*
 * Builds the uniform response wrapper: succ takes status and desc from ResultEnum.SUCCESS and
 * carries the given data, while fail carries a caller-given status and description with null data,
 * which the NON_NULL Jackson setting leaves out of the JSON.
 */
package com.quavonex.teach.online.common.core.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.quavonex.teach.online.common.core.enums.ResultEnum;
import lombok.Getter;

import java.io.Serializable;

/**
 * 统一返回内容
 *
 * @param <T>
 */
@SuppressWarnings("WeakerAccess")
@Getter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResultBody<T> implements Serializable {

    private static final long serialVersionUID = -9004186626234235043L;

    private Integer status;

    private String desc;

    private T data;

    public static ResultBody succ(Object data) {
        return getResultBody(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), data);
    }

    public static ResultBody fail(Integer status, String desc) {
        return getResultBody(status, desc, null);
    }

    /**
     * The only place the fields are set, since the class exposes getters alone.
     */
    private static ResultBody getResultBody(Integer status, String desc, Object data) {
        ResultBody resultBody = new ResultBody();
        resultBody.status = status;
        resultBody.desc = desc;
        resultBody.data = data;
        return resultBody;
    }
}
