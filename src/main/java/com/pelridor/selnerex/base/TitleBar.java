/*
 * Builds a fixed-height toolbar in code: a FrameLayout that stacks a square left image, a centred
 * single-line title, a right-hand row of text actions and a full-size container, with the first
 * three pinned to the bottom edge. onMeasure forces the height to exactly 48dp plus the vertical
 * padding. Turning immersive on adds the platform status-bar height as top padding, so the bar
 * grows by that amount while its row stays in the lower 48dp. Each action reads the action text
 * colour when it is added, so setActionTextColor must come before addAction to take effect.
 */
package com.pelridor.selnerex.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * The screens' title bar: a back image on the left, the title in the middle and text actions on the
 * right. Immersive, it leaves room for the status bar above.
 */
public class TitleBar extends FrameLayout {
    /**
     * Height of the content row in dp. The left image is a square of this size, and the title and
     * action row use it as their height.
     */
    private static final int HEIGHT_DP = 48;

    private final ImageView leftImage;
    private final TextView titleView;
    /**
     * Public so callers can add or remove views directly. addAction appends here, so later actions
     * sit farther right in this horizontal row.
     */
    public final LinearLayout actionLayout;
    /**
     * Holds views laid over the bar, such as the empty view of a list screen.
     */
    public final FrameLayout container;
    /**
     * Read only when an action is created. Changing it does not recolour actions that are already
     * added.
     */
    private int actionTextColor = Color.BLACK;
    /**
     * Only records the last setImmersive call; the padding set there is what changes the layout.
     */
    private boolean immersive;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(HEIGHT_DP);
        leftImage = new ImageView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        // Bottom gravity keeps the row below the top padding that immersive mode adds.
        addView(leftImage, new LayoutParams(height, height, Gravity.START | Gravity.BOTTOM));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        // Centred across the full bar width, not between the image and the actions, so a long
        // title can overlap them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        actionLayout = new LinearLayout(context);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.BOTTOM));
        container = new FrameLayout(context);
        // Added last, so it is drawn above the image, title and actions.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setCommonBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The colour (a colour resource) of the actions added afterwards.
     */
    public void setActionTextColor(@ColorRes int colorRes) {
        actionTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Immersive: the bar reaches under the status bar and keeps its content below it.
     */
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
        // Replaces only the top padding, with 0 when immersive is turned off, so any top padding
        // set elsewhere is lost; left, right and bottom are kept.
        setPadding(getPaddingLeft(), immersive ? statusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
        requestLayout();
    }

    public boolean isImmersive() {
        return immersive;
    }

    public View addAction(TitleBarAction action) {
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextColor(actionTextColor);
        view.setGravity(Gravity.CENTER);
        // Each action is 12dp wider on each side than its text and fills the row height, which
        // widens the tap area.
        view.setPadding(dp(12), 0, dp(12), 0);
        // The click passes the tapped TextView to the action.
        view.setOnClickListener(action::performAction);
        actionLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAllActions() {
        actionLayout.removeAllViews();
    }

    private int statusBarHeight() {
        Resources res = getResources();
        // Looks up the platform dimension by name. An id of 0 means no such resource, and the bar
        // then gets no extra top padding.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private int dp(int value) {
        // Scales by display density and truncates, e.g. 48dp at density 2.75 gives 132 px and 12dp
        // gives 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height the parent offers, e.g. 48dp at density 3 is 144 px; with a 75 px
        // status-bar padding the bar measures exactly 219 px.
        int height = dp(HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * An action on the right of the bar, shown as its text.
     */
    public abstract static class TitleBarAction {
        /**
         * The label shown for the action in the bar.
         */
        private final String text;

        public TitleBarAction(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public abstract void performAction(View view);
    }

    /**
     * Adds nothing to TitleBarAction; subclasses still implement performAction.
     */
    public abstract static class TextAction extends TitleBarAction {
        public TextAction(String text) {
            super(text);
        }
    }
}
