/*
 * Shows a list of WelviRoItemUiModel rows and reports taps to a nullable click delegate. The
 * adapter owns the items list. WelviRoItemHolder stores each row's adapter position as a view tag
 * on bind, and the click handler attached when the holder is created reads that tag back to look
 * up the item. As a result, taps resolve against the current list contents.
 */
package app.welviro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.welviro.WelviRoItemUiModel
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import app.databinding.ItemLastWelviRoBinding
import listener.ItemClickListener

class WelviRoAdapter : RecyclerView.Adapter<WelviRoItemHolder>() {
    val items = arrayListOf<WelviRoItemUiModel>()

    /**
     * When the delegate is null, taps are dropped.
     */
    var delegate  by  createEmptyWeakDelegate<ItemClickListener<WelviRoItemUiModel>?>()

    override fun onBindViewHolder(holder: WelviRoItemHolder, position: Int) {
        val bean = items.getOrNull(position) ?: return
        holder.bind(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelviRoItemHolder {
        val binding = ItemLastWelviRoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelviRoItemHolder(binding).apply {
            itemView.setOnClickListener {
                // A row without an Int position tag is ignored, and so is an index past the end of
                // the list.
                val itemPosition = itemView.getTag(R.id.id_item_position) as? Int ?: return@setOnClickListener
                items.getOrNull(itemPosition)?.let {
                    delegate?.onItemClick(it, itemPosition, null)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(itemUIModels: List<WelviRoItemUiModel>) {
        items.clear()
        items.addAll(itemUIModels)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range indices are ignored. The Unit payload is passed on, but this adapter only
     * overrides the two-argument onBindViewHolder, so the whole row is rebound.
     */
    fun updateItem(item: WelviRoItemUiModel, index: Int) {
        if (items.indices.contains(index)) {
            items[index] = item
            notifyItemChanged(index, Unit)
        }
    }
}
