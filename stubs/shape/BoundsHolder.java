/* Stand-in for Curtain (com.qw.curtain, not served by any registry): its hollow-area holder, under the name
 * this tree gives it; bounds = the highlighted view's rectangle in the guide's coordinates. */
package shape;

import android.graphics.Rect;

public class BoundsHolder {
    public final Rect bounds = new Rect();
}
