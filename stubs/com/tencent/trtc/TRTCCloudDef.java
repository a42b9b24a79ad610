// Stand-in for Tencent TRTC's definitions holder (com.tencent.trtc, LiteAVSDK; not served); the nested
// types appear in listener signatures only.
package com.tencent.trtc;

public class TRTCCloudDef {

    public static class TRTCQuality {
    }

    public static class TRTCSpeedTestResult {
    }

    public static class TRTCVolumeInfo {
    }
}
