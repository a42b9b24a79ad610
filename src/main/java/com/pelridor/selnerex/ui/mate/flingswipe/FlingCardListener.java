/*
 * Turns touch events on one card into a drag, a tap or a fling and reports each to a
 * FlingListener. onTouch moves and tilts the card once the finger passes the touch slop. On
 * release it reports a click, animates the card back, or calls exit. exit is one-way: it sets
 * exiting, after which every touch is swallowed, and its end action reports onCardExited followed
 * by leftExit or rightExit.
 */
package com.pelridor.selnerex.ui.mate.flingswipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags one card with the finger and flings it off to the left or right once it has been dragged
 * past a quarter of its width; a shorter drag puts the card back.
 */
public class FlingCardListener implements View.OnTouchListener {

    private static final int EXIT_DURATION = 250;

    private final View frame;
    private final Object dataObject;
    private final FlingListener flingListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;
    private boolean exiting;

    public FlingCardListener(View frame, Object dataObject, FlingListener flingListener) {
        this.frame = frame;
        this.dataObject = dataObject;
        this.flingListener = flingListener;
        this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (exiting) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the card itself moves; view-relative
                // positions would shift under the finger as the card is translated.
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement within the slop is ignored so a tap is not turned into a drag; once
                // past it, every move is followed.
                if (!moved && Math.hypot(dx, dy) < touchSlop) {
                    break;
                }
                moved = true;
                frame.setTranslationX(dx);
                frame.setTranslationY(dy);
                // The tilt is 15 degrees per card width dragged, so a 400 px card dragged 100 px
                // turns 3.75 degrees. max(1, width) avoids dividing by zero before the card is
                // laid out.
                frame.setRotation(15f * dx / Math.max(1, frame.getWidth()));
                flingListener.onScroll(getScrollProgressPercent());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                if (!moved) {
                    // A cancel without movement reports nothing; only a real release counts as a
                    // tap.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        flingListener.onClick(dataObject);
                    }
                } else if (frame.getTranslationX() < -frame.getWidth() / 4f) {
                    selectLeft();
                } else if (frame.getTranslationX() > frame.getWidth() / 4f) {
                    selectRight();
                } else {
                    resetCard();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** The drag as a share of half the card's width, from -1 (left) to 1 (right). */
    private float getScrollProgressPercent() {
        float half = Math.max(1, frame.getWidth() / 2f);
        // For a 400 px card half is 200, so a 100 px drag gives 0.5 and a 300 px drag is clamped
        // to 1.
        return Math.max(-1f, Math.min(1f, frame.getTranslationX() / half));
    }

    private void resetCard() {
        frame.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        flingListener.onScroll(0);
    }

    public void selectLeft() {
        exit(true);
    }

    public void selectRight() {
        exit(false);
    }

    private void exit(final boolean left) {
        if (exiting) {
            return;
        }
        exiting = true;
        // Card width plus parent width carries the card out of the parent from wherever it was
        // dragged; a 400 px card in a 600 px parent goes to -1000 or 1000.
        float distance = (frame.getWidth() + ((View) frame.getParent()).getWidth()) * (left ? -1 : 1);
        frame.animate().translationX(distance).rotation(left ? -15f : 15f).setDuration(EXIT_DURATION)
                .withEndAction(() -> {
                    flingListener.onCardExited();
                    if (left) {
                        flingListener.leftExit(dataObject);
                    } else {
                        flingListener.rightExit(dataObject);
                    }
                }).start();
    }

    public interface FlingListener {
        void onCardExited();

        void leftExit(Object dataObject);

        void rightExit(Object dataObject);

        void onClick(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }
}
