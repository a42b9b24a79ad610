/*
 * Builds the tab titles and the underline indicator for a tab navigator from a list of tab records
 * and a set of style fields. getCount, getIndicator and getTitleView read those fields each time
 * they build a view, so the setters only affect views created afterwards. Indicator type 0 gives a
 * line indicator sized in dp and coloured by either a colour list or a single colour, and any
 * other type gives a tab indicator view. A title tap forwards its index to the listener set
 * through setOnTabClickListener.
 */
package activitybanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;
import app.identity.ScaleView;
import app.ui.tab.TabIndicatorView;
import app.ui.title.BadgeTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    private Context context;
    private List<TabInfo> tabs;
    private boolean scaledTitle = false;
    private OnTabSelectListener listener;
    private int normalColor;
    private int selectedColor;
    private int indicatorColor;
    private Integer[] colors;
    private int textSize = 19;
    private float minScale = 1f;
    private int mode = 1;
    /**
     * These indicator sizes are in dp and are converted to pixels when the indicator is built. On
     * a density-2 screen the 27 dp width becomes 54 px.
     */
    private double roundRadius = 1.25, lineWidth = 27.0, lineHeight = 2.5;
    private int indicatorType = 0;
    /**
     * Applied as a bottom margin, in pixels, to whichever indicator view is built.
     */
    private int bottomMargin;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
        // The default title and indicator colours are read from resources once, here; the setters
        // below can override them.
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.color_999999, null);
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.color_1A1A1A, null);
        indicatorColor = ResourcesCompat.getColor(context.getResources(), R.color.home_page_title_bar_background, null);
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    /**
     * The badge is cleared only when a listener is set, together with the selection callback.
     */
    private void onTabClickWithBadge(int index, BadgeTitleView view, View v) {
        if (listener != null) {
            listener.onTabSelected(index);
            view.setShowRoundView(false);
        }
    }

    private void onTabClick(int index, View v) {
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    @Override
    public int getCount() {
        // A null tab list gives zero tabs, so the navigator has no titles to build.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        if (indicatorType == 0) {
            LinePagerIndicator lineIndicatorView = new LinePagerIndicator(context);
            lineIndicatorView.setMode(mode);
            // Dimensions are converted with the adapter's own context, not the one passed in.
            lineIndicatorView.setLineHeight(UIUtil.dip2px(this.context, lineHeight));
            lineIndicatorView.setRoundRadius(UIUtil.dip2px(this.context, roundRadius));
            lineIndicatorView.setLineWidth(UIUtil.dip2px(this.context, lineWidth));

            // A non-empty colour list takes priority. An empty one, such as the result of calling
            // setColors() with no arguments, falls back to the single indicator colour.
            if (colors != null && colors.length > 0) {
                lineIndicatorView.setColors(colors);
            } else {
                lineIndicatorView.setColors(indicatorColor);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.bottomMargin = bottomMargin;
            lineIndicatorView.setLayoutParams(layoutParams);
            return lineIndicatorView;
        } else {
            TabIndicatorView tabIndicatorView = new TabIndicatorView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.bottomMargin = bottomMargin;
            tabIndicatorView.setLayoutParams(layoutParams);
            return tabIndicatorView;
        }
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // With scaledTitle on, a badge title shows a round marker for tabs flagged as new, and
        // clicking it hides the marker; otherwise a plain scaled title is used.
        if (scaledTitle) {
            BadgeTitleView titleView = new BadgeTitleView(context);
            titleView.setNormalColor(normalColor);
            titleView.setSelectedColor(selectedColor);
            titleView.setMinScale(minScale);
            titleView.setTextSize(textSize);
            titleView.setText(tabs.get(index).getSpannableStringBuilder());
            if (tabs.get(index).isNew()) {
                titleView.setShowRoundView(true);
            }
            titleView.setOnClickListener(v -> onTabClickWithBadge(index, titleView, v));

            return titleView;
        } else {
            ScaleView titleView = new ScaleView(context);
            titleView.setNormalColor(normalColor);
            titleView.setSelectedColor(selectedColor);
            titleView.setMinScale(minScale);
            titleView.setTextSize(textSize);
            titleView.setText(tabs.get(index).getSpannableStringBuilder());
            titleView.setOnClickListener(v -> onTabClick(index, v));

            return titleView;
        }
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    /**
     * A varargs array passed directly is kept as given, so later edits to that array show in
     * indicators built afterwards.
     */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Sets the mode and the three dp sizes together; they take effect the next time getIndicator
     * runs.
     */
    public void setIndicatorParams(int mode, double roundRadius, double lineWidth, double lineHeight) {
        this.mode = mode;
        this.roundRadius = roundRadius;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    public void setOnTabClickListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Replaces the list read by getCount and getTitleView; title views that already exist keep
     * their old text.
     */
    public void setTabs(List<TabInfo> tabs) {
        this.tabs = tabs;
    }
}
