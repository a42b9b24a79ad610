/*
 * Scrollable vertical list of couple avatar pairs, with one row per level model, where each row
 * passes its click to a weakly held listener. The scroll view holds one vertical container that
 * fills the viewport. bindItems adds rows to that container and then asks for a new layout.
 */
package couple.column

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import listener.ItemClickListener
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.dpToPxInt

class CoupleAvatarListView(context: Context) : NestedScrollView(context) {

    private val container = LinearLayoutCompat(context).also { v ->
        v.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        v.orientation = LinearLayoutCompat.VERTICAL
    }

    /**
     * One params object is shared by every row, so each row is centred with a 5 dp gap above it.
     */
    private val itemLayoutParams = LinearLayoutCompat.LayoutParams(
        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
    ).also { it ->
        it.gravity = Gravity.CENTER_HORIZONTAL
        it.setMargins(0, 5.dpToPxInt(), 0, 0)
    }

    init {
        addView(container)
        isFillViewport = true
    }

    /**
     * Gets each row's click with the position always set to -1 and the tag always null.
     */
    var delegate by createEmptyWeakDelegate<ItemClickListener<GiftCoupleLevelUIModel>>()

    /**
     * Adds rows without clearing earlier ones, so calling it twice lists each model twice.
     */
    fun bindItems(itemUIModels: List<GiftCoupleLevelUIModel>) {
        for (itemUIModel in itemUIModels) {
            val v = CoupleAvatarPairView(context)
            v.layoutParams = itemLayoutParams
            v.bind(itemUIModel)

            container.addView(v)

            v.setOnClickListener {
                delegate?.onItemSelected(itemUIModel, -1, null)
            }
        }

        requestLayout()
    }
}
