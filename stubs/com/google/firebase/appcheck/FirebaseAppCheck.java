// Stand-in for Firebase App Check (com.google.firebase.appcheck; not served): keeps the installed provider
// factory per app. No App Check backend stands behind it, so no token is ever issued.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAppCheck {
    private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private AppCheckProviderFactory providerFactory;

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseAppCheck appCheck = INSTANCES.get(name);
        if (appCheck == null) {
            appCheck = new FirebaseAppCheck();
            INSTANCES.put(name, appCheck);
        }
        return appCheck;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
