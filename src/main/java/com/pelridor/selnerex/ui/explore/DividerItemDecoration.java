/*
 * Draws a divider taken from the theme's listDivider drawable, tinted with a list background
 * color, after each child of a RecyclerView. getItemOffsets reserves the divider's intrinsic size
 * after every item, including the last one. onDraw paints into that space: below each child across
 * the padded width in vertical mode, or right of each child down the padded height otherwise.
 */
package com.pelridor.selnerex.ui.explore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        // ATTRS holds one attribute, so index 0 below reads listDivider.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // SRC_ATOP paints the color only where the drawable already has pixels, so the divider's
        // shape and alpha are kept.
        divider.setColorFilter(context.getResources().getColor(R.color.select_country_list_bg),
                PorterDuff.Mode.SRC_ATOP);
        // The TypedArray is recycled once the drawable has been read.
        a.recycle();
        // Any orientation other than horizontal or vertical throws here, during construction.
        setOrientation(orientation);
    }

    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider
    };

    private int orientation;

    protected Drawable divider;

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with right 300, right margin 8 and a divider of intrinsic width
            // 2 gets bounds from 308 to 310.
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * draw when orientation is vertical.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with bottom 120, bottom margin 4 and a divider of intrinsic
            // height 1 gets bounds from 124 to 125.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            // The offset is reserved at the bottom of each item (or at the right in horizontal
            // mode), which matches where the draw methods place the divider.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Because setOrientation accepts only two values, anything not vertical is horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
