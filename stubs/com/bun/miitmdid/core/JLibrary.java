// Stand-in for the MSA OAID SDK's library entry (com.bun.miitmdid.core; vendor aar, not served). Minified
// member name as the app calls it.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    static volatile Context sContext;

    private JLibrary() {}

    /** Loads the library for this context. */
    public static void a(Context context) {
        sContext = context.getApplicationContext();
    }
}
