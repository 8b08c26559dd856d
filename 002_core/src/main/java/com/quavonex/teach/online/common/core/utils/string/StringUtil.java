/*
 * Null-safe string checks; isNumeric accepts only non-empty strings whose every char is a digit,
 * so "-1" and "1.5" fail.
 */
package com.quavonex.teach.online.common.core.utils.string;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 非空且全部为数字
     */
    public static boolean isNumeric(String str) {
        return !isEmpty(str) && str.chars().allMatch(Character::isDigit);
    }
}
