/*
 * Shows hot rooms as square covers, each half the screen width minus twice
 * EdgeItemDecoration.DEFAULT_TYPE. Each holder gets that cover size when created and is added as a
 * lifecycle observer if an owner was set beforehand. On click, a holder sends a room-pressed event
 * with its model. onBindViewHolder stores the position as a view tag, and the click handler reads
 * it back to find the model.
 */
package obvotix

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import app.hot.ui.HotRoomViewHolder

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotHeaderPressedEvent
import com.pelridor.selnerex.ui.hot.HotPreloadModelProvider
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel
import com.pelridor.xchat_framework.util.ScreenUtil2

import itemdecoration.EdgeItemDecoration

class HotRoomAdapter : RecyclerView.Adapter<HotRoomViewHolder>() {

    private val items: MutableList<HotRoomItemUIModel> = mutableListOf()
    private val itemSize: Int = ScreenUtil2.screenWidth / 2 - EdgeItemDecoration.DEFAULT_TYPE * 2
    /**
     * Read only in onCreateViewHolder, so holders created before setLifecycleOwner is called are
     * not registered.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotRoomViewHolder {
        val context = parent.context
        val holder = HotRoomViewHolder(context)
        holder.setCoverSize(itemSize, itemSize)
        val view = holder.itemView
        if (view is HotRoomItemView) {
            lifecycleOwner?.let {
                // register the item view as an observer of the owner's lifecycle
                it.lifecycle?.addObserver(view)
            }
            view.setOnClickListener {
                onItemClick(holder,this,it)
            }
        }
        return holder
    }

    private fun onItemClick(holder: HotRoomViewHolder, adapter: HotRoomAdapter, view: View) {
        // A missing tag or a position past the end of the list sends nothing.
        val position = holder.itemView.getTag(R.id.id_item_position) as? Int
        if (position != null) {
            val hotRoomItemUIModel = adapter.items.getOrNull(position)
            if (hotRoomItemUIModel != null) {
                HotPreloadModelProvider.getInstance()
                    .accept(Pair(HotHeaderPressedEvent.ROOM, hotRoomItemUIModel))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<HotRoomItemUIModel>?) {
        items?.let {
            val oldCount = this.items.size
            this.items.clear()
            this.items.addAll(it)
            // Rows both lists have are changed; the longer list's extra rows are inserted or removed.
            notifyItemRangeChanged(0, minOf(oldCount, this.items.size))
            // With 5 old and 3 new rows, rows 0 to 2 are changed and 2 are removed from 3. With 3
            // old and 5 new, 2 are inserted at 3. Equal sizes remove zero rows.
            if (this.items.size > oldCount) notifyItemRangeInserted(oldCount, this.items.size - oldCount) else notifyItemRangeRemoved(this.items.size, oldCount - this.items.size)
        }
    }

    override fun onBindViewHolder(holder: HotRoomViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        // sortIndex and bShowBottomBar are written on the model before binding, so the model holds
        // its latest position.
        items.getOrNull(position)?.apply {
            sortIndex = position
            bShowBottomBar = true
            holder.bindItem(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }
}
