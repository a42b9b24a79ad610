/*
 * Chooses a language provider once, at construction: the stored-preference provider if a language
 * value exists, otherwise the device provider. getLanguage delegates to the chosen provider.
 */
package language;

import com.onesignal.OSSharedPreferences;
import com.onesignal.language.LanguageProvider;
import com.onesignal.language.LanguageProviderDevice;

public class LanguageManager {
    private LanguageProvider provider;
    private static LanguageManager instance;

    public LanguageManager(OSSharedPreferences preferences) {
        // Each construction replaces the shared instance, and getInstance returns null until the
        // first one.
        instance = this;

        // Use the stored language when present, otherwise the default provider
        String osLanguage = preferences.getString(preferences.getPreferencesName(), "PREFS_OS_LANGUAGE", null);
        if (osLanguage != null) {
            provider = new PrefsLanguageProvider(preferences);
        } else {
            // The choice is fixed here, so a language stored later does not switch this instance.
            provider = new LanguageProviderDevice();
        }
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return provider.getLanguage();
    }
}
