/*
 * Keeps integer settings in a private preferences file named sp_settings, through one instance
 * created on first use.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Small settings of this install (e.g. the server environment chosen on the developer screen), in
 * the app's shared preferences.
 */
public class SpUtils {
    private static final String NAME = "sp_settings";
    private static volatile SpUtils instance;

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        // The first check skips the lock once the instance exists; the second stops two racing
        // threads from each building one.
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(BasicConfig.INSTANCE.getAppContext());
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but a getInt straight after already sees the new
        // value.
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A key never written reads as 0, the same as a stored 0.
        return preferences.getInt(key, 0);
    }
}
