/*
 * Reads the stored language from the preferences named by getPreferencesName, passing "en" as the
 * default.
 */
package language;

import com.onesignal.OSSharedPreferences;
import com.onesignal.language.LanguageProvider;

public class PrefsLanguageProvider implements LanguageProvider {
    private final OSSharedPreferences prefs;

    public PrefsLanguageProvider(OSSharedPreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public String getLanguage() {
        // Read on every call, so later changes to the stored value show up.
        return prefs.getString(prefs.getPreferencesName(),
                "PREFS_OS_LANGUAGE",
                "en");
    }
}
