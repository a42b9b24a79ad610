/* Stand-in for SVGAPlayer (forked; not served by any registry): the Java part of SVGAImageView (see there),
 * kept in Java so that Kotlin callers may use both its properties and its setters. An ImageView that plays an
 * SVGADrawable and tells its SVGACallback how playback goes. The stand-in's animations have no frames, so
 * starting one finishes it at once (onFinished is posted), which lets the callers' flow go on.
 * Minified names as the tree calls them: start = y, b; stop = F, N, J, r, c, G(clear), K(clear);
 * clear = d, e; isAnimating = u, g; M(frame, andPlay) = step to a frame; p = parse a URL or path (with
 * size options) and play it. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SVGAImageViewBase extends ImageView {

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGAImageView.FillMode fillMode = SVGAImageView.FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private int request;

    public SVGAImageViewBase(Context context) {
        super(context);
    }

    public SVGAImageViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public void setClearsAfterStop(boolean clear) { clearsAfterStop = clear; }

    public boolean getClearsAfterDetached() { return clearsAfterDetached; }

    public void setClearsAfterDetached(boolean clear) { clearsAfterDetached = clear; }

    public SVGAImageView.FillMode getFillMode() { return fillMode; }

    public void setFillMode(SVGAImageView.FillMode fillMode) { this.fillMode = fillMode; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animating; }

    public SVGAVideoEntity getVideoItem() {
        return getDrawable() instanceof SVGADrawable ? ((SVGADrawable) getDrawable()).e() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        int frames = ((SVGADrawable) getDrawable()).e().frames;
        animating = true;
        if (callback != null) callback.onStart();
        post(() -> {
            // Nothing to play: the animation ends where it starts.
            if (animating && frames == 0) finish();
        });
    }

    private void finish() {
        animating = false;
        if (clearsAfterStop || fillMode == SVGAImageView.FillMode.Clear) clear();
        if (callback != null) callback.onFinished();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (!animating) return;
        animating = false;
        if (clear) clear();
        if (callback != null) callback.onCancel();
    }

    public void clear() {
        setImageDrawable(null);
    }

    public void release() {
        request++;
        animating = false;
        clear();
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) startAnimation();
    }

    /** Parses url (a URL or a file path) and plays it; the block fills in the dynamic entity first. */
    protected void play(String url, SvgaParseOptions options, Function1<? super SVGADynamicEntity, Unit> block) {
        if (url == null || url.isEmpty()) return;
        int id = ++request;
        SvgaParseOptions opts = options != null ? options : new SvgaParseOptions();
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (id != request) return;
                SVGADynamicEntity dynamic = new SVGADynamicEntity(getContext());
                if (block != null) block.invoke(dynamic);
                setImageDrawable(new SVGADrawable(videoItem, dynamic));
                startAnimation();
            }

            @Override
            public void onError() {}
        };
        SVGAParser parser = SVGAParser.shareParser();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try {
                parser.x(new URL(url), opts, completion);
            } catch (MalformedURLException e) {
                completion.onError();
            }
        } else {
            parser.t(url, opts, completion);
        }
    }

    public void p(String url, SvgaParseOptions options) { play(url, options, null); }

    public void y() { startAnimation(); }

    public void b() { startAnimation(); }

    public void F() { stopAnimation(); }

    public void N() { stopAnimation(); }

    public void J() { stopAnimation(); }

    public void r() { stopAnimation(); }

    public void c() { stopAnimation(); }

    public void G(boolean clear) { stopAnimation(clear); }

    public void K(boolean clear) { stopAnimation(clear); }

    public void d() { clear(); }

    public void e() { clear(); }

    public boolean u() { return animating; }

    public boolean g() { return animating; }

    public void M(int frame, boolean andPlay) { stepToFrame(frame, andPlay); }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
