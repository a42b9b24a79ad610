/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGACallback, told by SVGAImageView how playback goes. */
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {}

    default void onStart() {}

    default void onResume() {}

    default void onCancel() {}

    default void onFinished() {}

    default void onRepeat() {}

    default void onStep(int frame, double percentage) {}
}
