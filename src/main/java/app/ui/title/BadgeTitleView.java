package app.ui.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.identity.ScaleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A scaling tab title with a small round dot at its top end, shown while the tab is new. The
 * navigator's calls go to the title inside.
 */
public class BadgeTitleView extends FrameLayout implements IPagerTitleView {
    private final ScaleView titleView;
    private final View roundView;

    public BadgeTitleView(Context context) {
        super(context);
        titleView = new ScaleView(context);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        roundView = new View(context);
        roundView.setBackground(dot);
        roundView.setVisibility(View.GONE);
        int size = UIUtil.dip2px(context, 6);
        LayoutParams dotParams = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        dotParams.topMargin = UIUtil.dip2px(context, 8);
        addView(roundView, dotParams);
    }

    public void setShowRoundView(boolean show) {
        roundView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNormalColor(int normalColor) {
        titleView.setNormalColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        titleView.setSelectedColor(selectedColor);
    }

    public void setMinScale(float minScale) {
        titleView.setMinScale(minScale);
    }

    public void setTextSize(float size) {
        titleView.setTextSize(size);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        titleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        titleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
