/*
 * Common type for every hot list item; the default item type is 0.
 */
package com.pelridor.selnerex.ui.hot

interface HotItemUIModel {

    fun getItemType(): Int {
        return 0
    }


}
