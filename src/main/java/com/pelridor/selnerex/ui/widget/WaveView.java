/*
 * Draws a two-ring ripple centred in the view, animated by redrawing every 40 ms from start()
 * until stop() or until 2000 ms of simulated time has passed. onDraw advances a frame counter,
 * derives each ring's radius and alpha from it, and schedules the next frame only while animating
 * stays true.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private Paint paint;

    public WaveView(Context context) {
        super(context);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // white with zero alpha; alpha is set before each circle is drawn
        paint.setColor(0xFFFFFF);
    }

    /**
     * Gates both drawing and frame scheduling; cleared by stop() or once elapsedTime reaches 2000.
     */
    private boolean animating = false;
    /**
     * Simulated milliseconds since start(), advanced by a fixed 40 per drawn frame rather than
     * read from a clock.
     */
    private long elapsedTime = 0;

    /**
     * Repeated calls during a run are ignored, so the timeline is not restarted mid-animation.
     */
    public void start() {
        if (!animating) {
            animating = true;
            elapsedTime = 0;
            invalidate();
        }
    }

    public void stop() {
        animating = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius;
        if (elapsedTime >= 2000) {
            animating = false;
        }
        if (!animating) {
            return;
        }
        int alpha = 255;
        // Integer division on width; for a 200 px view this gives 95, so firstRadius is about
        // 63.3.
        float maxRadiusSize = getWidth() / 2 - 5;
        float firstRadius = maxRadiusSize / 1.5f;
        radius = firstRadius;
        // Outer ring: from 100 to 1200 ms it grows from firstRadius, reaching maxRadiusSize at
        // 1150, and its alpha falls from 153 to about 60 by 1130, then to 0 at 1200.
        if (elapsedTime >= 100 && elapsedTime <= 100 + 1100) {

            float stepRadius = maxRadiusSize - firstRadius;
            if (elapsedTime <= 1100 + 50) {
                radius += elapsedTime * (stepRadius / 1150f);
            } else {
                radius = maxRadiusSize;
            }
            if (elapsedTime <= 1030 + 100) {
                alpha = (int) (153 - (elapsedTime - 100) * 0.09026549f);
            } else {
                alpha = (int) (51 - (elapsedTime - 1030 - 100) * 51 / 70);
            }
            paint.setAlpha(alpha);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }

        // Inner ring until 1100 ms; after 240 its alpha is 255 minus 0.232 per ms, which is about
        // 0 at 1100.
        if (elapsedTime <= 1000 + 100) {
            if (elapsedTime <= 240) {
                paint.setAlpha(alpha);
            } else if (elapsedTime <= 1000 + 100) {
                paint.setAlpha((int) (255 - 0.2320 * elapsedTime));
            }
            float endRadius = maxRadiusSize / 1.2f;
            float stepRadius = endRadius - radius;
            radius += elapsedTime * (stepRadius / 1100f);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
        // Frames are posted 40 ms apart, so 2000 ms of timeline is about 50 frames.
        elapsedTime += 40;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animating)
                    invalidate();
            }
        }, 40);
    }

}
