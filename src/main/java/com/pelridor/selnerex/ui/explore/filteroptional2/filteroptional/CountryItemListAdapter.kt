/*
 * Shows one page of country rows in a RecyclerView, with each adapter tied to its own
 * pagePosition. A tap reports the page index, row index and model to the delegate.
 * setSelectedPosition marks at most one row as selected, and only when the selected page matches
 * this adapter's page, then rebinds every row.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterOptionalBinding
import com.pelridor.selnerex.utils.DelegateFactory

class CountryItemListAdapter(
    private val itemModels: List<CountryItemUIModel>,
    private val pagePosition: Int,
    private val preloadModel: FilterOptionalPreloadModel
) : RecyclerView.Adapter<CountryViewHolder>() {

    var delegate by DelegateFactory.create<ItemSelectListener>()

    override fun getItemCount(): Int {
        return itemModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            FilterOptionalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // getOrNull skips binding, rather than throwing, when position is past the list.
        itemModels.getOrNull(position)?.let { model ->
            holder.bind(model, preloadModel)
            holder.itemView.setOnClickListener {
                // The position captured at bind time is what the click reports.
                onItemClicked(position, model, it)
            }
        }
    }

    private fun onItemClicked(
        itemPosition: Int,
        uiModel: CountryItemUIModel,
        view: View
    ) {
        delegate?.onItemSelected(pagePosition, itemPosition, uiModel)
    }

    fun setSelectedPosition(selectPosition: Int, selectedPagePosition: Int) {
        // For example, with pagePosition 1, calling setSelectedPosition(2, 0) clears every row
        // here, while (2, 1) selects only row 2.
        itemModels.forEachIndexed { index, model ->
            model.isSelected = false
            if (index == selectPosition && selectedPagePosition == pagePosition) {
                model.isSelected = true
            }
        }
        // A full refresh is needed because any row's flag may have changed.
        notifyDataSetChanged()
    }
}
