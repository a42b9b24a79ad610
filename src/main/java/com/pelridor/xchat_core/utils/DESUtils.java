package com.pelridor.xchat_core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES with Base64: the encoding that the server uses for passwords sent to it and for the protected
 * fields it sends (effect lists, car and headwear animations). The keys are the server's and come from
 * settings (system properties xchat.des.key and xchat.des.giftCarSecret); without a key, encrypting and
 * decrypting throw, and the callers keep the raw value.
 */
public class DESUtils {
    public static final String giftCarSecret = System.getProperty("xchat.des.giftCarSecret", "");

    private static final String KEY = System.getProperty("xchat.des.key", "");

    public static String DESAndBase64(String text) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, KEY, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String DESAndBase64Decrypt(String text) {
        return DESAndBase64Decrypt(text, KEY);
    }

    public static String DESAndBase64Decrypt(String text, String key) {
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("DES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }
}
