/*
 * Hosts a single IPagerNavigator and forwards page scroll, scroll state and selection events to
 * it. When the navigator is also a View, it becomes the only child, filling the frame.
 * setNavigator detaches the old navigator before attaching the new one.
 */
package com.pelridor.selnerex.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页面滚动状态改变时调用
     */
    public void dispatchPageScrollState(int state) {
        // While no navigator is set, events are dropped silently; the two methods below do the
        // same.
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * 页面滚动时调用
     */
    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * 页面选中时调用
     */
    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        // Passing the current instance again returns early, so it is not detached and reattached.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Removes every child, not just the old navigator's view.
        removeAllViews();
        // A navigator that is not a View is still stored and gets events, but is never added as a
        // child and never told it was attached. Passing null clears the frame.
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            addView((View) this.navigator, lp);
            this.navigator.onAttachToMagicIndicator();
        }
    }
}
