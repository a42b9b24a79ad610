/*
 * Rounds a RecyclerView's corners by clipping its canvas to a rounded-rectangle path. The
 * constructor waits for the view's first global layout to learn its measured size, builds the path
 * once from the radii set at that moment and then unregisters itself. onDraw applies that clip on
 * every draw pass. For this reason setCornerRadius must be called before that first layout to have
 * any effect.
 */
package com.pelridor.selnerex.ui.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clips the RecyclerView to a rounded rectangle.
 */

public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {
    private Path clipPath;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private int bottomLeftRadius = 0;
    private RectF bounds;

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Bounds use the size from the first layout only; later size changes rebuild
                // neither bounds nor the path.
                bounds = new RectF(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                clipPath = new Path();
                clipPath.reset();
                // The array holds an x and a y radius for each corner, in the order top-left,
                // top-right, bottom-right, bottom-left.
                clipPath.addRoundRect(bounds, new float[]{topLeftRadius, topLeftRadius, topRightRadius,
                                topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius,
                                bottomLeftRadius}
                        , Path.Direction.CCW);
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setCornerRadius(int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // bounds and clipPath stay null until the first layout callback has run, so this relies on
        // layout happening before drawing.
        c.clipRect(bounds);
        // From API 26 the one-argument clipPath intersects with the current clip; older versions
        // use the REPLACE op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c.clipPath(clipPath);
        } else {
            c.clipPath(clipPath, Region.Op.REPLACE);
        }
    }

}
