/*
 * Draws a rounded rectangle that fills a holder's bounds, using the caller's paint and one fixed
 * corner radius for both the x and y axes.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import shape.BoundsHolder;

/**
 * <p> Rounded rectangle shape drawer.</p>
 */
public class RoundRectDrawer implements ShapeDrawer{

    private float radius;

    public RoundRectDrawer(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint transientPaint, BoundsHolder holder) {
        // The bounds are copied into a new RectF on every draw, so the holder's bounds are only
        // read.
        RectF oval_d = new RectF(holder.bounds.left, holder.bounds.top, holder.bounds.right, holder.bounds.bottom);
        canvas.drawRoundRect(oval_d, radius, radius, transientPaint);
    }
}
