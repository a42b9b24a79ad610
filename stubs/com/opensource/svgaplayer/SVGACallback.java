/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGACallback, told by SVGAImageView how playback goes.
 * The tree names some members minified: a() = onFinished, b(frame, percentage) = onStep, c() = onRepeat. */
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {}

    default void onStart() {}

    default void onResume() {}

    default void onCancel() {}

    default void onFinished() { a(); }

    default void onRepeat() { c(); }

    default void onStep(int frame, double percentage) { b(frame, percentage); }

    default void a() {}

    default void b(int frame, double percentage) {}

    default void c() {}
}
