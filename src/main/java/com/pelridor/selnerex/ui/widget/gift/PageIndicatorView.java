/*
 * Shows a centered horizontal row of square dots, one per page; the selected dot uses the visible
 * drawable and the rest use the invisible one. setPageCount builds the dots and must run before
 * getSize or setSelectedPage, because the list stays null until then.
 */
package com.pelridor.selnerex.ui.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelridor.selnerex.R;
import com.qualerix.library_utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context context = null;
    /**
     * These are given in dp; init replaces this value and the margin with the results of dip2px
     * once, during construction.
     */
    private int indicatorSize = 6;
    private int indicatorMargin = 4;

    private List<View> indicators = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);
        this.indicatorSize = DisplayUtils.dip2px(context, this.indicatorSize);
        this.indicatorMargin = DisplayUtils.dip2px(context, this.indicatorMargin);
    }

    public void setPageCount(int count) {
        // Later calls clear both the list and the child views, so the new count replaces the old
        // dots instead of adding to them.
        if (this.indicators == null) {
            this.indicators = new ArrayList();
        } else {
            this.indicators.clear();
            this.removeAllViews();
        }

        // All dots share one params object: a square of indicatorSize with the margin on every
        // side, so 6 dp dots with 4 dp margins take 14 dp each.
        LayoutParams lp = new LayoutParams(this.indicatorSize, this.indicatorSize);
        lp.setMargins(this.indicatorMargin, this.indicatorMargin,
                this.indicatorMargin, this.indicatorMargin);
        for (int i = 0; i < count; i++) {
            View view = new View(this.context);
            view.setBackgroundResource(R.drawable.shape_indicator_present_invisible);
            this.addView(view, lp);
            this.indicators.add(view);
        }

        // A count of zero or less adds no dots, and this check keeps get(0) from failing.
        if (this.indicators.size() > 0) {
            this.indicators.get(0).setBackgroundResource(R.drawable.shape_indicator_present_visible);
        }
    }

    public int getSize(){
        return indicators.size();
    }

    /**
     * An index outside 0 to size minus one leaves every dot invisible.
     */
    public void setSelectedPage(int index) {
        for (int i = 0; i < this.indicators.size(); i++) {
            if (i == index) {
                this.indicators.get(i).setBackgroundResource(R.drawable.shape_indicator_present_visible);
            } else {
                this.indicators.get(i).setBackgroundResource(R.drawable.shape_indicator_present_invisible);
            }
        }
    }
}
