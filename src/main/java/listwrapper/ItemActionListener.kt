package listwrapper

import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate

/**
 * Told by a list view wrapper when an item is clicked and when a load has finished. The
 * load-finished event arrives at whichever of the callbacks the receiver overrides.
 */
interface ItemActionListener<T> : ItemListViewWrapperDelegate<T> {

    fun onLoadFinished() {}

    fun onLoadComplete() = onLoadFinished()

    fun onLoadCompleted() = onLoadComplete()

    fun onDataChanged() = onLoadCompleted()

    fun onRefresh() = onDataChanged()

    fun reload() = onRefresh()

    fun refreshCountdown() = reload()
}
