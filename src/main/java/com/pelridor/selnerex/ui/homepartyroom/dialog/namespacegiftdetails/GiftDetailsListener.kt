package com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails

/**
 * Told by the gift details sheet when it closes itself, so the sheet that opened it can come back.
 */
interface GiftDetailsListener {

    fun onCloseRequested() {}
}
