package com.pelridor.xchat_framework.util.util;

import android.content.Context;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import toast.ToastCompat;

public class ToastUtils2 {

    public static void showLongRes(int res) {
        show2(BasicConfig.INSTANCE.getAppContext().getString(res), 1);
    }

    public static void showLongResIn(Context context, int res) {
        showResIn(context, res, 1);
    }

    public static void showShortRes(int res) {
        showRes(res, 0);
    }

    public static void showRes(int res, int duration) {
        show2(BasicConfig.INSTANCE.getAppContext().getString(res), duration);
    }

    /**
     * Only the string lookup uses the given context. The toast itself is always shown on the
     * application context.
     */
    public static void showResIn(Context context, int res, int duration) {
        show2(context.getString(res), duration);
    }

    public static void showShort(String message) {
        show2(message, 0);
    }

    public static void showLong(String message) {
        show2(message, 1);
    }

    /**
     * 0 and 1 are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
     */
    public static void show2(String message, int duration) {
        ToastCompat.makeToast(BasicConfig.INSTANCE.getAppContext(), message, duration).show();
    }
}
