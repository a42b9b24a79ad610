package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.pelridor.xchat_framework.util.LanguageType;

import java.util.Locale;

/**
 * The language the user chose in settings (saved as "userLanguage"), else the system one, and
 * applying it to a context's resources.
 */
public class LocaleUtils {
    public static final String KEY_USER_LANGUAGE = "userLanguage";

    /** Turns a language code such as "ar", "zh-CN" or "pt_BR" into a Locale. */
    public static Locale toLocale(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) return Locale.getDefault();
        String[] parts = languageCode.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /** The locale the user picked, or the system locale when none is saved. */
    public static Locale getUserLocale() {
        Object saved = null;
        try {
            saved = MmkvPrefs.get(KEY_USER_LANGUAGE, "");
        } catch (Throwable ignored) {
            // Storage not ready yet: fall back to the system locale.
        }
        if (saved instanceof String && !((String) saved).isEmpty()) {
            return toLocale((String) saved);
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** The app's language type for the user locale; English when the language is not served. */
    public static LanguageType getSystemLanguageType() {
        String language = getUserLocale().getLanguage();
        if ("zh".equals(language)) return LanguageType.CN;
        if ("id".equals(language)) return LanguageType.IN;
        LanguageType type = LanguageType.match(language);
        return type == null ? LanguageType.EN : type;
    }

    public static boolean isRightToLeftMode() {
        return TextUtils.getLayoutDirectionFromLocale(getUserLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Applies the user locale to the context's resources and to the process default. */
    public static void applyUserLocale(Context context) {
        updateLocale(context, getUserLocale());
    }

    public static void updateLocale(Context context, Locale locale) {
        if (context == null || locale == null) return;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
