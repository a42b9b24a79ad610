/* Stand-in for ViewAnimator (com.github.florent37, not served by any registry): AnimationBuilder, the effects of one animation
 * step on some views, with the step's duration, delay, repeat count and listeners; the effects zoomIn,
 * zoomOut, bounceIn, fadeIn, fadeOut, pulse and highlight. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one ObjectAnimator per view for each effect. Duration, delay, repeat count and listeners go
 * to the owning ViewAnimator, so they apply to the whole step rather than to single effects.
 */
public class AnimationBuilder {
    private final ViewAnimator animator;
    private final View[] views;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator animator, View... views) {
        this.animator = animator;
        this.views = views;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View v : views) animators.add(ViewAnimator.property(v, name, values));
        return this;
    }

    public AnimationBuilder alpha(float... values) { return property("alpha", values); }

    public AnimationBuilder scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public AnimationBuilder path(Path path) {
        for (View v : views) animators.add(ObjectAnimator.ofFloat(v, View.X, View.Y, path));
        return this;
    }

    public AnimationBuilder fadeIn() { return alpha(0f, 0.25f, 0.5f, 0.75f, 1f); }

    public AnimationBuilder fadeOut() { return alpha(1f, 0.75f, 0.5f, 0.25f, 0f); }

    public AnimationBuilder zoomIn() {
        scale(0.45f, 1f);
        return alpha(0f, 1f);
    }

    public AnimationBuilder zoomOut() {
        scale(1f, 0.3f, 0f);
        return alpha(1f, 0f, 0f);
    }

    public AnimationBuilder bounceIn() {
        alpha(0f, 1f, 1f, 1f);
        return scale(0.3f, 1.05f, 0.9f, 1f);
    }

    public AnimationBuilder pulse() { return scale(1f, 1.1f, 1f); }

    public AnimationBuilder highlight() { return alpha(1f, 0.5f, 1f); }

    public AnimationBuilder duration(long duration) {
        animator.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long delay) {
        animator.startDelay = delay;
        return this;
    }

    public AnimationBuilder repeatCount(int count) {
        animator.repeatCount = count;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        animator.startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        animator.stopListener = listener;
        return this;
    }

    public AnimationBuilder andAnimate(View... views) { return animator.addAnimationBuilder(views); }

    public AnimationBuilder thenAnimate(View... views) { return animator.thenAnimate(views); }

    public ViewAnimator start() { return animator.start(); }
}
