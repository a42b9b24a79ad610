/*
 * Carries the string pairs shown by ReceivedRewardGiftListDialog; create only forwards the list to
 * the constructor.
 */
package com.pelridor.selnerex.ui.widget.quavivio

data class ReceivedRewardGiftListPreloadModel(
    val itemUIModels: ArrayList<Pair<String, String>>
) {
    companion object {
        fun create(itemUIModels: ArrayList<Pair<String, String>>): ReceivedRewardGiftListPreloadModel {
            return ReceivedRewardGiftListPreloadModel(itemUIModels)
        }
    }

}
