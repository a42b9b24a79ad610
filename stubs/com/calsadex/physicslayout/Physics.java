/* Stand-in for the physics layout library's engine holder (com.calsadex.physicslayout, not served by any
 * registry). A plain stand-in: it keeps the gravity and each view's PhysicsConfig but runs no simulation, so
 * children stay where their layout params put them. */
package com.calsadex.physicslayout;

import android.view.View;

public class Physics {
    private float gravityX;
    private float gravityY = 9.8f;

    /** Stores the config on the view. */
    public static void setPhysicsConfig(View view, PhysicsConfig config) {
        view.setTag(R.id.physics_layout_config_tag, config);
    }

    public void setGravity(float x, float y) {
        gravityX = x;
        gravityY = y;
    }
}
