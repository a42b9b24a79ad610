/*
 * A RecyclerView adapter over its own list of WelviRoItemUiModel rows, shown with the welviro
 * ViewHolder. Callers replace the whole list with setItems or a single row with updateItem. A tap
 * on a row sends that row's model and position to the delegate through onItemAction with a null
 * action. The position comes from the tag that ViewHolder.bind sets, so a tap resolves only after
 * its row has been bound.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemLastWelviRoBinding
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.propertyDelegate

class LastWelviRoAdapter() : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read at tap time, so taps are dropped while it is null.
     */
    var delegate: ItemListViewWrapperDelegate<WelviRoItemUiModel>? by propertyDelegate()

    private val items = arrayListOf<WelviRoItemUiModel>()

    private fun onItemClick(
            holder: ViewHolder,
            adapter: LastWelviRoAdapter,
            view: View
    ) {
        val position = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return
        val item = adapter.items.getOrNull(position) ?: return
        adapter.delegate?.onItemAction(item, position, null)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position leaves the holder showing whatever it last displayed.
        getItems().getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
                ItemLastWelviRoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
                .also { holder ->
                    holder.itemView.setOnClickListener {
                        onItemClick(holder, this, it)
                    }
                }
    }

    override fun getItemCount(): Int = getItems().size

    fun getItems() = items

    fun setItems(itemUIModels: List<WelviRoItemUiModel>) {
        getItems().clear()
        getItems().addAll(itemUIModels)
        // A full refresh, since any number of rows may have changed.
        notifyDataSetChanged()
    }

    fun updateItem(item: WelviRoItemUiModel, index: Int) {
        // An index outside the list is ignored. The non-null payload lets the default item
        // animator reuse the same holder instead of cross-fading a copy.
        if (getItems().indices.contains(index)) {
            getItems()[index] = item
            notifyItemChanged(index, Unit)
        }
    }
}
