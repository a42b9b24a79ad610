/*
 * Shows a list of GiftInfo rows through GiftItemViewHolder and reports taps to an item action
 * listener. Selection is kept as an index, and each bind writes the selected flag onto the gift
 * object itself before the holder reads it. Each row view carries its current position in a tag,
 * which the single click handler reads back to look up the gift.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.gift.GiftInfo

import purchase.ActivityPointView
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate as ItemActionListener

import java.util.ArrayList

class GiftItemListAdapter(
    private val purchaseCondition: ActivityPointView
) : RecyclerView.Adapter<GiftItemViewHolder>() {

    private var delegate by DelegateFactory.create<ItemActionListener<GiftInfo>?>()
    private var gifts: List<GiftInfo> = ArrayList()
    /**
     * -1 means no row is selected; setSelectedPosition redraws all rows so the old and new
     * selection both update.
     */
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: GiftItemViewHolder, position: Int) {
        val gift = gifts.getOrNull(position) ?: return
        gifts[position].isSelected = position == selectedPosition
        holder.itemView.setTag(R.id.id_item_position, position)
        holder.bind(gift, purchaseCondition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_gift, parent, false)
        // Position is read from the tag at click time, so a recycled view reports the row it now
        // shows.
        view.setOnClickListener { onItemClick(it) }
        return GiftItemViewHolder(view)
    }

    fun getDelegate(): ItemActionListener<GiftInfo>? = delegate

    fun setDelegate(delegate: ItemActionListener<GiftInfo>?) {
        this.delegate = delegate
    }

    fun setItems(items: List<GiftInfo>?) {
        // A null list keeps the current items but still refreshes.
        items?.let {
            gifts = it
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = gifts.size

    private fun onItemClick(view: View) {
        val position = view.getTag(R.id.id_item_position) as? Int
        if (position != null) {
            val gift = gifts.getOrNull(position)
            if (gift != null) {
                getDelegate()?.onItemAction(gift, position, null)
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
