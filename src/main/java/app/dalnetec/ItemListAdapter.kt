/*
 * Shows a list of ConsumeStrategyItem entries as centred single-line text buttons with one
 * selectable item. selectedPosition starts at the first item flagged isSelected, or -1 if none is
 * flagged. A click moves the selection, rebinds every row so that each item's isSelected flag
 * matches it, and then notifies the delegate.
 */
package app.dalnetec

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.ScreenUtil2
import listener.ItemClickListener

internal class ItemListAdapter(private var itemUIModels: List<ConsumeStrategyItem>) :
    RecyclerView.Adapter<ConsumeStrategyViewHolder>() {

    /**
     * Notified after the selection has been updated; a null delegate only skips the callback.
     */
    var delegate by createEmptyWeakDelegate<ItemClickListener<ConsumeStrategyItem>?>()
    private var selectedPosition: Int = itemUIModels.indexOfFirst { it.isSelected }

    /**
     * Reads the clicked position from the view's tag as an Int, so the tag must hold that position
     * when the view is clicked.
     */
    private fun onItemClick(view: View) {
        setSelectedPosition(view.tag as Int)
        delegate?.onItemClick(
            item = itemUIModels[selectedPosition],
            position = view.tag as Int,
            tag = null
        )
    }

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full rebind is needed because the previously selected row must also be redrawn with
        // its flag cleared.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ConsumeStrategyViewHolder, position: Int) {
        // Rewrites the model's isSelected flag on each bind, so the flags in itemUIModels follow
        // selectedPosition.
        itemUIModels[position].isSelected = selectedPosition == position
        return holder.bind(itemUIModels[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumeStrategyViewHolder {
        val textView = AppCompatTextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            textSize = 14f
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setPadding(
                ScreenUtil2.dp5Px,
                ScreenUtil2.dp8Px,
                ScreenUtil2.dp5Px,
                ScreenUtil2.dp8Px
            )
            // The text colour and background are selectors, so a row's look follows the state its
            // view holder sets from isSelected.
            setTextColor(
                ContextCompat.getColorStateList(
                    parent.context,
                    R.color.color_color_primary_to_white_selector
                )
            )
            setBackground(
                ContextCompat.getDrawable(
                    parent.context,
                    R.drawable.selector_color_primary_to_gray_radius15_button
                )
            )
            setOnClickListener { view -> onItemClick(view) }
        }
        return ConsumeStrategyViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return itemUIModels.size
    }
}
