/*
 * Insets each bill category item by 12dp on the left and right and adds a 12dp gap above it. The
 * first adapter position gets a 24dp gap instead.
 */
package app.bill.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_framework.util.ScreenUtil2

class BillCategoryItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = ScreenUtil2.dp12Px

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = ScreenUtil2.dp12Px
        outRect.right = ScreenUtil2.dp12Px
        // A view with no adapter position (-1) is not position 0, so it gets the single gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing * 2
        } else {
            outRect.top = spacing
        }
    }
}
