/*
 * A RecyclerView that shows the slot list in a five-column grid, with overshoot animations on item
 * changes. setUiModel must come first, because the other calls read or change its itemUIModels
 * list in place and do nothing while it is null. Adding fills the first unlocked empty slot, and
 * removing empties the matching slot. Both then move empty slots to the end and refresh the whole
 * range.
 */
package com.pelridor.selnerex.ui.medalauthority.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.AnimatedItemAnimator
import medal.MedalAdapter

class WearingMedalGridListView(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {

    private val adapter = MedalAdapter()

    init {
        layoutManager = GridLayoutManager(context, 5, VERTICAL, false)
        setAdapter(adapter)
        itemAnimator = AnimatedItemAnimator(OvershootInterpolator(1f))
    }

    /**
     * This checks the adapter's items, not uiModel.
     */
    fun hasMedal(id: Int): Boolean {
        return adapter.getItems()?.find { it.id == id } != null
    }

    /**
     * Removes a medal by swapping its slot for an empty one that keeps the slot's lock, editable
     * and badge values. sortBy is stable, so [A,B,C,empty] with B removed becomes
     * [A,empty,C,empty], then [A,C,empty,empty].
     */
    fun updateItem(id: Int) {
        uiModel?.run {
            this.itemUIModels.find { item ->
                item.id == id
            }?.let { updatedItem ->
                val emptyItem = WearingMedalGridListItemUIModel.createEmpty(
                    isLocked = updatedItem.isLocked,
                    isEditable = updatedItem.isEditable,
                    vipGradeLabelDrawableRes = updatedItem.vipGradeLabelDrawableRes
                )
                itemUIModels[itemUIModels.indexOf(updatedItem)] = emptyItem
                // Filled slots first, empty slots last
                itemUIModels.apply {
                    if (itemUIModels.size > 1) {
                        sortBy { item: WearingMedalGridListItemUIModel -> item.id == 0 }
                    }
                }
                adapter.run {
                    notifyItemRangeChanged(0, itemUIModels.size)
                }
            }
        }
    }


    private var uiModel: WearMedalGridListViewUIModel? = null

    /**
     * This changes isEditable on the caller's own item objects before handing the list to the
     * adapter.
     */
    fun setUiModel(uiModel: WearMedalGridListViewUIModel, isEditable: Boolean) {
        this.uiModel = uiModel
        uiModel.itemUIModels.forEach { item -> item.isEditable = isEditable }
        adapter.setItems(uiModel.itemUIModels)
    }

    /**
     * Returns the first free unlocked slot, or null when every unlocked slot is filled, so it
     * doubles as a capacity check.
     */
    fun getItem(): WearingMedalGridListItemUIModel? {
        return uiModel?.itemUIModels?.find { item ->
            item.id == 0 && !item.isLocked
        }
    }

    /**
     * If no unlocked empty slot exists, the item is not added and nothing is refreshed.
     */
    fun setItem(itemUIModel: WearingMedalGridListItemUIModel) {
        uiModel?.run {
            itemUIModels.find { item ->
                item.id == 0 && !item.isLocked
            }?.let {
                itemUIModels[itemUIModels.indexOfFirst { item -> item.id == 0 && !item.isLocked }] = itemUIModel
                // Filled slots first, empty slots last
                itemUIModels.apply {
                    if (itemUIModels.size > 1) {
                        sortBy { item: WearingMedalGridListItemUIModel -> item.id == 0 }
                    }
                }
                adapter.run {
                    notifyItemRangeChanged(0, itemUIModels.size)
                }
            }
        }
    }
}
