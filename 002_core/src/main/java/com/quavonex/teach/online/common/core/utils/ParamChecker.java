/*
 * Guard methods for request parameters. Each failing check throws a new BizException with
 * PARAM_DELETION's code and the caller's message, so the code stays fixed while the text names
 * what is missing. checkStringIsEmpty rejects only null and an empty string, so a string of spaces
 * passes.
 */
package com.quavonex.teach.online.common.core.utils;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;

import java.util.List;

/**
 * 参数校验，不通过时抛出参数缺失的业务异常
 */
public class ParamChecker {

    public static void checkNumberIsNull(Number number, String msg) {
        if (number == null) {
            throw paramDeletion(msg);
        }
    }

    public static void checkStringIsEmpty(String str, String msg) {
        if (StringUtil.isEmpty(str)) {
            throw paramDeletion(msg);
        }
    }

    public static void checkListIsEmpty(List<?> list, String msg) {
        if (ListUtils.isEmpty(list)) {
            throw paramDeletion(msg);
        }
    }

    public static void checkObjectIsNull(Object obj, String msg) {
        if (obj == null) {
            throw paramDeletion(msg);
        }
    }

    /**
     * Fails if either page value is null; zero or negative values pass.
     */
    public static void checkPageParamIsAbsent(Integer currentPage, Integer numPerPage, String msg) {
        if (currentPage == null || numPerPage == null) {
            throw paramDeletion(msg);
        }
    }

    private static BizException paramDeletion(String msg) {
        return new BizException(BizException.PARAM_DELETION.getCode(), msg);
    }
}
