// Stand-in for the bigo video SDK's beauty effect renderer (vendor SDK, renamed package; not served). No
// GL renderer stands behind it and the app renders no frame through it: it keeps the transfer, the callback
// and the face lift levels it is given.
package com.ralbevan.mobile.videosdk.render;

import com.ralbevan.mobile.videosdk.RenderStatusCallback;

public class EffectRender {
    public interface IFrameInfoTransfer {
        FrameInfo pullFrame();

        void pushFrame(FrameInfo frameInfo);

        void onSkiped();
    }

    private IFrameInfoTransfer mTransfer;
    private RenderStatusCallback mCallback;
    private boolean mDebug;
    private int mFaceliftPrimary = -1;
    private int mFaceliftSecondary = -1;

    public void init(IFrameInfoTransfer transfer, RenderStatusCallback callback, boolean debug) {
        mTransfer = transfer;
        mCallback = callback;
        mDebug = debug;
    }

    public void setFaceliftLevel(int primaryLevel, int secondaryLevel) {
        if (primaryLevel >= 0) mFaceliftPrimary = primaryLevel;
        if (secondaryLevel >= 0) mFaceliftSecondary = secondaryLevel;
    }
}
