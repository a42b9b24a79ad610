package base;

import android.content.Context;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * The application context, for work that must not be tied to an activity.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }
}
