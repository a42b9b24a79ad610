/*
 * Delegates each call to the wrapped producer; nothing is cached, so every call runs it again.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.lifecycle.ViewModelStoreOwner

class RoomModeDialogFragmentOwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
