/*
 * Callback that the send-gift confirmation dialog calls on confirm.
 */
package com.pelridor.selnerex.ui.widget

/**
 * 確認送禮窗協作者
 */
interface ConfirmSendGiftDialogDelegate {
    fun onConfirm()
}
