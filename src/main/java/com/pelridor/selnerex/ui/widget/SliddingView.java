/*
 * Horizontal scroller whose content snaps either fully back to the start or out by the width of a
 * second child. On the first measure it sizes the second child of its single LinearLayout child to
 * 80dp and stores that width as the snap distance. On finger lift it animates to whichever end is
 * nearer.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SliddingView extends HorizontalScrollView {

    private boolean initialized;
    private int snapOffset;
    private View secondChild;
    private LinearLayout contentLayout;

    public SliddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            // Expects the first child to be a LinearLayout with at least two children; done once,
            // guarded by initialized.
            contentLayout = ((LinearLayout) getChildAt(0));
            secondChild = contentLayout.getChildAt(1);
            ViewGroup.LayoutParams layoutParams = secondChild.getLayoutParams();
            int width = UIUtil.dip2px(getContext(), 80.0);
            layoutParams.width = width;
            snapOffset = width;
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int scrollX = getScrollX();
            // Example: 80dp at density 3 is 240px, so lifting at scrollX 130 (at least 120) snaps
            // to 240, and lifting at 100 snaps to 0.
            if (scrollX >= snapOffset / 2)
                smoothScrollTo(snapOffset, 0);
            else
                smoothScrollTo(0, 0);
            // Consuming ACTION_UP keeps the base class from starting its own fling after the snap.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
