// Stand-in for the bigo video SDK's render status callback (vendor SDK, renamed package; not served).
package com.ralbevan.mobile.videosdk;

public interface RenderStatusCallback {
    void envInitFailed();

    void informRenderFps(int fps);
}
