/*
 * Shows a list of tab icons and marks one selected tab with a primary-coloured border. The only
 * selection state is selectedPosition, and each bind copies it into the model's isSelected flag. A
 * tap reads the position stored in the row's tag during binding, selects that position, and
 * rebinds every row through notifyDataSetChanged. It then reports the position to the delegate.
 * Callers can also select a tab directly through setSelectedPosition.
 */
package com.pelridor.selnerex.ui.roomactivitypages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemRoomActivityPagesTabBinding
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.ImageLoader

import pagemodels.RoomTabModel

class TabListAdapter(private val itemUIModels: List<RoomTabModel>) :
    RecyclerView.Adapter<TabListAdapter.TabListItemViewHolder>() {

    /**
     * -1 means no tab is selected, so every tab binds unselected until a tap or
     * setSelectedPosition.
     */
    private var selectedPosition = -1

    /**
     * Called with a null item and a null click tag, so listeners must work from the position
     * alone.
     */
    var delegate: ItemListViewWrapperDelegate<RoomTabModel?>? by DelegateFactory.create()


    override fun onBindViewHolder(holder: TabListItemViewHolder, position: Int) {
        // getOrNull skips binding for a position outside the list instead of throwing.
        itemUIModels.getOrNull(position)?.let {
            // Example: with selectedPosition 2, binding rows 0 to 3 sets isSelected true only on
            // row 2 and false on the others.
            it.isSelected = selectedPosition == position
            // Holders are reused, so the tag is rewritten on every bind. The click listener, set
            // once per holder, then reads the row the holder currently shows.
            holder.itemView.setTag(R.id.id_item_position, position)
            holder.bindItem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabListItemViewHolder =
        ItemRoomActivityPagesTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { TabListItemViewHolder(it) }.also { h ->
            h.itemView.setOnClickListener {
                val position = h.itemView.getTag(R.id.id_item_position) as Int
                setSelectedPosition(position)
                // The delegate hears about the tap only after the selection and the redraw have
                // been requested.
                delegate?.onItemSelected(null, position, null)
            }
        }

    override fun getItemCount() = itemUIModels.size

    inner class TabListItemViewHolder(private val binding: ItemRoomActivityPagesTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(itemUIModel: RoomTabModel) {
            val tabRoundedImageView = binding.tabIconImageView
            ImageLoader.loadImage(tabRoundedImageView, itemUIModel.iconUrl)
            val borderColor =
                if (itemUIModel.isSelected) {
                    ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(binding.root.context, R.color.transparent)
                }
            binding.tabIconImageView.borderColor = borderColor
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which removes the old border and draws the new one.
     * Selecting the same position again still rebinds everything.
     */
    fun setSelectedPosition(newPosition: Int) {
        selectedPosition = newPosition
        notifyDataSetChanged()
    }

}
