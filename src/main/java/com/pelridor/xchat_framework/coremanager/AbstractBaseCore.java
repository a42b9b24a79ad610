/*
 * Base class for core services: it supplies the application context from BasicConfig and passes
 * client notifications to CoreManager's static dispatch, so subclasses need no direct reference to
 * it.
 */
package com.pelridor.xchat_framework.coremanager;

import android.content.Context;

import com.pelridor.xchat_framework.util.config.BasicConfig;

public abstract class AbstractBaseCore implements Core {

    protected Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    public void notifyClients(Class<? extends CoreClient> clazz, String methodName, Object... args) {
        CoreManager.notifyClients(clazz, methodName, args);
    }

    public void notifyClients(Class<? extends CoreClient> clazz, String methodName) {
        CoreManager.notifyClients(clazz, methodName);
    }
}
