/*
 * Custom view that keeps a list of FallingItem objects and redraws itself in a loop to animate
 * them. addFallingItems waits for the next pre-draw, when the measured size is known, then
 * replaces the list with count items built from a template's config. onDraw advances and paints
 * every item and posts another invalidate 5 ms later, so the loop keeps running while the list is
 * non-empty. Detaching removes the pending posts.
 */
package com.pelridor.selnerex.ui.user.widget.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class FallingView extends View {

    private List<FallingItem> items;
    private int viewWidth;
    private int viewHeight;
    private Context context;
    private AttributeSet attributes;
    /**
     * A single Runnable instance, so each frame posts the same callback and
     * removeCallbacksAndMessages can find it.
     */
    private final Runnable invalidateTask = this::invalidate;

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        this.initItems();
    }

    private void initItems() {
        this.items = new ArrayList<>();
    }

    /**
     * EXACTLY uses the spec size, AT_MOST takes the smaller of the default and the spec, and
     * UNSPECIFIED keeps the default. For example, AT_MOST 800 with a default of 1000 gives 800.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            defaultSize = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, size);
        }

        return defaultSize;
    }

    public void addFallingItems( final FallingItem item, final int count) {
        // When the view is GONE, nothing is registered and the call has no effect.
        if (this.getVisibility() != View.GONE) {
            this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Unregisters itself first, so this setup runs on one pre-draw only.
                    FallingView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Clearing makes repeated calls replace the items instead of adding to them.
                    if (FallingView.this.items.size() > 0) {
                        FallingView.this.items.clear();
                    }

                    for (int i = 0; i < count; ++i) {
                        // If the view still measures zero in either direction, no items are
                        // created.
                        if (FallingView.this.viewWidth > 0 && FallingView.this.viewHeight > 0) {
                            FallingItem fallingItem = new FallingItem(item.config, FallingView.this.viewWidth, FallingView.this.viewHeight);
                            items.add(fallingItem);
                        }
                    }

                    FallingView.this.invalidate();
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the redraw loop by dropping the invalidate posted in onDraw.
        this.getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); ++i) {
                this.items.get(i).draw(canvas);
            }

            // Each frame schedules the next one about 5 ms later. An empty list posts nothing,
            // which ends the loop.
            this.getHandler().postDelayed(this.invalidateTask, 5L);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Falls back to 1000 px high and 600 px wide when the parent leaves the size open. The
        // stored values size new items.
        int height = this.measureSize(1000, heightMeasureSpec);
        int width = this.measureSize(600, widthMeasureSpec);
        this.setMeasuredDimension(width, height);
        this.viewWidth = width;
        this.viewHeight = height;
    }

}
