/*
 * Keeps values across launches under fixed keys in one MMKV store, opened again by id on every
 * call. Objects go through saveObject and readObject as Gson JSON. The init time, splash path and
 * effect list are stored raw. Saving null writes an empty string, which the readers treat as
 * absent: readObject returns null and the string readers return an empty string. readLoginInfo is
 * built on readCurrentAccountInfo.
 */
package com.pelridor.xchat_core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.TicketInfo;
import com.pelridor.xchat_core.initial.InitInfo;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.mmkv.MMKV;

/**
 * Data kept between launches: the account, its tickets, the init reply and its time, the splash
 * picture path and the effect list. Objects are stored as JSON in one MMKV store.
 */
public class DemoCache {

    private static final String STORE = "demo_cache";
    private static final String KEY_ACCOUNT_INFO = "current_account_info";
    private static final String KEY_TICKET_INFO = "ticket_info";
    private static final String KEY_INIT_INFO = "init_info";
    private static final String KEY_INIT_INFO_TIME = "init_info_saving_time";
    private static final String KEY_SPLASH_PICTURE = "splash_picture";
    private static final String KEY_EFFECT_LIST = "effect_list";

    private static final Gson GSON = new Gson();

    private static MMKV store() {
        return MMKV.mmkvWithID(STORE, 0);
    }

    private static void saveObject(String key, Object value) {
        // Null is written as an empty string instead of removing the key, so a later read treats
        // it the same as a key that was never written.
        store().putString(key, value == null ? "" : GSON.toJson(value));
    }

    private static <T> T readObject(String key, Class<T> type) {
        String json = store().getString(key, "");
        // Empty covers both a key that was never saved and one cleared with null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.e("DemoCache", "read " + key + ": " + e.getMessage());
            return null;
        }
    }

    public static void saveCurrentAccountInfo(AccountInfo accountInfo) {
        saveObject(KEY_ACCOUNT_INFO, accountInfo);
    }

    public static AccountInfo readCurrentAccountInfo() {
        return readObject(KEY_ACCOUNT_INFO, AccountInfo.class);
    }

    public static void saveTicketInfo(TicketInfo ticketInfo) {
        saveObject(KEY_TICKET_INFO, ticketInfo);
    }

    public static TicketInfo readTicketInfo() {
        return readObject(KEY_TICKET_INFO, TicketInfo.class);
    }

    /**
     * The IM login of the saved account (uid and its NetEase token), or null when no one is
     * logged in.
     */
    public static LoginInfo readLoginInfo(Context context) {
        AccountInfo accountInfo = readCurrentAccountInfo();
        // A uid of 0 or less, or an empty token, counts as logged out. For example, uid 1234 with
        // token t gives LoginInfo("1234", "t").
        if (accountInfo == null || accountInfo.getUid() <= 0 || TextUtils.isEmpty(accountInfo.getNetEaseToken())) {
            return null;
        }
        return new LoginInfo(String.valueOf(accountInfo.getUid()), accountInfo.getNetEaseToken());
    }

    public static void saveInitInfo(InitInfo initInfo) {
        saveObject(KEY_INIT_INFO, initInfo);
    }

    public static InitInfo readInitInfo() {
        return readObject(KEY_INIT_INFO, InitInfo.class);
    }

    public static void saveInitInfoSavingTime(long time) {
        store().putLong(KEY_INIT_INFO_TIME, time);
    }

    public static long readInitInfoSavingTime() {
        // 0 means the init time was never saved.
        return store().getLong(KEY_INIT_INFO_TIME, 0L);
    }

    public static void saveSplashPicture(String path) {
        store().putString(KEY_SPLASH_PICTURE, path == null ? "" : path);
    }

    public static String readSplashPicture() {
        // An empty string means no path was saved, or it was cleared with null.
        return store().getString(KEY_SPLASH_PICTURE, "");
    }

    public static void saveEffectList(String effectList) {
        store().putString(KEY_EFFECT_LIST, effectList == null ? "" : effectList);
    }

    public static String readEffectList() {
        return store().getString(KEY_EFFECT_LIST, "");
    }
}
