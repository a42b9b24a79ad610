package com.pelridor.selnerex.ui.reusable.list

/**
 * Told when an item of a list is clicked or selected, with the tag of the clicked child view (null
 * for the item itself). The event arrives at whichever of the callbacks the receiver overrides.
 */
interface ItemListViewWrapperDelegate<T> {

    fun onItemClick(item: T, position: Int, tag: String?) = onItemClicked(item, position, tag)

    fun onItemClicked(item: T, position: Int, tag: String?) = onItemAction(item, position, tag)

    fun onItemAction(item: T, position: Int, tag: String?) = onItemSelected(item, position, tag)

    fun onItemSelected(item: T, position: Int, tag: String?) {}
}
