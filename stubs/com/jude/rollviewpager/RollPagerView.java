/* Stand-in for RollViewPager (com.jude, not served by any registry): RollPagerView, a ViewPager that turns to the next
 * page every playDelay milliseconds while it is shown. */
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollPagerView extends FrameLayout {
    private final ViewPager viewPager;
    private int playDelay = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof com.jude.rollviewpager.adapter.LoopPagerAdapter) {
            int real = ((com.jude.rollviewpager.adapter.LoopPagerAdapter) adapter).getRealCount();
            if (real > 1) viewPager.setCurrentItem(adapter.getCount() / 2 / real * real, false);
        }
        restart();
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        restart();
    }

    /** The page-turn duration; the ViewPager keeps its own. */
    public void setAnimationDurtion(int duration) {
    }

    /** The page hint (dots); this stand-in shows none. */
    public void setHintView(View hintView) {
    }

    private void restart() {
        removeCallbacks(next);
        if (isAttachedToWindow()) postDelayed(next, playDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
