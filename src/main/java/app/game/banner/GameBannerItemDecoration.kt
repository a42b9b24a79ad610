/*
 * Puts an 8dp inset on all four sides of every item. Where two items meet, their insets add up to
 * a 16dp gap.
 */
package app.game.banner

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.utils.dpToPx

class GameBannerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = dpToPx(8)
        outRect.top = dpToPx(8)
        outRect.left = dpToPx(8)
        outRect.right = dpToPx(8)
    }
}
