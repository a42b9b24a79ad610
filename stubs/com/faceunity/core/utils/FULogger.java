// Stand-in for FaceUnity's logger settings (com.faceunity.core.utils; not served).
package com.faceunity.core.utils;

public final class FULogger {
    private FULogger() {}

    public enum LogLevel {
        ERROR
    }
}
