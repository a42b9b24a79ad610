/*
 * Renders a list of tabs and tracks one selected position. Each bind stores the item's position as
 * a view tag. A click on a tab's right icon reads that tag back, selects the tab and passes the
 * item to the delegate with the action "remove". setSelectedPosition redraws only the old and new
 * positions, and each bind styles the tab by comparing its position with selectedPosition. With no
 * list given, the placeholder tabs are shown.
 */
package elrora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemElroRaTabBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.getColorCompat

class ElroRaTabAdapter(
    private val items: List<TabItemUIModel> = TabItemUIModel.createPlaceholderTabs()
) : RecyclerView.Adapter<ElroRaTabViewHolder>() {

    companion object ElroRaTabAdapterCompanion {

        private fun onRemoveClick(viewHolder: ElroRaTabViewHolder, adapter: ElroRaTabAdapter, view: View) {
            // The listener is set once per holder, so it reads the position from the tag the
            // latest bind stored; a missing or non-Int tag makes the click do nothing.
            var adapterPosition = viewHolder.itemView.getTag(R.id.id_item_position) as? Int
            if (adapterPosition != null) {
                adapter.setSelectedPosition(adapterPosition)
                // The selection changes even when getOrNull finds no item at that position and the
                // call returns early; a null delegate skips the callback.
                adapter.delegate?.onItemAction(adapter.items.getOrNull(adapterPosition) ?: return, adapterPosition, "remove")
            }
        }

    }

    var delegate by createEmptyWeakDelegate<ItemListViewWrapperDelegate<TabItemUIModel>?>()

    /**
     * -1 means no tab is selected, since it matches no bound position.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ElroRaTabViewHolder, position: Int) {
        // Recycled holders get a new position here, which keeps the click handler pointed at the
        // current item.
        holder.itemView.setTag(R.id.id_item_position, position)
        val item = items[position]
        val isSelected = selectedPosition == position
        with(holder) {
            binding.titleText.text = item.tabContent
            // Only the last tab hides its left icon; alpha 0 keeps its space in the layout. The
            // other positions reset alpha to 1 because a recycled holder may have been the last
            // one.
            if (position == itemCount - 1) {
                binding.leftIcon.alpha = 0F
            } else {
                binding.leftIcon.alpha = 1F
            }
            binding.rightIcon.setImageResource(item.tabIconDrawResId)
            // Both branches set the same four properties, so a recycled holder never keeps the
            // previous item's selected or unselected look.
            if (isSelected) {
                binding.titleText.setTextColor(itemView.context.resources.getColorCompat(R.color.textColorItemElroRaTabSelectedText))
                binding.titleText.setBackgroundResource(R.drawable.layer_list_gift_bomb_tab_selected_level_text)
                binding.rightIcon.setBackgroundResource(R.drawable.bg_gift_bomb_halo)
                binding.rightIcon.setPadding(itemView.context.resources.getDimension(R.dimen.sw_dp_2).toInt())
            } else {
                binding.titleText.setTextColor(itemView.context.resources.getColorCompat(R.color.white))
                binding.titleText.setBackgroundResource(0)
                binding.rightIcon.setBackgroundResource(0)
                binding.rightIcon.setPadding(itemView.context.resources.getDimension(R.dimen.sw_dp_8).toInt())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElroRaTabViewHolder {
        val viewHolder = ElroRaTabViewHolder(
            ItemElroRaTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        viewHolder.binding.rightIcon.setOnClickListener { onRemoveClick(viewHolder, this, it) }
        return viewHolder
    }

    /**
     * Passing the current position does nothing, so there is no redraw.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val oldSelectedPosition = this.selectedPosition
        if (oldSelectedPosition != selectedPosition) {
            notifyItemChanged(oldSelectedPosition)
            this.selectedPosition = selectedPosition
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
