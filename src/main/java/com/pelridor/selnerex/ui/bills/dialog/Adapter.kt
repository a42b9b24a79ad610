/*
 * Lists consume strategy options as single-line text buttons and keeps at most one of them
 * selected. A click reads the row position from the view's tag, stores it as the selection,
 * rebinds all rows and reports the clicked item to the delegate. Binding then writes each item's
 * isSelected flag from that stored position.
 */
package com.pelridor.selnerex.ui.bills.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_framework.util.Dimens
import listeners.ItemActionListener

class Adapter(
    itemUIModels: List<ConsumeStrategyItem>
) : RecyclerView.Adapter<ViewHolder>() {
    private var items: List<ConsumeStrategyItem> = itemUIModels
    var delegate by DelegateFactory.create<ItemActionListener<ConsumeStrategyItem>>()


    /**
     * Starts at the first item already flagged as selected, or at -1 when none is, so no row shows
     * as selected.
     */
    private var selectedPosition = items.indexOfFirst { it.isSelected }

    private fun onItemClick(view: View) {
        // The tag must hold an Int position; any other value makes the cast throw.
        setSelectedPosition(view.tag as Int)

        delegate?.onItemAction(items[selectedPosition], view.tag as Int, null)
    }

    private fun setSelectedPosition(value: Int) {
        selectedPosition = value
        // Rebinding every row clears the old selection as well as marking the new one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Writes the flag back into the shared item, so the list passed in reflects the current
        // choice.
        items[position].isSelected = selectedPosition == position
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AppCompatTextView(parent.context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.gravity = Gravity.CENTER
            this.textSize = 14f
            this.isSingleLine = true
            this.ellipsize = TextUtils.TruncateAt.END
            this.setPadding(
                Dimens.instance.dp5,
                Dimens.instance.dp8,
                Dimens.instance.dp5,
                Dimens.instance.dp8
            )
            this.setTextColor(
                ContextCompat.getColorStateList(
                    parent.context,
                    R.color.color_color_primary_to_white_selector
                )
            )

            this.background = ContextCompat.getDrawable(
                parent.context,
                R.drawable.selector_color_primary_to_gray_radius15_button
            )

            // The listener is attached once per created view and reused when rows recycle, so the
            // position has to come from the tag.
            this.setOnClickListener(::onItemClick)
        }

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
