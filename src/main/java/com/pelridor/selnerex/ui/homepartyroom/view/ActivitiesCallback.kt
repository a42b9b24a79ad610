/*
 * Receives loaded activity items with a total size, and refresh requests.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

interface ActivitiesCallback {
    fun onActivitiesLoaded(newItems: List<ActivitiesItemUIModel>, totalSize: Int)
    fun onRefresh()
}
