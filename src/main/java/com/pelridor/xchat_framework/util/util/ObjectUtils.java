package com.pelridor.xchat_framework.util.util;

/**
 * Null-safe helpers for plain objects.
 */
public class ObjectUtils {

    /** "" for null, else the object's toString. */
    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
