/* Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served by any registry): AnimView, the view that plays an MP4 video effect.
 * The stand-in decodes no video: startPlay checks the file, then tells the listener the effect started and
 * completed (a missing file fails), so the callers' flow goes on; stopPlay then tells it the player is done. */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

import kotlin.Pair;

public class AnimView extends FrameLayout {
    private IAnimListener listener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private boolean started;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    /** The video's size; nothing is decoded, so (0, 0). */
    public Pair<Integer, Integer> getRealSize() {
        return new Pair<>(0, 0);
    }

    public void startPlay(File file) {
        post(() -> {
            if (listener == null) return;
            if (file == null || !file.isFile()) {
                listener.onFailed(10007, "file not found");
                return;
            }
            AnimConfig config = new AnimConfig();
            if (!listener.onVideoConfigReady(config)) return;
            started = true;
            listener.onVideoStart();
            // No frames to show: every loop ends at once.
            listener.onVideoComplete();
        });
    }

    public void stopPlay() {
        if (started && listener != null) listener.onVideoDestroy();
        started = false;
    }
}
