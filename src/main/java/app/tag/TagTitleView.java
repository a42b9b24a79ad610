/*
 * Pager title view that inflates a layout holding a single-line TextView and an optional round
 * marker. Setters forward text, color and size to that TextView. The content bound methods report
 * where the centered text lies so an indicator can be drawn around it. Selecting or deselecting
 * switches directly between the two stored colors.
 */
package app.tag;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelridor.selnerex.R;

import pagertitle.PagerTitleView;
import uiutils.DensityUtils;

public class TagTitleView extends RelativeLayout implements PagerTitleView {

    private TextView titleView;
    private View roundView;
    /**
     * Both colors stay 0 until their setters are called, and onSelected and onDeselected apply
     * whatever value is stored.
     */
    protected int normalColor;
    protected int selectedColor;

    public TagTitleView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.tag_title_view_item, this, true);
        titleView = (TextView) findViewById(com.facebook.R.id.title);
        roundView = findViewById(R.id.round_view);
        initView(context);
    }

    private void initView(Context context) {
        // Adds 10dp of horizontal padding on each side and none vertically.
        int padding = DensityUtils.dp2px(context, 10.0);
        titleView.setSingleLine();
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setTextColor(normalColor);
    }

    @Override
    public void onPageScrolled(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onReverseScrolled(int index, int totalCount, float enterPercent,
                                  boolean leftToRight) {
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Assumes the text is vertically centered, with height taken from the font metrics; for a
        // height of 100 and a text height of 30 this gives 65, and getContentTop gives 35.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0,
                titleView.getText().length(), bounds);
        int textWidth = bounds.width();
        // Uses getLeft, so the result is in the parent's coordinates; for left 200, width 120 and
        // text width 50 this gives 200 + 60 - 25 = 235, and getContentRight gives 285.
        return getLeft() + getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0,
                titleView.getText().length(), bounds);
        int textWidth = bounds.width();
        return getLeft() + getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Measured from this view's own top; unlike left and right, getTop is not added.
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public TextPaint getPaint() {
        return titleView.getPaint();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setShowRoundView(boolean showRoundView) {
        if (showRoundView) {
            roundView.setVisibility(View.VISIBLE);
        } else {
            roundView.setVisibility(View.GONE);
        }
    }

    public void setText(CharSequence sequence) {
        titleView.setText(sequence);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The size is taken in sp, so it scales with the user's font setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
