package com.pelridor.xchat_framework.util;

/**
 * Getter-style access to the screen sizes that ScreenUtil2 measures.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenUtil2.INSTANCE.getScreenWidthPx();
    }

    public static int getScreenHeight() {
        return ScreenUtil2.INSTANCE.getScreenHeightPx();
    }

    public static int getDp58Px() {
        return ScreenUtil2.INSTANCE.getDp58Px();
    }

    public static int getDp5Px() {
        return ScreenUtil2.INSTANCE.getDp5Px();
    }
}
