/*
 * Gift title and price that the send-gift confirmation dialog formats into its title.
 */
package com.pelridor.selnerex.ui.widget

data class ConfirmSendGiftUIModel(
    val title: String,
    val price: String
) {
    companion object {
        fun create(title: String, price: String): ConfirmSendGiftUIModel {
            return ConfirmSendGiftUIModel(title, price)
        }
    }
}
