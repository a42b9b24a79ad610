/* Stand-in for the physics layout library's per-view settings (com.calsadex.physicslayout, not served by any
 * registry): the shape plus the jbox2d fixture and body definitions a child view is simulated with. */
package com.calsadex.physicslayout;

import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.FixtureDef;

public class PhysicsConfig {
    public final Shape shape;
    public final FixtureDef fixtureDef;
    public final BodyDef bodyDef;

    public PhysicsConfig(Shape shape, FixtureDef fixtureDef, BodyDef bodyDef) {
        this.shape = shape;
        this.fixtureDef = fixtureDef;
        this.bodyDef = bodyDef;
    }
}
