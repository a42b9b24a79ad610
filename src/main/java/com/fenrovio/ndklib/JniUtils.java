/*
 * Exposes four native methods that return key strings for a given object, and wraps three of them
 * in encryption helpers. encryptWithAk and decryptWithAk use the same key and IV pair.
 * encryptWithEk passes a null IV.
 */
package com.fenrovio.ndklib;

import android.content.Context;

public class JniUtils {

    public native static String getAkIv(Object obj);

    public native static String getAk(Object obj);

    public native static String getEk(Object obj);

    public native static String getDk(Object obj, int index);

    public static String encryptWithAk(Context context, String src) throws Exception {
        return CipherUtil.encrypt(src, getAk(context), getAkIv(context));
    }

    public static String encryptWithEk(Context context, String src) throws Exception {
        return CipherUtil.encryptWithoutIv(src, getEk(context), null);
    }

    public static String decryptWithAk(Context context, String src) throws Exception {
        return CipherUtil.decrypt(src, getAk(context), getAkIv(context));
    }

    static {
        // Runs once, when the class is first initialized; if the library cannot be loaded, none of
        // the native methods can run.
        System.loadLibrary("ndklib-halo");
    }
}
