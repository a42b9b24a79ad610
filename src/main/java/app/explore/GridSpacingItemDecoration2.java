/*
 * Item decoration that spaces grid cells by splitting each cell's left and right offsets according
 * to its column. Every gap between cells then sums to the full spacing, and cells get half the
 * spacing below, plus above in the first row.
 */
package app.explore;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration2(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int span = this.spanCount;
        // The column comes from the position alone, which holds only when each item spans a single
        // column.
        int column = childAdapterPosition % span;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30. Inner gaps total 30, and both outer edges get 30.
            rect.left = this.spacing - ((this.spacing * column) / span);
            rect.right = ((column + 1) * this.spacing) / span;
        } else {
            // With the same numbers the offsets are 0/20, 10/10 and 20/0: inner gaps still total
            // 30, but the outer edges get none.
            rect.left = (this.spacing * column) / span;
            rect.right = this.spacing - (((column + 1) * this.spacing) / span);
        }
        // Only the first row gets a top offset
        if (childAdapterPosition < span) {
            rect.top = this.spacing / 2;
        }
        rect.bottom = this.spacing / 2;
    }
}
