/*
 * Draws a solid divider strip after each visible child of a RecyclerView laid out in one
 * direction: below items in a vertical list, to the right of items in a horizontal one. The
 * constructor checks the direction, converts the size from dp to pixels and builds a filled,
 * anti-aliased paint in the given color. getItemOffsets reserves that many pixels after each item,
 * and onDraw paints a rectangle into that reserved gap. Both methods must read the same
 * orientation and size, or the strips would overlap the items or leave part of the gap empty.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Set once in the constructor; any value other than the two LinearLayoutManager constants is
     * rejected there.
     */
    private int orientation;// 列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    private int dividerSize;// 分割线尺寸
    private Paint dividerPaint;// 分割线画笔

    /**
     * @param context 上下文
     * @param orientation 列表方向
     * @param dividerSize 分割线尺寸
     * @param dividerColor 分割线颜色资源
     */
    public ListDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        // This raw value is overwritten a few lines below with the pixel value, and only the pixel
        // value reaches drawing and offsets.
        this.dividerSize = dividerSize;
        // The check runs before any resources are read, so a bad orientation throws without
        // building the paint.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        // dividerSize is given in dp and converted to pixels here.
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize,
                context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is a color resource id that is resolved here, not an ARGB value.
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any value that is not vertical is horizontal here, because the constructor accepts only
        // the two constants.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The strip spans the parent's height inside its padding; for example, a height of 400
        // with 8 px of top and bottom padding gives a strip from 8 to 392.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The strip starts just past the child's right margin, where the right inset reserved
            // by getItemOffsets begins.
            int left = childView.getRight() + params.rightMargin;
            int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) childView.getLayoutParams();
            // For example, a child with bottom 120, a bottom margin of 4 and a 2 px divider gets a
            // strip from 124 to 126, inside the inset reserved below it.
            int top = childView.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item reserves the gap, the last one included, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
