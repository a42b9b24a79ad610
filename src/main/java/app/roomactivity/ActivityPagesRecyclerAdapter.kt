/*
 * Shows a list of image tabs and marks the selected tab with a primary-colour border. A click
 * reads the row's position from a view tag, records it as the selection and rebinds every row. It
 * then reports the item to the delegate, if one is set.
 */
package app.roomactivity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageModel
import app.databinding.RoomActivityPagesTabBinding

class ActivityPagesRecyclerAdapter(private val itemUIModels: List<ItemUIModel>) : RecyclerView.Adapter<ActivityPagesRecyclerAdapter.ItemViewHolder>() {

    var delegate: ItemListViewWrapperDelegate<ItemUIModel>? by createEmptyWeakDelegate()

    /**
     * -1 matches no position, so no tab has a border until a position is chosen.
     */
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        itemUIModels.getOrNull(position)?.let {
            // The flag is rewritten on every bind, and bind() reads the flag rather than the
            // adapter field.
            it.isSelected = selectedPosition == position
            // The click listener reads the position back from this tag
            holder.itemView.setTag(R.id.id_item_position, position)
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RoomActivityPagesTabBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding).apply {
            itemView.setOnClickListener {
                // The tag is always set in onBindViewHolder before the row can be clicked.
                val position = itemView.getTag(R.id.id_item_position) as Int
                setSelectedPosition(position)
                // When the delegate is null, the click only changes the selection.
                delegate?.onItemClick(itemUIModels[position], position, null)
            }
        }
    }

    override fun getItemCount(): Int = itemUIModels.size

    /**
     * Any int is accepted, and a value outside the list leaves every tab unselected.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full rebind updates both the old and the new tab. For example, moving from 0 to 2
        // clears the border on 0 and draws it on 2.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val binding: RoomActivityPagesTabBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemUIModel: ItemUIModel) {
            binding.pagesTabImage.loadImageModel(itemUIModel.imageUIModel)
            if (itemUIModel.isSelected) {
                binding.pagesTabImage.setBorderColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            } else {
                binding.pagesTabImage.setBorderColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
            }
        }

    }

}
