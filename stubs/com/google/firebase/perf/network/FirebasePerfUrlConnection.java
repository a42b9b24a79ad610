// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase.perf.network; not served):
// hands the connection back unchanged, with no traces recorded.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
