/*
 * Clips the RecyclerView's decoration drawing to a rounded rectangle the size of the whole list.
 * The constructor waits for the first global layout, then builds the clip rectangle and the
 * rounded path from the measured size and the four radii. It then unregisters itself, so the shape
 * is built once. onDraw clips each canvas to that stored shape.
 */
package com.pelridor.selnerex.ui.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 圆角修饰器
 */
public class RoundCornerDecoration extends RecyclerView.ItemDecoration {
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private int bottomLeftRadius = 0;
    private RectF rect;
    private Path path;

    public RoundCornerDecoration(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rect = new RectF(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                        path = new Path();
                        path.reset();
                        // Radii go in x/y pairs in the order top-left, top-right, bottom-right,
                        // bottom-left; after setCornerRadius(16) all eight entries are 16.
                        path.addRoundRect(
                                rect,
                                new float[]{
                                        topLeftRadius, topLeftRadius,
                                        topRightRadius, topRightRadius,
                                        bottomRightRadius, bottomRightRadius,
                                        bottomLeftRadius, bottomLeftRadius},
                                Path.Direction.CCW);
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Radii are read only when the path is built on the first global layout, so this must be
     * called before that layout; later calls leave the stored path unchanged.
     */
    public void setCornerRadius(int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        canvas.clipRect(rect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            // Before Android O, Region.Op.REPLACE swaps the rectangle clip for the path; the newer
            // single-argument clipPath intersects with it.
            canvas.clipPath(path, Region.Op.REPLACE);
        }
    }

}
