/*
 * Builds random strings from the 62 digits and ASCII letters using one shared SecureRandom. Length
 * 0 gives an empty string, and a negative length makes the StringBuilder constructor throw.
 */
package com.quavonex.teach.online.common.core.utils;

import java.security.SecureRandom;

/**
 * 随机字符串生成
 */
public class UUIDUitl {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定长度的随机字符串
     */
    public static String generateString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
