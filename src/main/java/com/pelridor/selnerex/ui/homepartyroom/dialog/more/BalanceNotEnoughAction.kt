/*
 * A no-argument callback that opens the wallet screen using the confirm dialog's context, then
 * dismisses the mode dialog fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity

internal class BalanceNotEnoughAction(
    private val dialog: RoomModeConfirmDialog,
    private val fragment: RoomModeDialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.context.let { MyWalletNewActivity.start(it) }
        fragment.dismiss()
    }
}
