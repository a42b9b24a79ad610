package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_framework.coremanager.CoreFactory as ClientDispatcher

internal class PurchaseAction(
    private val fragment: RoomModeDialogFragment
) : () -> Unit {
    /**
     * Deducts the gold price, then extends the expiry; throws if purchaseInfo() is null.
     */
    override fun invoke() {
        ClientDispatcher.getCore(IPayCore::class.java).minusGold(
            RoomModeDialogFragment.viewModelOf(fragment).purchaseInfo()!!.goldPrice()
        )
        RoomModeDialogFragment.callExtendExpiry(fragment)
    }
}
