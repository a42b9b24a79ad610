/* Stand-in for SVGAPlayer (forked; not served by any registry): the Java part of SVGAImageView (see there),
 * kept in Java so that Kotlin callers may use both its properties and its setters. An ImageView that plays an
 * SVGADrawable and tells its SVGACallback how playback goes, as the player does: a ValueAnimator runs over the
 * entity's frames for their time (frames / FPS, times the loops; loops 0 or less repeat without end), onStep
 * comes with each frame shown (frame, (frame + 1) / frames, so the last frame is 100%), onRepeat between loops,
 * then onFinished. The drawable draws nothing. A stop keeps the animation, so that it can be started again;
 * clear (and release) drops it. From a layout it reads the player's attributes (the app's R.styleable.SVGAImageView):
 * source (an asset path or a URL, parsed and set), autoPlay (start once parsed, default true), loopCount.
 * Minified names as the tree calls them: p = parse a URL or path (with size options) and play it; e = called
 * right after clear(), its real name unknown: it clears too. */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.pelridor.selnerex.R;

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
    private ValueAnimator animator;

    public SVGAImageViewBase(Context context) {
        super(context);
    }

    public SVGAImageViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) loadAttrs(attrs);
    }

    private void loadAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SVGAImageView, 0, 0);
        loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0);
        boolean autoPlay = a.getBoolean(R.styleable.SVGAImageView_autoPlay, true);
        String source = a.getString(R.styleable.SVGAImageView_source);
        a.recycle();
        if (source == null || source.isEmpty()) return;
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                if (autoPlay) startAnimation();
            }

            @Override
            public void onError() {}
        };
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                SVGAParser.shareParser().decodeFromURL(new URL(source), completion);
            } catch (MalformedURLException e) {
                completion.onError();
            }
        } else {
            SVGAParser.shareParser().decodeFromAssets(source, completion);
        }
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
        return getDrawable() instanceof SVGADrawable ? ((SVGADrawable) getDrawable()).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        stopAnimation(false);
        SVGAVideoEntity video = ((SVGADrawable) getDrawable()).getVideoItem();
        ValueAnimator playing = ValueAnimator.ofInt(0, video.frames - 1);
        playing.setInterpolator(new LinearInterpolator());
        playing.setDuration(video.frames * 1000L / video.fps);
        playing.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        playing.addUpdateListener(a -> {
            int frame = (Integer) a.getAnimatedValue();
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) video.frames);
        });
        playing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator a) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator a) {
                animating = false;
                animator = null;
                if (callback != null) callback.onFinished();
            }
        });
        animator = playing;
        animating = true;
        if (callback != null) callback.onStart();
        playing.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (!animating) return;
        animating = false;
        ValueAnimator playing = animator;
        animator = null;
        playing.removeAllListeners();
        playing.removeAllUpdateListeners();
        playing.cancel();
        if (callback != null) callback.onCancel();
    }

    public void clear() {
        setImageDrawable(null);
    }

    public void e() { clear(); }

    public void release() {
        request++;
        stopAnimation(false);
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
        if (clearsAfterDetached) clear();
    }
}
