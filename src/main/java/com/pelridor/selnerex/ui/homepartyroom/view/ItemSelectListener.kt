/*
 * Callback fired with the birthday tips model chosen for display.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

interface ItemSelectListener {
    /**
     * [item] 需要展示的对象。
     */
    fun onItemSelected(item: UserBirthdayTipsUIModel)
}
