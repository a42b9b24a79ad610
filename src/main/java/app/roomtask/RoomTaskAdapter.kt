/*
 * RecyclerView adapter for one task category's list. setItems replaces the backing list and
 * redraws everything, and updateItem swaps one row. Each bind stores the row position in the item
 * view's tag, so the click listener set at creation can find the row and forward it to the
 * delegate.
 */
package app.roomtask

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.RoomTaskItemUIModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskCategory
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import app.databinding.ItemRoomTaskListBinding

class RoomTaskAdapter(private val taskCategory: TaskCategory) : RecyclerView.Adapter<RoomTaskViewHolder>() {

    companion object {
        private fun handleItemClick(adapter: RoomTaskAdapter, holder: RoomTaskViewHolder, view: View?) {
            // 条目位置在绑定时写入 itemView 的 tag
            val position = view?.getTag(R.id.id_item_position) as? Int ?: -1
            // A click on a view without the position tag maps to -1 and is ignored.
            if (position < 0) {
                return
            } else {
                // Clicks are dropped while no delegate is set.
                adapter.delegate?.let { listener ->
                    val item = adapter.items[position]
                    // The tag passed on is the progress view's id string written in
                    // RoomTaskViewHolder.bind, or null if it is not a String.
                    listener.onItemClick(item, position, holder.binding.taskProgressView.tag as? String, adapter.taskCategory)
                }
            }
        }
    }

    var delegate: ItemListViewWrapperDelegate<RoomTaskItemUIModel>? by createEmptyWeakDelegate()

    private val items = arrayListOf<RoomTaskItemUIModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemUIModels: ArrayList<RoomTaskItemUIModel>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not seen.
        items.clear()
        items.addAll(itemUIModels)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTaskViewHolder {
        // Inflated without a parent, so the root has no list layout params; they are set
        // explicitly below.
        return ItemRoomTaskListBinding.inflate(LayoutInflater.from(parent.context))
                .let { RoomTaskViewHolder(it) }
                .let {holder ->
                holder.itemView.apply {
                    setOnClickListener { view ->
                        handleItemClick(this@RoomTaskAdapter, holder, view)
                    }
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }.invalidate()
        holder
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RoomTaskViewHolder, position: Int) {
        // Rewritten on every bind so the tag tracks the row's current position.
        holder.itemView.setTag(R.id.id_item_position, position)
        holder.bind(items[position])
    }

    /**
     * An out-of-range position is ignored. A valid one triggers a change with payload Unit, which
     * still reaches the two-argument onBindViewHolder for a full rebind.
     */
    fun updateItem(item: RoomTaskItemUIModel, position: Int) {
        if (items.indices.contains(position)) {
            items[position] = item
            notifyItemChanged(position, Unit)
        }
    }
}
