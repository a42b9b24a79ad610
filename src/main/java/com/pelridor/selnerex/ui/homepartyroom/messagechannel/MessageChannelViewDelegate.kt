/*
 * Declares two callbacks: a welcome-tips press, whose type defaults to 0, and the handling of a
 * room tip.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

interface MessageChannelViewDelegate {
    fun messageChannelViewDelegateDidWelcomeToRoomTipsViewPressed(type: Byte = 0)

    fun handleRoomTip(tip: String?, tag: String?)
}
