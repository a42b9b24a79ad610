/*
 * Passes the showGuide flag straight to onResult, unchanged.
 */
package com.pelridor.selnerex.ui.avroom

fun getShowRoomSwipeGuideResult(onResult: (Boolean) -> Unit, showGuide: Boolean) {
    onResult.invoke(showGuide)
}
