package com.pelridor.xchat_framework.coremanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> Registry of core implementations: an interface is registered with its implementing class,
 * and the first {@link #getCore(Class)} makes the one instance that is handed out from then on</p>
 */
public class CoreFactory {

    private static final String TAG = "CoreFactory";

    private static final Map<Class<? extends Core>, Core> cores = new HashMap<>();
    private static final Map<Class<? extends Core>, Class<? extends Core>> coreClasses = new HashMap<>();

    /**
     * The instance for the interface, made on first call; null when no implementation is
     * registered or it can't be made.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Core> T getCore(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        Core core = cores.get(cls);
        if (core == null) {
            Class<? extends Core> implClass = coreClasses.get(cls);
            if (implClass == null) {
                if (cls.isInterface()) {
                    Log.e(TAG, "no registered implementation of " + cls.getName());
                    return null;
                }
                implClass = cls;
            }
            try {
                core = implClass.newInstance();
            } catch (Throwable e) {
                Log.e(TAG, "cannot create " + implClass.getName(), e);
                return null;
            }
            cores.put(cls, core);
        }
        return (T) core;
    }

    /**
     * Registers the implementing class of a core interface; a registration made later replaces the
     * class but not an instance already made.
     */
    public static synchronized void register(Class<? extends Core> coreInterface, Class<? extends Core> coreClass) {
        if (coreInterface == null || coreClass == null) {
            return;
        }
        coreClasses.put(coreInterface, coreClass);
    }

    public static synchronized boolean isRegistered(Class<? extends Core> coreInterface) {
        return coreClasses.containsKey(coreInterface);
    }
}
