/*
 * Adapts a list of gifts to a grid of cells. In celebrity mode, when not filtering and with at
 * least five items, position 0 becomes a featured block holding items 0 to 4 with a span of 4, and
 * every other position is shifted by 4 into the list. Filtering runs against a snapshot taken at
 * the first filter call, and the selected index is remapped after each filter. Taps from plain
 * cells and from featured slots both reach delegate.onItemClick with the item's index in the
 * current list.
 */
package gift2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.giftpurchasableview.PurchaseCondition
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.gift.GiftInfo

class GiftListAdapter(
        private val purchaseCondition: PurchaseCondition,
        private val celebrityMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var delegate by createEmptyWeakDelegate<ItemListViewWrapperDelegate<GiftInfo>?>()

    val hasItems: Boolean
        get() {
            return items.isNotEmpty()
        }

    val selectedGift: GiftInfo?
        get() {
            return items.getOrNull(selectedPosition)
        }

    /**
     * This is an index into the current, possibly filtered, list, or -1 for none. selectedGift
     * turns -1 or any out-of-range value into null.
     */
    val selectedPosition: Int
        get() {
            return _selectedPosition
        }

    private var items: List<GiftInfo> = mutableListOf()

    var isFiltering: Boolean = false
        private set
    /**
     * Holds the list as it was at the first filter call since the last setItems. Every later
     * filter runs against this snapshot.
     */
    private var items_backup: List<GiftInfo>? = null

    private var _selectedPosition = -1
    /**
     * Pixel margin for celebrity cells, computed in onCreateViewHolder, which runs before any bind
     * reads it.
     */
    private var spanOffset = 0

    override fun getItemCount(): Int {
        // The block packs five items into one position, giving four fewer positions: 12 items give
        // 8 positions, the block plus 7 cells for items 5 to 11.
        return items.size - if (shouldShowFeatured()) 4 else 0
    }

    private fun applyMargins(view: View) {
        val marginPx = if (celebrityMode) spanOffset else 0
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Reassigning layoutParams requests a new layout, so unchanged margins are left alone on
        // rebinding.
        if (lp.leftMargin == marginPx
                && lp.topMargin == marginPx
                && lp.rightMargin == marginPx
                && lp.bottomMargin == marginPx) {
            return
        }
        lp.setMargins(marginPx, marginPx, marginPx, marginPx)
        view.layoutParams = lp
    }

    private fun createViewHolder(
            parent: ViewGroup
    ): GiftViewHolder {
        val layoutId = if (celebrityMode) R.layout.list_item_gift_celebrity else R.layout.list_item_gift
        val layoutView = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        return if (celebrityMode) {
            CelebrityGiftViewHolder(layoutView)
        } else {
            GiftViewHolder(layoutView)
        }
    }

    fun hasFeaturedBlock(): Boolean {
        // Unlike shouldShowFeatured, this does not require five items, so it is also true for one
        // to four items.
        return celebrityMode && !isFiltering && items.isNotEmpty()
    }

    private fun shouldShowFeatured(): Boolean {
        return if (!hasFeaturedBlock()) {
            false
        } else {
            items.size >= 5
        }
    }

    // The featured block at position 0 holds the first five items.
    private fun mapPosition(position: Int): Int? {
        if (!shouldShowFeatured()) {
            return position
        }
        if (position == 0) {
            return null
        }
        // Adapter position 1 maps to item 5, the first item after the block.
        return position + 4
    }

    fun getItemSpan(position: Int): Int {
        return if (shouldShowFeatured() && position == 0) 4 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (shouldShowFeatured() && position == 0) {
            1
        } else {
            2
        }
    }

    /**
     * Matching is a case-sensitive substring test on giftName, and a null name never matches. A
     * blank or null query restores the whole snapshot and clears isFiltering, but the snapshot
     * itself is kept until setItems.
     */
    fun filter(name: String?) {
        isFiltering = !name.isNullOrBlank()
        if (items_backup == null) {
            items_backup = items
        }
        val baseItems = items_backup
        if (baseItems != null) {
            val newItems = if (name.isNullOrBlank()) {
                baseItems
            } else {
                baseItems.filter {
                    it.giftName?.contains(name) == true
                }
            }
            val selected = selectedGift
            items = newItems
            // The gift is found again with indexOf, so this relies on GiftInfo equality; a
            // selected gift that is filtered out gives -1.
            _selectedPosition = selected?.let { newItems.indexOf(it) } ?: -1
        }
        notifyDataSetChanged()
    }

    /**
     * A null list keeps the current items but still refreshes. A non-null list drops the snapshot
     * so the next filter starts from it, while isFiltering and the selected index stay as they
     * were.
     */
    fun setItems(items: List<GiftInfo>?) {
        if (items != null) {
            this.items = items
            items_backup = null
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        if (holder is FeaturedBlockViewHolder) {
            // The block gets the whole list and the raw selected index, which line up with its
            // slots because it shows items 0 to 4.
            holder.bind(items, selectedPosition, purchaseCondition) { clickedPosition ->
                dispatchFeaturedClick(clickedPosition)
            }
            return
        }

        if (holder !is GiftViewHolder) {
            return
        }
        // Null means position 0 is the block, so nothing is bound here.
        val itemPosition = mapPosition(position) ?: return
        items.getOrNull(itemPosition)?.let { giftInfo ->
            items[itemPosition].isSelected = itemPosition == selectedPosition
            applyMargins(holder.itemView)
            holder.itemView.setTag(R.id.id_item_position, itemPosition)
            // Plain cells never bind as slot 1, and the large-size branch runs only in celebrity
            // mode.
            holder.bind(
                    giftInfo,
                    purchaseCondition,
                    false,
                    celebrityMode,
                    isFiltering
            )
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // The offset is density times 2 truncated to pixels; for example, density 3.0 gives 6 px.
        if (spanOffset == 0) {
            spanOffset = (parent.context.resources.displayMetrics.density * 2).toInt()
        }
        if (viewType == 1) {
            val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_gift_featured_block, parent, false)
            return FeaturedBlockViewHolder(this, layoutView, celebrityMode)
        }

        val holder = createViewHolder(parent)
        // The tag is read at tap time, so a recycled holder reports the item it is bound to now,
        // as an index into items rather than an adapter position.
        holder.itemView.setOnClickListener { view ->
            (view.getTag(R.id.id_item_position) as? Int)?.let { position ->
                items.getOrNull(position)?.let { giftInfo ->
                    delegate?.onItemClick(giftInfo, position, null)
                }
            }
        }
        return holder
    }

    /**
     * No range check is made: -1 or an out-of-range index leaves nothing selected. Every row is
     * rebound.
     */
    fun setSelectedPosition(position: Int) {
        _selectedPosition = position
        notifyDataSetChanged()
    }

    private fun dispatchFeaturedClick(position: Int) {
        items.getOrNull(position)?.let { giftInfo ->
            delegate?.onItemClick(giftInfo, position, null)
        }
    }

    companion object
}
