/*
 * Uses the offset pass as a hook and leaves the base offsets unchanged. Whenever RecyclerView
 * measures an item at a nonzero multiple of ten, the delegate is told. Since this runs on each
 * layout, the same position can notify more than once.
 */
package itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import itemdecoration.ItemDecorationDelegate as TaskItem

class CurrentItemDecoration : RecyclerView.ItemDecoration() {

    var delegate: TaskItem? by createEmptyWeakDelegate()

    private var lastPosition = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no adapter position gives -1. Since -1 % 10 is -1, such a view never
        // notifies.
        val position = parent.getChildAdapterPosition(view)
        lastPosition = position
        // notify the delegate at every tenth adapter position
        if (position != 0 && position % 10 == 0) {
            delegate?.onPositionReached()
        }
    }
}
