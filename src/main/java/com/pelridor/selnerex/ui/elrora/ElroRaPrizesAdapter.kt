/*
 * Lists the prizes of one ElroRaPrizesUIModel as small prize cells, each filled by an
 * ElroRaPrizesItemViewHolder.
 */
package com.pelridor.selnerex.ui.elrora

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemElroRaPrizeSmallBinding

@StabilityInferred(parameters = 0)
class ElroRaPrizesAdapter(
    private val items: ElroRaPrizesUIModel? = null
) : RecyclerView.Adapter<ElroRaPrizesItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElroRaPrizesItemViewHolder {
        return ItemElroRaPrizeSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            ElroRaPrizesItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ElroRaPrizesItemViewHolder, position: Int) {
        // The view's tag is rewritten on every bind, because a recycled view moves between
        // positions.
        holder.itemView.setTag(R.id.id_item_position, position)
        // The index is in range because getItemCount reports the size of this same list.
        items?.prizes?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        // A null model or a null prize list gives zero rows, so onBindViewHolder is never called
        // for it.
        return items?.prizes?.size ?: 0
    }
}
