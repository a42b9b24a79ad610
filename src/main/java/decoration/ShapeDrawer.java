/*
 * Contract for drawing a shape into a holder's bounds with a paint supplied by the caller.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import shape.BoundsHolder;

public interface ShapeDrawer {

    /***
     * draw the shape object
     */
    void draw(Canvas canvas, Paint transientPaint, BoundsHolder holder);

}
