/*
 * Shows toasts through ToastFactory on the application context from BasicConfig. Every show
 * method, whether it takes a string resource or text, ends in show2, which builds and shows the
 * toast. makeToast only builds a toast and returns it without showing it. Methods with no duration
 * parameter use Toast.LENGTH_SHORT, except those named Long, which use Toast.LENGTH_LONG.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.widget.Toast;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import app.toast.ToastFactory;

public class ToastUtils2 {

    public static void showLongRes(int res) {
        // The resource id is resolved before show2 is called, so an unknown id throws here rather
        // than showing nothing.
        show2(BasicConfig.INSTANCE.getAppContext().getString(res), Toast.LENGTH_LONG);
    }

    public static void showLongResIn(Context context, int res) {
        showResIn(context, res, Toast.LENGTH_LONG);
    }

    public static void showShortRes(int res) {
        showRes(res, Toast.LENGTH_SHORT);
    }

    public static void showRes(int res) {
        showShortRes(res);
    }

    public static void showRes(int res, int duration) {
        show2(BasicConfig.INSTANCE.getAppContext().getString(res), duration);
    }

    public static void showResIn(Context context, int res, int duration) {
        // The given context is used only to look up the string; show2 builds the toast itself on
        // the application context.
        show2(context.getString(res), duration);
    }

    public static Toast makeToast(Context context, String message, int duration) {
        // Unlike show2, this turns a null message into an empty string and still returns a Toast.
        return ToastFactory.makeToast(context, message == null ? "" : message, duration);
    }

    public static void show(String message) {
        showShort(message);
    }

    public static void show(int res) {
        showShortRes(res);
    }

    public static void showToast(String message) {
        showShort(message);
    }

    public static void showToast(String message, int duration) {
        show2(message, duration);
    }

    public static void showToast(int res) {
        showShortRes(res);
    }

    public static void showText(String message) {
        showShort(message);
    }

    public static void showMessage(String message) {
        showShort(message);
    }

    public static void showShortToast(String message) {
        showShort(message);
    }

    public static void showError(String message) {
        showShort(message);
    }

    public static void toast(String message) {
        showShort(message);
    }

    public static void showToastRes(int res) {
        showShortRes(res);
    }

    public static void showResToast(int res) {
        showShortRes(res);
    }

    public static void showResource(int res) {
        showShortRes(res);
    }

    public static void toastRes(int res) {
        showShortRes(res);
    }

    public static void showShort(String message) {
        show2(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(int res) {
        showLongRes(res);
    }

    public static void showLong(String message) {
        show2(message, Toast.LENGTH_LONG);
    }

    public static void show2(String message, int duration) {
        // A null or empty message (e.g. a throwable without one) shows nothing.
        if (message == null || message.isEmpty()) return;
        // duration is passed through unchanged, so callers should give Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        ToastFactory.makeToast(BasicConfig.INSTANCE.getAppContext(), message, duration).show();
    }
}
