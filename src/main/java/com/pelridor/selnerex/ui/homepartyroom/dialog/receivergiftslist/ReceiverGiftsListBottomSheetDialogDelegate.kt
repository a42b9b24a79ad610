package com.pelridor.selnerex.ui.homepartyroom.dialog.receivergiftslist

/**
 * Kept by the receiver gifts sheet for the screen that opened it; the sheet calls nothing on it yet.
 */
interface ReceiverGiftsListBottomSheetDialogDelegate
