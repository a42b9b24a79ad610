/*
 * Renders the first five gifts as one block of five fixed slots, each wrapping its own nested gift
 * holder created once when the block is built. bind fills slot n from item n of the adapter's full
 * list and marks selection on each item. It sizes slot 0 as the large item and routes slot taps
 * back through the callback with the item's list index.
 */
package gift2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.giftpurchasableview.PurchaseCondition
import com.pelridor.xchat_core.gift.GiftInfo

internal class FeaturedBlockViewHolder(
        private val adapter: GiftListAdapter,
        itemView: View,
        private val celebrityMode: Boolean
) : RecyclerView.ViewHolder(itemView) {

    private val slot1 = itemView.findViewById<FrameLayout>(R.id.slot_1)
    private val slot2 = itemView.findViewById<FrameLayout>(R.id.slot_2)
    private val slot3 = itemView.findViewById<FrameLayout>(R.id.slot_3)
    private val slot4 = itemView.findViewById<FrameLayout>(R.id.slot_4)
    private val slot5 = itemView.findViewById<FrameLayout>(R.id.slot_5)

    /**
     * These initializers call createSlotHolder, which reads the slot containers, so they must stay
     * after the slot fields.
     */
    private val slot1Holder = createSlotHolder(slot1)
    private val slot2Holder = createSlotHolder(slot2)
    private val slot3Holder = createSlotHolder(slot3)
    private val slot4Holder = createSlotHolder(slot4)
    private val slot5Holder = createSlotHolder(slot5)

    private fun createSlotHolder(container: FrameLayout): GiftViewHolder {
        val slotLayoutId = if (celebrityMode) R.layout.list_item_gift_celebrity else R.layout.list_item_gift
        val slotView = LayoutInflater.from(container.context)
                .inflate(slotLayoutId, container, false)
        // Emptying the container first leaves exactly one child, the inflated slot view.
        container.removeAllViews()
        container.addView(slotView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ))
        return if (celebrityMode) {
            CelebrityGiftViewHolder(slotView)
        } else {
            GiftViewHolder(slotView)
        }
    }

    fun bind(
            items: List<GiftInfo>,
            selectedPosition: Int,
            purchaseCondition: PurchaseCondition,
            onGiftClick: (Int) -> Unit
    ) {
        fun bindSlot(
                holder: GiftViewHolder,
                container: FrameLayout,
                giftInfo: GiftInfo?,
                position: Int
        ) {
            // A slot with no item becomes INVISIBLE rather than GONE, so it keeps its space in the
            // block, and its old click listener is removed.
            if (giftInfo == null) {
                container.visibility = View.INVISIBLE
                container.setOnClickListener(null)
                return
            }
            container.visibility = View.VISIBLE
            // This writes to the GiftInfo object held in the adapter's list, so the flag is seen
            // there too.
            giftInfo.isSelected = position == selectedPosition
            // The first slot is the large item and fills the block's height.
            val margin = (container.context.resources.displayMetrics.density * 2).toInt()
            holder.itemView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (position == 0) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
            ).apply {
                // The margin is density times 2 truncated to pixels; for example, density 2.75
                // gives 5 px on each side.
                setMargins(margin, margin, margin, margin)
            }
            // The tag records the item index, but taps in this block go through the container
            // listener below.
            holder.itemView.setTag(R.id.id_item_position, position)
            // Slot 0 binds as isSlot1 and every slot passes useLargeSize true, so a celebrity
            // holder always applies one of its two size sets here.
            holder.bind(
                    giftInfo,
                    purchaseCondition,
                    position == 0,
                    true,
                    adapter.isFiltering
            )
            // position is the index into the adapter's full list, which equals the slot index
            // because the block shows items 0 to 4.
            container.setOnClickListener {
                onGiftClick.invoke(position)
            }
        }

        // getOrNull leaves the later slots empty when fewer than five items are passed.
        bindSlot(slot1Holder, slot1, items.getOrNull(0), 0)
        bindSlot(slot2Holder, slot2, items.getOrNull(1), 1)
        bindSlot(slot3Holder, slot3, items.getOrNull(2), 2)
        bindSlot(slot4Holder, slot4, items.getOrNull(3), 3)
        bindSlot(slot5Holder, slot5, items.getOrNull(4), 4)
    }
}
