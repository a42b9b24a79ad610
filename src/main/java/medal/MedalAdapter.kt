/*
 * A RecyclerView adapter that shows a grid of wearable medals. It creates one view holder per cell
 * from the WearMedalGridList binding and delegates drawing to MedalViewHolder.bind. It holds a
 * nullable list that setItems replaces, and reports row changes, inserts and removes by comparing
 * the old and new counts.
 */
package medal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WearMedalGridListBinding
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListItemUIModel

class MedalAdapter(
) : RecyclerView.Adapter<MedalViewHolder>() {
    private var items:List<WearingMedalGridListItemUIModel>? = null

    fun getItems(): List<WearingMedalGridListItemUIModel>? {
        return items
    }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {
        // getOrNull skips the bind when the position is past the list or the list is null, leaving
        // the holder unchanged.
        items?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
        val inflater = WearMedalGridListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MedalViewHolder(inflater)
    }

    fun setItems(itemUIModels: List<WearingMedalGridListItemUIModel>) {
        // The count must be read before items is replaced, because itemCount reflects the current
        // list.
        val oldCount = itemCount
        items = itemUIModels
        // Rows both lists have are changed; the longer list's extra rows are inserted or removed.
        notifyItemRangeChanged(0, minOf(oldCount, itemCount))
        // For example, going from 5 items to 3 changes rows 0–2 and removes 2 rows from index 3.
        // Equal counts call the remove with a count of 0.
        if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount) else notifyItemRangeRemoved(itemCount, oldCount - itemCount)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
