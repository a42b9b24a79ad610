package com.pelridor.selnerex.ui.user.userinfo.dialog

/**
 * Told when the list of a dialog is switched on or off (for example while a request is running).
 * A dialog overrides the callback it uses; the others do nothing.
 */
interface EnableListener {

    fun onEnabledChanged(enable: Boolean) {}

    fun refreshItemList(enable: Boolean) {}

    fun setEnabled(enable: Boolean) {}
}
