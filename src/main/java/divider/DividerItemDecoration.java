/*
 * Draws a divider drawable from the theme after each visible RecyclerView child and reserves
 * matching space for it. The constructor reads the drawable from the theme's listDivider
 * attribute. Orientation 1 places dividers below children across the padded width, and orientation
 * 0 places them to the right of children across the padded height. getItemOffsets sizes each gap
 * from the drawable's intrinsic size, and the draw methods place the drawable into that gap, so
 * both read the same orientation field.
 */
package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.xchat_framework.util.ScreenUtil2;

/**
 * RecyclerView item decoration implementation for drawing dividers as
 * decorations around items in a {@link RecyclerView}.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Current orientation. Either 0 (horizontal) or 1 (vertical).
     */
    private int orientation;

    /**
     * Public so callers can replace the drawable. It is null if the theme defines no listDivider,
     * and it must be non-null before offsets are computed or drawing runs.
     */
    public Drawable divider;

    /**
     * Constructor.
     *
     * @param context     the context in which the view is running
     * @param orientation either 0 (horizontal) or 1 (vertical)
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation 0 (horizontal) or 1 (vertical)
     */
    public void setOrientation(int orientation) {
        // Any value other than 0 or 1 is rejected, so the field only ever holds one of those two.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with bottom 200, bottomMargin 8 and an intrinsic divider height
            // of 2 gets a divider from y 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            // Both sides are inset by dpToPx(15), so vertical dividers stop short of the padded
            // edges; horizontal dividers get no such inset.
            divider.setBounds(left + ScreenUtil2.INSTANCE.dpToPx(15), top, right - ScreenUtil2.INSTANCE.dpToPx(15), bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with right 300, rightMargin 0 and an intrinsic divider width of
            // 1 gets a divider from x 300 to 301, spanning the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == 1) {
            // Only the bottom or right side gets an offset, equal to the intrinsic size, so no gap
            // appears before the first item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
