/*
 * Keeps a process-wide static registry of observers and calls them by reflection, given an
 * interface class and a method name. Observers join in two ways. Objects implementing CoreClient
 * are filed under each CoreClient interface that their class or superclasses declare, and public
 * methods marked @CoreEvent are filed under the annotation's interface. notifyClients first calls
 * matching annotated methods through notifyCoreEvents, then calls the named interface method on
 * each interface observer, skipping any call whose argument count differs from the parameter
 * count. removeClient undoes both kinds of registration.
 */
package com.pelridor.xchat_framework.coremanager;

import com.qualerix.library_utils.log.LogUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * <p>This class is the core manage module </p>
 *
 */
public class CoreManager {

    /**
     * Interface observers, keyed by the CoreClient interface they were registered under;
     * copy-on-write sets let a notify loop run over a snapshot while observers are added or
     * removed.
     */
    private static Map<Class<? extends CoreClient>, CopyOnWriteArraySet<CoreClient>> coreClients = new HashMap<Class<? extends CoreClient>, CopyOnWriteArraySet<CoreClient>>();
    private static Map<Class<?>, CopyOnWriteArraySet<Object>> annotatedClients = new HashMap<Class<?>, CopyOnWriteArraySet<Object>>();
    /**
     * Per interface, its public methods by name, built once in cacheMethods; with overloaded names
     * only one Method per name is kept.
     */
    private static Map<Class<? extends CoreClient>, Map<String, Method>> coreMethods = new HashMap<Class<? extends CoreClient>, Map<String, Method>>();
    private static Map<Object, Map<String, Method>> clientMethods = new HashMap<Object, Map<String, Method>>();

    /**
     * Walks the class and each superclass, registering the observer under every directly declared
     * interface assignable to CoreClient; for B extends A, with B implementing Y and A
     * implementing X, it files the observer under Y, then X, while interfaces that Y itself
     * extends are visited only if a class lists them.
     */
    private static void registerHierarchy(CoreClient observer, Class clz) {
        if (clz == null) {
            return;
        }

        Class<?>[] interfaces = clz.getInterfaces();
        for (Class i : interfaces) {
            if (CoreClient.class.isAssignableFrom(i)) {
                registerClient(i, observer);
            }
        }

        // Object's superclass is null, which ends the recursion at the check above.
        registerHierarchy(observer, clz.getSuperclass());
    }

