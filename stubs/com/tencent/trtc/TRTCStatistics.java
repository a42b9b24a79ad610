// Stand-in for Tencent TRTC's statistics (com.tencent.trtc, LiteAVSDK; not served); appears in a listener
// signature only.
package com.tencent.trtc;

public class TRTCStatistics {
}
