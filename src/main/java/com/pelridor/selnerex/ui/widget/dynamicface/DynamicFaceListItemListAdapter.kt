/*
 * Binds a list of faces into list_item_face rows and reports row taps to a delegate. Each bound
 * row stores its position in a view tag. The single click listener set when the row is created
 * reads that tag back to find the item, so the listener stays correct when a view holder is
 * reused.
 */
package com.pelridor.selnerex.ui.widget.dynamicface

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.room.face.FaceInfo

class DynamicFaceListItemListAdapter(
    private val isUpTenLevel: Boolean
) : RecyclerView.Adapter<DynamicFaceListItemViewHolder>() {
    private var items: List<FaceInfo> = arrayListOf()
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: DynamicFaceListItemViewHolder, position: Int) {
        // Positions past the end of the list are left unbound.
        val item = items.getOrNull(position) ?: return
        holder.itemView.setTag(R.id.id_item_position, position)
        holder.bind(item, isUpTenLevel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicFaceListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_face, parent, false).apply {
            setOnClickListener { clickedView ->
                val position = clickedView.getTag(R.id.id_item_position) as? Int
                if (position != null) {
                    val item = items.getOrNull(position)
                    if (item != null) {
                        // The third argument passed to the delegate is always null.
                        delegate?.onItemClick(item, position, null)
                    }
                }
            }
        }
        return DynamicFaceListItemViewHolder(view)
    }

    var delegate: ItemListViewWrapperDelegate<FaceInfo>? by DelegateFactory.create()

    /**
     * A null list keeps the current items, but the whole list is still redrawn.
     */
    fun setItems(items: List<FaceInfo>?) {
        if (items != null) {
            this.items = items
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
