/*
 * Builds one bill row from layout_bill_item_view, made of a left icon, a text, a right arrow and
 * an underline. Each constructor chains into init, which reads XML attributes. Any attribute left
 * unset falls back to a default taken from resources in the field initializers. init then applies
 * the margins, text style and underline height to the inflated children. setIconAndText and
 * setViewLine are public, so callers can change the icon, text and underline after construction.
 */
package com.pelridor.selnerex.ui.bills.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

/**
 * 账单类型Item
 */
public class BillItemView extends RelativeLayout {

    /**
     * Field initializers run after the RelativeLayout constructor returns but before init, so
     * these defaults are ready when init reads attributes. getIdentifier looks the drawable up by
     * name and yields 0 if it is absent.
     */
    private int defaultIconId = getResources()
            .getIdentifier("icon_bills_gift", "drawable", getContext().getPackageName());
    private float marginStart = getResources().getDimension(R.dimen.bill_item_view_margin_start);
    private float marginEnd = getResources().getDimension(R.dimen.bill_item_view_margin_end);
    private float textSize = getResources().getDimension(R.dimen.bill_item_view_text_size);
    private int textColor = getContext().getResources().getColor(R.color.color_333333);
    private float textMarginStart = getResources()
            .getDimension(R.dimen.bill_item_view_text_margin_start);
    private float underLineHeight = getResources()
            .getDimension(R.dimen.bill_item_view_under_line_height);

    private ImageView leftIcon;
    private TextView itemText;
    private ImageView arrowRight;
    private View viewLine;

    /**
     * With no attrs, every attribute lookup in init falls back to the resource defaults.
     */
    public BillItemView(Context context) {
        this(context, null);
    }

    public BillItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_bill_item_view, this);
        // Attributes are read by raw index, so each index must match the order of the BillItemView
        // styleable array.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.BillItemView, defStyleAttr, 0);
        int iconId = typedArray.getResourceId(4, defaultIconId);
        String text = typedArray.getString(1);
        boolean hideLine = typedArray.getBoolean(0, false);
        float marginStart = typedArray
                .getDimension(6, this.marginStart);
        float marginEnd = typedArray
                .getDimension(5, this.marginEnd);
        float textSize = typedArray.getDimension(3, this.textSize);
        int textColor = typedArray.getColor(2, this.textColor);
        float textMarginStart = typedArray
                .getDimension(7, this.textMarginStart);
        float underLineHeight = typedArray
                .getDimension(8, this.underLineHeight);
        // The array is recycled only after every value has been read, since it must not be read
        // once recycled.
        typedArray.recycle();
        leftIcon = findViewById(R.id.iv_left_icon);
        itemText = findViewById(R.id.tv_item_text);
        arrowRight = findViewById(R.id.iv_arrow_right);
        viewLine = findViewById(R.id.view_line);

        applyDimensions(marginStart, marginEnd, textSize, textColor, textMarginStart,
                underLineHeight);
        setIconAndText(iconId, text);
        setViewLine(hideLine);
    }

    private void applyDimensions(float marginStart, float marginEnd, float textSize, int textColor,
                                 float textMarginStart, float underLineHeight) {
        // The cast assumes the inflated children carry RelativeLayout params; any other params
        // type throws ClassCastException. Casting the floats to int truncates, so 10.6px becomes
        // 10.
        LayoutParams leftIconParams = (LayoutParams) leftIcon.getLayoutParams();
        leftIconParams.setMarginStart((int) marginStart);
        leftIcon.setLayoutParams(leftIconParams);
        LayoutParams itemTextParams = (LayoutParams) itemText.getLayoutParams();
        itemTextParams.setMarginStart((int) textMarginStart);
        itemText.setLayoutParams(itemTextParams);
        // getDimension already returns pixels, so the unit must be PX. With the default sp unit, a
        // 14sp size at density 3 (42px) would be scaled again as 42sp.
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemText.setTextColor(textColor);
        LayoutParams arrowRightParams = (LayoutParams) arrowRight.getLayoutParams();
        arrowRightParams.setMarginEnd((int) marginEnd);
        arrowRight.setLayoutParams(arrowRightParams);
        // This sets only a minimum, so the layout can still make the line taller.
        viewLine.setMinimumHeight((int) underLineHeight);
    }

    public void setIconAndText(int iconId, String text) {
        leftIcon.setImageResource(iconId);
        itemText.setText(text);
    }

    public void setViewLine(boolean hideLine) {
        // GONE drops the line from layout so it takes no space, unlike INVISIBLE.
        viewLine.setVisibility(hideLine ? GONE : VISIBLE);
    }
}
