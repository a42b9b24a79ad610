/* Stand-in for ViewAnimator (com.github.florent37, not served by any registry): ViewAnimator, which plays property animations built
 * with AnimationBuilder on views, one step after another (thenAnimate); animate(views) starts a chain,
 * cancel() stops it. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    final List<AnimationBuilder> builders = new ArrayList<>();
    /**
     * Steps last 300 ms here unless duration() is called; ViewAnimator's own default step length
     * is 3000 ms, so an animation built without duration() runs ten times faster in this stub.
     */
    long duration = 300;
    long startDelay;
    int repeatCount;
    AnimationListener.Start startListener;
    AnimationListener.Stop stopListener;
    ViewAnimator previous;
    ViewAnimator next;
    private AnimatorSet running;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    public AnimationBuilder thenAnimate(View... views) {
        ViewAnimator following = new ViewAnimator();
        following.previous = this;
        next = following;
        return following.addAnimationBuilder(views);
    }

    public ViewAnimator start() {
        if (previous != null) {
            previous.start();
            return this;
        }
        play();
        return this;
    }

    private void play() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder b : builders) animators.addAll(b.animators);
        for (Animator a : animators) {
            if (a instanceof ValueAnimator) {
                ((ValueAnimator) a).setRepeatCount(repeatCount);
                ((ValueAnimator) a).setRepeatMode(ValueAnimator.RESTART);
            }
        }
        running = new AnimatorSet();
        running.playTogether(animators);
        running.setDuration(duration);
        running.setStartDelay(startDelay);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
                if (next != null) {
                    next.previous = null;
                    next.play();
                }
            }
        });
        running.start();
    }

    public void cancel() {
        if (running != null) running.cancel();
        if (next != null) next.cancel();
    }

    static ObjectAnimator property(View view, String name, float... values) {
        return ObjectAnimator.ofFloat(view, name, values);
    }
}
