/*
 * Lets the user stretch a header view taller by pulling down while the content is at the top, then
 * animates it back when the finger lifts. onInterceptTouchEvent waits for a mostly vertical
 * downward move beyond the touch slop and sets dragging. After that, onTouchEvent turns each move
 * into a height change through updatePull and applyHeaderOffset. On release, BounceBackRunnable
 * keeps reposting itself on this layout and shrinks the header toward its base height along
 * zoomInterpolator. Nothing happens until bindHeader supplies the header, its base and maximum
 * heights, and a PullZoomListener, whose isAtTop decides whether a pull may start.
 */
package com.pelridor.selnerex.ui.user.userinfo.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


public class ZoomHeaderCoordinatorLayout extends CoordinatorLayout {
    // some useful constants
    private static final Interpolator zoomInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // Quintic ease-out: shifting to input-1, raising to the fifth power and adding one
            // maps 0 to 0, 1 to 1 and 0.5 to 1 - 0.03125 = 0.96875, so most of the change happens
            // early.
            input -= 1.0f;
            return input * (input * input * input * input) + 1;
        }
    };
    // head view
    private View headerView;
    // accuracy detection of moving distance
    private int touchSlop;
    // collapse head view heading for scaling
    private int headerHeight;
    // max collapse head view heading
    private int maxHeaderHeight;
    // some useful flags
    private boolean dragging = false;
    /**
     * zoomed is set by each pull move and cleared after a release starts the bounce-back, so a
     * release with no move skips both the animation and onPullRelease.
     */
    private boolean zoomed = false;
    // values obtained from action downing
    private float downY;
    /**
     * downY anchors the pull distance in updatePull; both values are recorded on ACTION_DOWN only
     * when the content is at the top.
     */
    private float downX;
    // values obtained from last touch event
    private float lastY;
    /**
     * Before a drag starts these stay at the down point, so the intercept check measures total
     * travel from the down point rather than per-event travel.
     */
    private float lastX;
    /**
     * Created once in init and reused for every release.
     */
    private BounceBackRunnable bounceBack;
    private PullZoomListener pullZoomListener;

    public ZoomHeaderCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The value is scaled for screen density; vertical travel must exceed it before a pull can
        // begin.
        touchSlop = configuration.getScaledTouchSlop();
        bounceBack = new BounceBackRunnable();
    }

    private void updatePull() {
        // min discards upward travel and the division by three damps the pull, e.g. down at 100
        // and now at 250 gives round(-150 / 3) = -50.
        int diffY = Math.round(Math.min(downY - lastY, 0) / 3);
        applyHeaderOffset(diffY);
        if (pullZoomListener != null) {
            pullZoomListener.onPull(diffY);
        }
    }

    /**
     * pull down to zoom
     * @param diffY value
     */
    private void applyHeaderOffset(int diffY) {
        // A new offset cancels any running bounce-back, and a run that is already posted then sees
        // stopped and returns without resizing.
        if (bounceBack != null && !bounceBack.isStopped()) {
            bounceBack.stop();
        }
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // The offset's magnitude is added to the base height and clamped only when maxHeaderHeight
        // is positive, e.g. base 300, offset -50, max 320 gives 350, clamped to 320; an offset of
        // 0 restores the base height.
        int actualHeight = Math.abs(diffY) + headerHeight;
        params.height = maxHeaderHeight > 0 && actualHeight > maxHeaderHeight ? maxHeaderHeight : actualHeight;
        headerView.setLayoutParams(params);
    }

    private void startBounceBack() {
        bounceBack.start(100);
    }

    /**
     * Pulling needs a header view and a listener
     *
     * @return whether or not can pull
     */
    public boolean canPull() {
        return headerView != null && pullZoomListener != null;
    }

    /**
     * call before dragging
     *
     * @return can pull down is true and pull up is false
     */
    public boolean canPullDown() {
        // Callers in this class reach this only after canPull has confirmed the listener is set.
        return pullZoomListener.isAtTop();
    }

    public boolean isZoomed() {
        return zoomed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return super.onInterceptTouchEvent(event);
        }

        int action = event.getAction();
        // Up or cancel ends any drag; once dragging, every later event except a new down is
        // intercepted without further checks.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return super.onInterceptTouchEvent(event);
            default: {
                if (action != MotionEvent.ACTION_DOWN && dragging) {
                    return true;
                }
            }
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (canPullDown()) {
                    float curY = event.getY();
                    float curX = event.getX();
                    float diffY = curY - lastY;
                    float diffX = curX - lastX;
                    float absDiffY = Math.abs(diffY);
                    // A drag starts only when vertical travel passes the slop, exceeds horizontal
                    // travel and points downward; otherwise the event stays with normal
                    // CoordinatorLayout handling.
                    if (absDiffY > touchSlop && absDiffY > Math.abs(diffX)) {
                        if ((diffY >= 1f && canPullDown())) {
                            lastY = curY;
                            lastX = curX;
                            dragging = true;
                        }
                    } else {
                        dragging = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (canPullDown()) {
                    this.lastY = this.downY = event.getY();
                    this.lastX = this.downX = event.getX();
                    dragging = false;
                } else {
                    dragging = false;
                }
                break;
            }
        }
        return dragging ? true : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return super.onTouchEvent(event);
        }
        // A down event that touches a screen edge is left to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    lastY = event.getY();
                    lastX = event.getX();
                    // update view each pull
                    updatePull();
                    zoomed = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // calm down smoothly
                if (dragging) {
                    dragging = false;
                    if (isZoomed()) {
                        startBounceBack();
                        if (pullZoomListener != null) {
                            pullZoomListener.onPullRelease();
                        }
                        zoomed = false;
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // At the top, the event is consumed so that later moves arrive here; otherwise
                // control falls through to default and the superclass handles it.
                if (canPullDown()) {
                    this.lastY = this.downY = event.getY();
                    this.lastX = this.downX = event.getX();
                    return true;
                }
            }
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * bind head view,header height,max height,callback function and enable this view clickable
     *
     * @param headerView     head view
     * @param headerHeight   header height
     * @param maxHeaderHeight  max height
     * @param pullZoomListener callback function
     */
    public void bindHeader(View headerView, int headerHeight, int maxHeaderHeight, PullZoomListener pullZoomListener) {
        this.headerView = headerView;
        // headerHeight is the base that pull offsets are added to and the divisor for the
        // bounce-back scale; a maxHeaderHeight of zero or less leaves the pull unbounded.
        this.headerHeight = headerHeight;
        this.maxHeaderHeight = maxHeaderHeight;
        this.pullZoomListener = pullZoomListener;
        headerView.setClickable(true);
    }

    /**
     * Does nothing; the listener is passed to bindHeader
     */
    public void setOnPullZoomListener(PullZoomListener pullZoomListener) {
    }

    /**
     * stopped starts true, so applyHeaderOffset has nothing to stop before the first release.
     */
    class BounceBackRunnable implements Runnable {
        protected long duration;
        protected float startScale;
        protected boolean stopped = true;
        protected long startTime;

        public void stop() {
            stopped = true;
        }

        public boolean isStopped() {
            return stopped;
        }

        public void start(long duration) {
            if (headerView == null) {
                return;
            }
            startTime = SystemClock.uptimeMillis();
            this.duration = duration;
            // The header's bottom edge divided by the base height gives the starting scale, e.g.
            // bottom 450 with base 300 gives 1.5.
            startScale = (float) headerView.getBottom() / headerHeight;
            stopped = false;
            post(this);
        }

        @Override
        public void run() {
            if (headerView == null || stopped || !(startScale > 1.0)) {
                return;
            }
            // With start 1.5, 50 ms into 100, the interpolation is 0.96875, so scale = 1.5 - 0.5 *
            // 0.96875 ≈ 1.016 and the height becomes 304 for base 300.
            float percent = (float) (SystemClock.uptimeMillis() - startTime) / duration;
            float scale = startScale - (startScale - 1.0f) * zoomInterpolator.getInterpolation(percent);
            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            // Reposting continues until percent reaches 1, where the interpolation is exactly 1
            // and scale falls to 1.0.
            if (scale > 1.0f) {
                params.height = (int) (scale * headerHeight);
                headerView.setLayoutParams(params);
                post(this);
            } else {
                stopped = true;
            }
        }
    }
}
