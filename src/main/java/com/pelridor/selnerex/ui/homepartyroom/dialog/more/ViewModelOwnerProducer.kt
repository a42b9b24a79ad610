/*
 * Wraps an owner-producing function in a named class and forwards each call to it, so the wrapped
 * function runs on every invoke.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
