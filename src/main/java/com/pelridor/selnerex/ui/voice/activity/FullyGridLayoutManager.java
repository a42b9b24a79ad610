/*
 * GridLayoutManager that measures itself from its items, so the RecyclerView can take the size of
 * its content rather than only the space it is given. onMeasure walks every position and calls
 * measureChild, which takes a view from the recycler, measures it with the padding removed, and
 * writes its size plus margins into the shared childSize array before recycling the view. In a
 * vertical grid the height is the sum over rows of each row's first item, and the width comes from
 * item 0; a horizontal grid swaps the two. An EXACTLY spec on either axis replaces the computed
 * value.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused across positions: index 0 holds the width and index 1 the height, both
     * including margins. When a position is skipped or fails, the previous item's values stay in
     * it.
     */
    private int[] childSize = new int[2];
    final RecyclerView.State state = new RecyclerView.State();
    /**
     * 初始化
     * @param context 上下文
     * @param spanCount 每行的item数
     * @param orientation item的布局方式
     * @param reverseLayout 是否反向 , 默认传false
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 测算每个item需要占用的size
     *
     * @param recycler 缓存接口 , 用于回收废弃的view
     * @param position 测算的item序号
     * @param widthSpec 宽度的测量规格
     * @param heightSpec 高度的测量规格
     * @param measuredDimension  包含需要设置给recyclerView 的 宽高
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] measuredDimension) {
        // Out-of-range positions are ignored and leave measuredDimension unchanged.
        if (position < getItemCount()) {
            try {
                // 从缓存接口中获取一个view
                View view = recycler.getViewForPosition(position);

                if (view != null) {
                    // 从缓存接口中获取这个view的LayoutParams, 这个LayoutParams保存着view的margin以及宽高
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // 获取每个ChildView需要占有的宽度
                    // getPaddingLeft() : 获取左padding
                    // getPaddingRight(): 获取右padding
                    // lp.width : view本身的宽度
                    // widthSpec : 宽度的测量规格
                    int widthSpecs = ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            lp.width
                    );
                    // 获取每个ChildView需要占有的高度 ,处理方式和宽度基本上一样
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            lp.height
                    );
                    // The view must be measured before getMeasuredWidth and getMeasuredHeight
                    // return its size.
                    view.measure(widthSpecs, childHeightSpec);
                    // 获取占有的宽度 , 一个子View 占用的宽度 = 实际宽度 + 左边距 + 右边距
                    measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin
                            + lp.rightMargin;
                    // 获取占有的高度 , 子View 占用的高度 = 实际高度 + 上边距 + 下边距
                    measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin
                            + lp.topMargin;

                    // Hands the view back so later layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure is printed and swallowed, so onMeasure goes on using the values from
                // the last successful item.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // 获取模式
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // 获取尺寸
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // item个数
        int count = getItemCount();
        // 每行多少个
        int span = getSpanCount();

        for (int i = 0; i < count; i++) {
            // i :就是代表每个item的位置了
            this.measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            // 判断下是否是横向布局
            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                // i % span == 0 selects the first item of each row, and only that item's height is
                // added. For example, with span 3 and 7 items, positions 0, 3 and 6 are summed,
                // giving three rows.
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                // The cross-axis size comes from item 0 alone.
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }

        }

        // 精确模式下使用给定的尺寸
        width = widthMode == View.MeasureSpec.EXACTLY ? sizeWidth : width;

        // Any mode other than EXACTLY uses the size summed from the items.
        height = heightMode == View.MeasureSpec.EXACTLY ? sizeHeight : height;

        setMeasuredDimension(width, height);
    }
}
