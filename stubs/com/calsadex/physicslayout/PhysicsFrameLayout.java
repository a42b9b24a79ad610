/* Stand-in for the physics layout library's FrameLayout (com.calsadex.physicslayout, not served by any registry):
 * a FrameLayout that owns a Physics; see Physics for what the stand-in does and does not do. */
package com.calsadex.physicslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhysicsFrameLayout extends FrameLayout {
    private final Physics physics = new Physics();

    public PhysicsFrameLayout(Context context) {
        this(context, null);
    }

    public PhysicsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Physics getPhysics() {
        return physics;
    }
}
