// Stand-in for FaceUnity's render manager (com.faceunity.core.faceunity; not served). Minified member
// names as the app calls them.
package com.faceunity.core.faceunity;

import com.faceunity.core.utils.FULogger;

public final class FURenderManager {
    private static volatile FULogger.LogLevel sLogLevel;

    private FURenderManager() {}

    /** Sets the SDK log level. */
    public static void e(FULogger.LogLevel level) {
        sLogLevel = level;
    }
}
