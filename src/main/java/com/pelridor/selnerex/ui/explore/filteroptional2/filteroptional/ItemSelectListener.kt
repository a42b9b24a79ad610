package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

/**
 * Told which country was tapped: [lv1Position] is the continent page, [lv2Position] the item on it.
 */
interface ItemSelectListener {
    fun onItemSelected(lv1Position: Int, lv2Position: Int, itemUIModel: CountryItemUIModel)
}
