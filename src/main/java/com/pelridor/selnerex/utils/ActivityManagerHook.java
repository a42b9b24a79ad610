/*
 * On Android 9 only, this replaces the IActivityManager cached in ActivityManager's static
 * singleton with a dynamic proxy, so the app's calls pass through ActivityManagerInvocationHandler
 * before reaching the real object. The handler swallows exceptions from reportSizeConfigurations
 * and forwards other calls to the real manager, rethrowing the cause of any failure. Errors while
 * installing the hook are logged and sent to the crash reporter instead of being thrown.
 */
package com.pelridor.selnerex.utils;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ActivityManagerHook {


    public static void hookActivityManager() {
        // The reflected field names are only relied on for API 28, so any other version logs and
        // returns without touching the singleton.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P)
            // 只适配Android9 的hook
        {
            Log.i("HookActivityManager", "hook return, not match version");
            return;
        }
        try {
            Field as = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            as.setAccessible(true);
            // The field is static, so null is the receiver; the value's superclass declares
            // mInstance, which holds the cached IActivityManager.
            Object IActivityManagerSingleton = as.get(null);
            if (IActivityManagerSingleton == null) return;
            if (IActivityManagerSingleton.getClass().getSuperclass() == null) return;
            Field instance = IActivityManagerSingleton.getClass().getSuperclass().getDeclaredField("mInstance");
            instance.setAccessible(true);
            // The original object is read before the proxy is written over it, so the handler can
            // still forward to it.
            Object o = instance.get(IActivityManagerSingleton);
            instance.set(IActivityManagerSingleton,
                    Proxy.newProxyInstance(
                            Class.forName("android.app.IActivityManager").getClassLoader(),
                            new Class<?>[]{Class.forName("android.app.IActivityManager")},
                            new ActivityManagerInvocationHandler(o)
                    ));
            Log.i("HookActivityManager", "hook success!");
        } catch (Exception e) {
            LogUtil.e("HookActivityManager", e + "");
            // Any reflection failure, such as a missing field or class, is reported as caught, and
            // the app keeps the unhooked manager.
            CrashReport.postCatchedException(e);
        }
    }


    private static class ActivityManagerInvocationHandler implements InvocationHandler {

        private final Object target;

        public ActivityManagerInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // For reportSizeConfigurations, an exception from the real call is logged and
                // turned into a null return, so it never reaches the caller.
                if ("reportSizeConfigurations".equals(method.getName())) {
                    try {
                        LogUtil.e("HookActivityManager", "reportSizeConfigurations invoke execute ");
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        LogUtil.e("HookActivityManager", "reportSizeConfigurations exception: " + e.getMessage());
                    }
                    return null;
                }

            } catch (Exception e) {
                // This is reached only if the name check throws. The report includes, for
                // startActivity, its arguments joined by commas, and the call is still forwarded
                // below.
                StringBuilder sb = new StringBuilder();
                if ("startActivity".equals(method.getName())) {
                    LogUtil.e("HookActivityManager", "startActivity invoke execute ");
                    for (Object arg : args) {
                        sb.append(arg).append(",");
                        LogUtil.e("HookActivityManager", "startActivity invoke arg: " + arg);
                    }
                }
                CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage() + ", " + sb));
                LogUtil.e(e.getLocalizedMessage());
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Reflection wraps the target's exception, and unwrapping it gives callers the
                // same exception they would get without the proxy.
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
    }

}
