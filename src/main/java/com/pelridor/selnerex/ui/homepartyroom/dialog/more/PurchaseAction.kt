package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_framework.coremanager.CoreFactory as ClientDispatcher

internal class PurchaseAction(
    private val fragment: RoomModeDialogFragment
) : () -> Unit {
    /**
     * Deducts the gold price, then extends the expiry; throws if no sku is selected.
     */
    override fun invoke() {
        ClientDispatcher.getCore(IPayCore::class.java).minusGold(
            fragment.roomModeViewModel.getSelectedSku()!!.getPrice()
        )
        fragment.extendExpiry()
    }
}
