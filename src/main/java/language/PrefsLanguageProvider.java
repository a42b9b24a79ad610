package language;

import com.onesignal.t2_2;

public class PrefsLanguageProvider implements LanguageProvider {
    private final t2_2 prefs;

    public PrefsLanguageProvider(t2_2 preferences) {
        this.prefs = preferences;
    }

    /**
     * Reads the preference on every call, falling back to "en".
     */
    @Override
    public String getLanguage() {
        return prefs.f(prefs.c(),
                "PREFS_OS_LANGUAGE",
                "en");
    }
}
