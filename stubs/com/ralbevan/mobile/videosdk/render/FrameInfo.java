// Stand-in for the bigo video SDK's video frame holder (vendor SDK, renamed package; not served).
package com.ralbevan.mobile.videosdk.render;

public class FrameInfo {
    public byte[] data;
    public int width;
    public int height;
    public long timestampPass2Encoder;
    public int frameCounter;
    public boolean isNew;
    public boolean isSkipped;
    public boolean needMirror;
    public boolean needSmoothTouched;
}
