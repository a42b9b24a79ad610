/* Stand-in for ViewAnimator (com.github.florent37, not served by any registry): AnimationListener, told when an animation
 * starts (Start) or stops (Stop). */
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
