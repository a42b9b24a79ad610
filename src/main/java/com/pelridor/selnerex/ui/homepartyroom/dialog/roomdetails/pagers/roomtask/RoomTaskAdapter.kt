/*
 * Shows room task items in a RecyclerView and passes taps to an optional delegate along with the
 * adapter's task category. Items are replaced all at once through setItems or one at a time
 * through updateItem. Binding stores each row's position in a view tag, and the click handler
 * reads that tag to find the item.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemRoomTaskListBinding
import com.pelridor.selnerex.utils.createDelegate

class RoomTaskAdapter(private val taskCategory: TaskCategory) : RecyclerView.Adapter<RoomTaskViewHolder>() {
    var delegate: ItemListViewWrapperDelegate<RoomTaskItemModel>? by createDelegate()

    private val items = ArrayList<RoomTaskItemModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemUIModels: ArrayList<RoomTaskItemModel>) {
        this.items.clear()
        this.items.addAll(itemUIModels)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RoomTaskViewHolder, position: Int) {
        // Holders are recycled to new positions, so the tag read by the click listener must be
        // rewritten on every bind.
        holder.itemView.setTag(R.id.id_item_position, position)
        val o = items[position]
        holder.bind(o)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vb = ItemRoomTaskListBinding.inflate(inflater)
        val vh = RoomTaskViewHolder(vb)
        vh.itemView.setOnClickListener { v ->
            handleItemClick(v, vh)
        }
        vh.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        vh.itemView.invalidate()
        return vh
    }

    private fun handleItemClick(v: View?, vh: RoomTaskViewHolder) {
        // The bound position is stored as a tag on the item view
        val pos = v?.getTag(R.id.id_item_position) as? Int ?: -1
        // A missing or non-Int tag gives -1, so the click is ignored.
        if (pos >= 0) {
            val itemDelegate = delegate
            if (itemDelegate != null) {
                val data = items[pos]
                // The process view's tag is passed on only if it is a String; otherwise null is
                // passed.
                val context = vh.binding.taskProcessView.tag as? String
                itemDelegate.onItemClick(data, pos, context, taskCategory)
            }
        }
    }

    fun updateItem(item: RoomTaskItemModel, index: Int) {
        // An index outside the list, including any index on an empty list, is ignored.
        if (index !in items.indices) {
            return
        }
        items[index] = item
        notifyItemChanged(index, Unit)
    }
}
