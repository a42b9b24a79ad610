package com.pelridor.xchat_core.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * The text without spaces, tabs and line breaks; "" for null.
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }
}
