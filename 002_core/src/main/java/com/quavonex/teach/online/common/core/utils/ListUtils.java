/*
 * Checks whether a list is empty, treating a null list the same as an empty one.
 */
package com.quavonex.teach.online.common.core.utils;

import java.util.List;

public class ListUtils
{
    public static boolean isEmpty(List<?> list)
    {
        return list == null || list.isEmpty();
    }
}