    /**
     * <p>Client registers the interface specified in the core class.
     *
     * @param clazz    a callback interface often implemented by the observer
     * @param observer a client which implements the interface of clazz
     */
    public static void registerClient(Class<? extends CoreClient> clazz, CoreClient observer) {
        if (clazz == null || observer == null) {
            return;
        }

        CopyOnWriteArraySet<CoreClient> observers = coreClients.get(clazz);
        if (observers == null) {
            observers = new CopyOnWriteArraySet<CoreClient>();
            coreClients.put(clazz, observers);
        }

        // The method map is built when the interface first gets an observer; notifyClients looks
        // method names up in it.
        cacheMethods(clazz);

        // Registering the same observer again leaves a single entry.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * <p> this client which have annotation
     */
    public static void bindClient(Object client) {
        if (client == null) {
            LogUtil.w("CoreManager_Event", "Don't give me a null client");
            return;
        }

        // A CoreClient is registered by its interfaces and also scanned for annotations below, so
        // one object can be reached both ways.
        if (client instanceof CoreClient) {
            registerCoreClient((CoreClient) client);
        }

        // getMethods lists only public methods, inherited ones included, so @CoreEvent on a
        // non-public method is never found.
        Method[] methods = client.getClass().getMethods();
        for (Method method : methods) {
            CoreEvent event = method.getAnnotation(CoreEvent.class);
            if (event != null) {
                Class<?> clientClass = event.coreClientClass();
                if (clientClass != null) {
                    addAnnotatedClient(client, clientClass);
                    // Both entries are needed: notifyCoreEvents iterates the set, then looks the
                    // method up in this per-client cache.
                    cacheClientMethod(client, clientClass , method);
                }
            }
        }
    }

    public static void registerCoreClient(CoreClient observer) {
        if (observer == null) {
            return;
        }

        registerHierarchy(observer, observer.getClass());
    }

    /**
     * Fills coreMethods only on the first call per interface, and later calls reuse that map; a
     * reflection error is only logged.
     */
    private static void cacheMethods(Class<? extends CoreClient> clazz) {
        try {
            Map<String, Method> methods = coreMethods.get(clazz);
            if (methods == null) {
                methods = new HashMap<String, Method>();
                Method[] clientMethods = clazz.getMethods();
                for (Method method : clientMethods) {
                    methods.put(method.getName(), method);
                }

                coreMethods.put(clazz, methods);
            }
        } catch (Throwable tr) {
            LogUtil.e("CoreManager", tr);
        }
    }

    private static void cacheClientMethod(Object client, Class<?> clientClz, Method method) {
        Map<String, Method> methods = clientMethods.get(client);
        if (methods == null) {
            methods = new HashMap<String, Method>();
            clientMethods.put(client, methods);
        }

        // A later annotated method with the same name replaces an earlier one for this client.
        methods.put(method.getName(),method);
    }

    private static void addAnnotatedClient(Object client, Class<?> clientClass) {
        CopyOnWriteArraySet<Object> list = annotatedClients.get(clientClass);
        if (list == null) {
            list = new CopyOnWriteArraySet<Object>();
            annotatedClients.put(clientClass, list);
        }
        list.add(client);
    }

    /**
     * @param clazz a callback interface often implemented by clients
     */
    public static Set<CoreClient> getCoreClients(Class<? extends CoreClient> clazz) {
        // Returns the live set, or null when nothing was ever registered under the interface;
        // after all removals it is an empty set, not null.
        if (clazz == null) {
            return null;
        }

        return coreClients.get(clazz);
    }

    public static <T extends Core> T getCore(Class<T> clz) {
        return CoreFactory.getCore(clz);
    }

    /**
     * Same as {@link #getCore(Class)}.
     */
    public static <T extends Core> T get(Class<T> clz) {
        return getCore(clz);
    }

    /**
     * Same as {@link #bindClient(Object)}.
     */
    public static void addClient(Object client) {
        bindClient(client);
    }

    /**
     * Same as {@link #bindClient(Object)}.
     */
    public static void register(Object client) {
        bindClient(client);
    }

    /**
     * Same as {@link #removeClient(Object)}.
     */
    public static void unregister(Object client) {
        removeClient(client);
    }

    /**
     * Same as {@link #removeClient(Object)}.
     */
    public static void unbind(Object client) {
        removeClient(client);
    }

    /**
     * @param clazz  a callback interface often implemented by clients
     * @param method method name
     * @param args   parameter,For a method of <code>CoreClient</code>
     */
    public static void notifyClients(Class<? extends CoreClient> clazz, String method, Object... args) {
        // Annotated handlers run first, before the checks below, which notifyCoreEvents repeats
        // itself; an object registered both ways whose annotated method has the same name is
        // called twice.
        notifyCoreEvents(clazz,  method, args);

        if (clazz == null || method == null || method.length() == 0) {
            return;
        }

        Set<CoreClient> clients = getCoreClients(clazz);
        if (clients == null) {
            return;
        }

        try {
            // The method is chosen by name alone from the interface's cache; argument types are
            // not compared, only their count.
            Map<String, Method> methods = coreMethods.get(clazz);
            Method sample = methods.get(method);
            if (sample == null) {
                LogUtil.e("CoreManager" , "cannot find client method " + method + " for args[" + (args.length) + "]: " + Arrays.toString(args));
                return;
            }

            if (sample.getParameterTypes() == null) {
                LogUtil.e("CoreManager" , "cannot find client method  param:" + sample.getParameterTypes() + " for args[" + (args.length) + "]: " + Arrays.toString(args));
                return;
            }

            // Calling notifyClients(X.class, "onLogin", "u") for onLogin(String, int) gives 2 !=
            // 1, so it logs and notifies nobody; with no extra arguments, args is an empty array
            // and matches only zero-parameter methods.
            if (sample.getParameterTypes().length != args.length) {
                LogUtil.e("CoreManager" , "method " + method + " param number not matched: method(" + sample.getParameterTypes().length + "), args(" + args.length + ")");
                return;
            }

            // Iterates a snapshot of the copy-on-write set, so a client unregistering inside its
            // callback does not disturb this loop.
            for (Object client : clients) {
                try {
                    // If one client fails, for example because its method throws, the error is
                    // logged and the remaining clients are still called.
                    sample.invoke(client, args);
                } catch (Throwable tr) {
                    LogUtil.e("CoreManager" , "Notify clients method invoke error." , tr);
                }
            }
        } catch (Throwable throwable) {
            // Catches failures outside the per-client calls, such as a missing method map for the
            // interface.
            LogUtil.e("CoreManager" , "Notify clients error." , throwable);
        }
    }

    public static void notifyCoreEvents( Class<? extends CoreClient> clientClass, String method, Object... args) {
        if ( clientClass == null || method == null || method.length() == 0) {
            return;
        }
        // Having no bound objects for this interface is normal and is only logged at debug level.
        Set<Object> allCallBacks = annotatedClients.get(clientClass);
        if (allCallBacks == null) {
            LogUtil.d("CoreManager_Event" , "core clients is null"
                    + " clientClz: " + clientClass.getSimpleName()
            );
            return;
        }
        try {
            for (Object obj : allCallBacks) {

                // An object removed by removeClient during this loop can remain in the snapshot;
                // its method map is gone, so it is skipped here.
                Map<String, Method> methods = clientMethods.get(obj);
                if(methods==null){
                    continue;
                }

                // An object bound for this interface may have no method with this name; it is then
                // skipped without logging.
                Method sample = methods.get(method);

                Class<?>[] argsType = null;
                if (sample != null) {
                    argsType = sample.getParameterTypes();
                }

                if(sample == null){
                    continue;
                }
                if (argsType == null) {
                    LogUtil.e("CoreManager_Event" , "Can't find " + obj + " has method param null for args[" + args.length + "]: " + args);
                    continue;
                }
                // The same count-only match as in notifyClients; a mismatch skips just this
                // object.
                if (argsType.length != args.length) {
                    LogUtil.e("CoreManager_Event" , "Can't find " + obj + " has Method " + method + " " + "param number not matched: method(" + argsType.length + "), args(" + args.length + ")");
                    continue;
                }

                try {
                    // An exception from one handler is logged and the loop continues with the next
                    // object.
                    sample.invoke(obj, args);
                } catch (Throwable tr) {
                    LogUtil.e("CoreManager_Event" , "Notify core events method invoke error class=" +clientClass + ",method=" + method + ",args=" + args,tr);
                }
            }

        } catch (Throwable throwable) {
            LogUtil.e("CoreManager_Event" , "Notify core events error class=" +clientClass + ",method=" + method + ",args=" + args, throwable);
        }
    }

    /**
     * <p> remove the "client" from annotated list
     */
    public static void removeClient(Object client) {
        if (client == null) {
            return;
        }

        try {
            // Removes the object from every interface observer set, every annotated set and the
            // method cache, so neither path calls it again.
            if (client instanceof CoreClient) {
                removeCoreClient((CoreClient) client);
            }

            // Emptied sets stay as map values; later notifies iterate them and find nothing.
            for (CopyOnWriteArraySet<Object> copy : annotatedClients.values()) {
                copy.remove(client);
            }

            clientMethods.remove(client);
        } catch (Throwable throwable) {
            LogUtil.e("CoreManager" , "removeClient error! " + throwable);
        }
    }

    /**
     * Removes the client from all interface sets; the interface keys and their cached methods
     * stay.
     */
    public static void removeCoreClient(CoreClient client) {
        if (client != null) {
            for (Set<CoreClient> observers : coreClients.values()) {
                observers.remove(client);
            }
        }
    }

}
