/*
 * Shows a horizontal row of tabs from ElroRaTabUIModel and keeps at most one selected position. A
 * click on a tab icon reads the row's position from a view tag set during binding, then selects
 * that tab, which redraws the old and new rows. It then reports the item to the delegate. Binding
 * reads selectedPosition to pick the text colour, backgrounds and icon padding, so selection state
 * lives only in this adapter.
 */
package com.pelridor.selnerex.ui.elrora

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemElroRaTabBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.getColor
import r9.ItemActionListener

@StabilityInferred(parameters = 0)
class TabListAdapter(items: List<ElroRaTabUIModel> = ElroRaTabUIModel.defaultItems()) :
    RecyclerView.Adapter<ViewHolder>() {

    private val items: List<ElroRaTabUIModel>
    /**
     * Called with a safe call, so when no delegate is set a click still changes the selection and
     * nothing else happens.
     */
    var delegate by DelegateFactory.create<ItemActionListener<ElroRaTabUIModel>>()

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is read back by the click listener set in onCreateViewHolder
        holder.itemView.setTag(R.id.id_item_position, position)

        val item = items[position]
        // Only the row whose position equals selectedPosition gets the selected styling, so at
        // most one tab looks selected.
        val isSelected = selectedPosition == position

        holder.binding.titleText.text = item.title
        // Only the last tab hides firstImage; with 4 items, position 3 gets alpha 0 and positions
        // 0 to 2 get alpha 1.
        holder.binding.firstImage.alpha = if (position == itemCount - 1) 0f else 1f

        holder.binding.iconImageView.setImageResource(item.iconRes)
        if (isSelected) {
            holder.binding.titleText.setTextColor(
                getColor(
                    holder.itemView.context.resources,
                    R.color.textColorItemElroRaTabSelectedText
                )
            )
            holder.binding.titleText.setBackgroundResource(R.drawable.layer_list_gift_bomb_tab_selected_level_text)
            holder.binding.iconImageView.setBackgroundResource(R.drawable.bg_gift_bomb_halo)
            // A selected icon gets a halo background and a small padding (sw_dp_2), so the halo
            // shows around the icon.
            val padding = holder.itemView.context.resources.getDimension(R.dimen.sw_dp_2).toInt()
            holder.binding.iconImageView.setPadding(padding, padding, padding, padding)
        } else {
            holder.binding.titleText.setTextColor(
                getColor(
                    holder.itemView.context.resources,
                    R.color.white
                )
            )
            // Resource id 0 clears the backgrounds a recycled row may still carry from being
            // selected before.
            holder.binding.titleText.setBackgroundResource(0)
            holder.binding.iconImageView.setBackgroundResource(0)
            // An unselected icon gets the larger sw_dp_8 padding, so it draws smaller than a
            // selected one.
            val padding = holder.itemView.context.resources.getDimension(R.dimen.sw_dp_8).toInt()
            holder.binding.iconImageView.setPadding(padding, padding, padding, padding)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemElroRaTabBinding.inflate(inflater, parent, false)
        return ViewHolder(binding).apply {
            binding.iconImageView.setOnClickListener {
                // If the tag is missing or not an Int, the click is ignored before any selection
                // change.
                val position = itemView.getTag(R.id.id_item_position) as? Int
                    ?: return@setOnClickListener
                // Selection changes before the item lookup, so the tab is highlighted even when
                // getOrNull finds no item and the delegate is skipped.
                selectPosition(position)

                val item = items.getOrNull(position) ?: return@setOnClickListener
                // The delegate gets the item, its position and the action string "remove".
                delegate?.onItemAction(item, position, "remove")
            }
        }
    }

    /**
     * Starts at NO_POSITION, so no tab is highlighted until selectPosition is called.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    fun selectPosition(value: Int) {
        val previous = selectedPosition
        if (previous != value) {
            // The old row is redrawn so it loses the selected styling, and then the new row so it
            // gains it; selecting the current position again does nothing.
            notifyItemChanged(previous)

            selectedPosition = value
            notifyItemChanged(value)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Every row uses the same layout, so there is one view type.
     */
    override fun getItemViewType(position: Int) = 0

    companion object
}
