/*
 * Stores string settings in a private SharedPreferences file, each encrypted with CryptoUtil's key
 * and saved as hex under short numeric keys. All writes end in putEncryptedAll or in saveValue's
 * direct commit, and dispatchSave either runs them at once or posts them to the handler. All reads
 * go through getDecryptedString, which falls back to an empty string, and the typed readers build
 * on it. Helpers that take no Context get the app context from AppContextHolder under that class's
 * lock.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    
    /**
     * Every read and write here uses this one file name.
     */
    public static final String PREFS_NAME = PrefixBuilder.newBuilder("obdarel_conf_")
            .append(BuildConstants.CONFIG_TAG)
            .append("_")
            .append("pri_mini")
            .toString();
    
    /**
     * When null, dispatchSave writes on the caller's thread.
     */
    public final Handler handler;

    public ConfigStore(Handler handler) {
        this.handler = handler;
    }

    
    /**
     * Returns 0 when the context, the entry or a valid number is missing; once saveValue has
     * stored "-1" under this same key, it reads -1.
     */
    public static long getCachedLong() {
        long ret = 0L;
        try {
            Context constant;
            synchronized (AppContextHolder.class) {
                constant = AppContextHolder.appContext;
            }
            String value = getDecryptedString(constant, "503");
            ret = Long.parseLong(value);
        } catch (Throwable e) {

        }
        return ret;
    }

    
    /**
     * Null when the context is null or the lookup throws, so callers must check the result.
     */
    public static SharedPreferences getPreferences(Context context) {
        SharedPreferences prefs = null;
        try {
            if (context != null) {
                prefs = context.getSharedPreferences(
                        PREFS_NAME, Context.MODE_PRIVATE);
            }
        } catch (Throwable e) {

        }
        return prefs;
    }

    
    /**
     * Null when CryptoUtil has no key or encryption yields nothing; a null value throws once a key
     * exists.
     */
    public static String encrypt(String value) {
        String encoded = null;
        byte[] key = CryptoUtil.getKey();
        if (key != null) {
            byte[] encrypted = CryptoUtil.encrypt(value.getBytes(), key);
            if (encrypted != null) {
                encoded = HexCodec.encode(encrypted);
            }
        }
        return encoded;
    }

    
    public static void putEncryptedAll(Context context, Map<String,String> values) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs == null) { return; }
        
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) { return; }
        
        for (String name : values.keySet()) {
            String value = values.get(name);
            // An entry whose encryption or encoding throws is dropped, and the rest are still
            // committed together.
            try {
                value = HexCodec.encode(CryptoUtil.encrypt(value.getBytes(), CryptoUtil.getKey()));
                editor.putString(name, value);
            } catch (Throwable e) {

            }
        }
        try {
            editor.commit();
        } catch (Throwable e) {

        }
    }
    
    /**
     * Gives an empty string, never null, when preferences, the entry, decoding or decryption fail.
     */
    public static String getDecryptedString(Context context, String key) {
        SharedPreferences prefs = getPreferences(context);
        String value = "";
        if (prefs == null) { return value; }

        value = prefs.getString(key, "");
        if (TextUtils.isEmpty(value)) { return value; }

        try {
            // hex text back to bytes
            int length = value.length() / 2;
            byte[] bytes = new byte[length];
            char[] chars = value.toUpperCase().toCharArray();
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = (byte) "0123456789ABCDEF".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(chars[pos + 1]) | high);
            }
            value = HexCodec.bytesToString(
                    CryptoUtil.decrypt(
                            bytes, CryptoUtil.getKey()),
                    "UTF-8");
        } catch (Throwable e) {

            // Keeps the stored hex from being returned as if it were plaintext.
            value = "";
        }
        return value;
    }

    public final long getLongValue(Context context, String name) {
        long ret = 0;
        String value = getDecryptedString(context, name);
        try {
            ret = Long.parseLong(value);
        } catch (Throwable e) {

        }
        return ret;
    }

    
    /**
     * Splits the string under "402" on underscores and adds each number in order: "12_x__30" adds
     * 12 and 30, skipping "x" and the empty piece.
     */
    public BoundedLongList<Long> loadLongList(Context context, int capacity) {
        long now = System.currentTimeMillis();
        BoundedLongList<Long> cachedLongs = new BoundedLongList<>(capacity);
        String longString = getDecryptedString(context, "402");
        
        // The remainder is cut before parsing, so continue still moves forward and the loop ends.
        while (longString.length() > 0) {
            int sep = longString.indexOf("_");
            String longStr;
            if (sep == -1) {
                
                longStr = longString;
                longString = "";
            } else {
                longStr = longString.substring(0, sep);
                longString = longString.substring(sep+1, longString.length());
            }
            long longVal = 0;
            try {
                longVal = Long.valueOf(longStr);
            } catch (NumberFormatException e) {
                continue;
            }
            cachedLongs.add(longVal);
        }
        return cachedLongs;
    }

    
    /**
     * Removes five keys and stores -1 under "503" and value under "504" in one commit on the
     * caller's thread; with "101" gone, loadConfig returns code 1 afterwards.
     */
    public void saveValue(long value) {
        Context context;
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.appContext;
        }
        SharedPreferences prefs = getPreferences(context);
        
        if (prefs == null) { return; }
        
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) { return; }
        editor.remove("502");
        editor.remove("101");
        editor.remove("902");
        editor.remove("901");
        editor.remove("1001");

        // A null encryption result leaves that key unwritten, while the removals still apply.
        final String minStr = encrypt(String.valueOf(-1));
        if (minStr != null) {
            editor.putString("503", minStr);
        }
        final String maxStr = encrypt(String.valueOf(value));
        if (maxStr != null) {
            editor.putString("504", maxStr);
        }

        try {
            editor.commit();
        } catch (Throwable e) {

        }
    }

    /**
     * The flag is true, so the value is written at once on the caller's thread even when a handler
     * exists.
     */
    public void saveLong(Context context, long value) {
        saveConfigWithFlag(context, "401", value >= Long.MAX_VALUE ? "" + Long.MAX_VALUE : "" + value, true);
    }

    /**
     * Unflagged, so with a handler the write is deferred and a read right after it may miss it.
     */
    public final void saveConfig(Context context, String name, String value) {
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put(name, value);
        dispatchSave(context, keyValues, false);
    }

    public final void saveConfigWithFlag(Context context, String name, String value, boolean flag) {
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put(name, value);
        dispatchSave(context, keyValues, flag);
    }

    
    /**
     * The posted task keeps the same map, so changes made to it before the task runs are written
     * too.
     */
    public final void dispatchSave(final Context context, final Map<String,String> keyValues, boolean flag) {
        if (flag || (this.handler == null)) {
            putEncryptedAll(context, keyValues);
            return;
        }
        
        else {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    putEncryptedAll(context, keyValues);
                }
            });
        }
    }

    
    /**
     * Code 1 when "101" is empty or anything throws; otherwise code 0, with absent keys as empty
     * strings and an unparsable timestamp as 0.
     */
    public ConfigResult loadConfig(Context context) {
        String result;
        long ct_timestamp;
        String ct_content;
        String ct_signature;
        String ip_encrypted;
        String ck_key;

        try {
            result = getDecryptedString(context, "101");
            if (TextUtils.isEmpty(result)) {
                return ConfigResult.withCode(1);
            }

            try {
                ct_timestamp = Long.valueOf(getDecryptedString(context, "102"));
            } catch (Throwable e) {
                ct_timestamp = 0;
            }
            
            ip_encrypted = getDecryptedString(context, "104");
            ct_content = getDecryptedString(context, "105");
            ct_signature = getDecryptedString(context, "106");

            ck_key = getDecryptedString(context, "110");

            ConfigResult.ConfigResultBuilder builder = new ConfigResult.ConfigResultBuilder(0);
            builder.timestamp = ct_timestamp;
            builder.result = result;
            builder.ipEncrypted = ip_encrypted;
            builder.content = ct_content;
            builder.signature = ct_signature;
            builder.ckKey = ck_key;

            return new ConfigResult(builder);
        } catch (Throwable e) {

        }

        return ConfigResult.withCode(1);
    }
}
