/*
 * Clears the top, left and right offsets for items whose adapter view type is 1. The offsets of
 * every other item are left as they were.
 */
package itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_framework.util.ScreenUtil2

class EdgeItemDecoration(
        private val type: Int = 2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as views being removed, return a negative value and
        // are skipped.
        if (position < 0) {
            return
        }
        val itemViewType = parent.adapter?.getItemViewType(position)
        // The outer check also accepts type -1, but only type 1 changes the rect.
        if (itemViewType != null && itemViewType == 1 || itemViewType != null && itemViewType == -1) {
            if (itemViewType != null && itemViewType == 1) {
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
            }
        }
    }

    companion object {
        @JvmStatic
        val defaultType: Int = ScreenUtil2.dp5Px
    }
}
