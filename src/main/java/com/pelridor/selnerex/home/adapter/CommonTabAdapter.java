/*
 * Supplies a CommonNavigator with one AppCompatTextView title per TabInfo and a short rounded line
 * indicator. Styling is set through the setters before the navigator asks for views. Text size,
 * padding and background are read when each title is built, while the inner TitleView reads the
 * outer color fields every time it is selected or deselected. Clicks go by index to an optional
 * TabClickListener; the adapter does not change the selected page itself. A color value of 0 means
 * unset and leaves the view's default.
 */
package com.pelridor.selnerex.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelridor.xchat_core.home.TabInfo;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

/**
 * Tab titles for a CommonNavigator: one text title per TabInfo, in the normal or selected color,
 * with a line indicator. The colors are resource ids; padding is the title's side padding in px.
 */
public class CommonTabAdapter extends CommonNavigatorAdapter {

    public interface TabClickListener {
        void onTabClick(int position);
    }

    private final Context context;
    private final List<TabInfo> tabInfoList;
    private final int padding;
    /**
     * Color resource ids, resolved with ContextCompat.getColor only when used.
     */
    private int normalColor;
    private int selectedColor;
    private int indicatorColor;
    private int backgroundColor;
    /**
     * In sp, and read only in getTitleView, so changing it after titles exist affects only titles
     * built later.
     */
    private int textSize = 14;
    private TabClickListener tabClickListener;

    public CommonTabAdapter(Context context, List<TabInfo> tabInfoList, int padding) {
        this.context = context;
        this.tabInfoList = tabInfoList;
        this.padding = padding;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs instead of failing.
        return tabInfoList == null ? 0 : tabInfoList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TitleView titleView = new TitleView(context);
        // index comes from the navigator and is expected to lie within 0 to getCount()-1; the name
        // is read each time a title is built.
        titleView.setText(tabInfoList.get(index).getName());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, 0, padding, 0);
        // The background is set on each title separately, and only when a resource id was given.
        if (backgroundColor != 0) {
            titleView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing, since selection is not changed here.
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below rather than at the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 16.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        // The indicator falls back to the selected text color. For example, indicatorColor 0 with
        // selectedColor set to a red resource gives a red line. If both are 0, the indicator keeps
        // its library default color.
        int color = indicatorColor != 0 ? indicatorColor : selectedColor;
        if (color != 0) {
            indicator.setColors(ContextCompat.getColor(context, color));
        }
        return indicator;
    }

    private class TitleView extends AppCompatTextView implements IPagerTitleView {

        TitleView(Context context) {
            super(context);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Reads the outer field on each call, so a color set after creation applies at the
            // next selection.
            if (selectedColor != 0) {
                setTextColor(ContextCompat.getColor(getContext(), selectedColor));
            }
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            if (normalColor != 0) {
                setTextColor(ContextCompat.getColor(getContext(), normalColor));
            }
        }

        /**
         * Left empty, so colors switch only in onSelected and onDeselected, with no blend while
         * swiping.
         */
        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
