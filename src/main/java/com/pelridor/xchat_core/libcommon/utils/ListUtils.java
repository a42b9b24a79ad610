/*
 * A null collection counts as empty. isEmpty and isNotEmpty both delegate to isListEmpty, so all
 * three agree on null.
 */
package com.pelridor.xchat_core.libcommon.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections.
 */
public class ListUtils {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return isListEmpty(list);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isListEmpty(list);
    }
}
