/*
 * Scrolls this linear list so the child is centered: width 1000 and child 200 give offset 400.
 */
package elrora

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.centerView(v: View) {
    val childPosition = getChildLayoutPosition(v)
    val center = width / 2 - v.width / 2
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
        childPosition,
        center
    )
    scrollTo(center, 0)
}
