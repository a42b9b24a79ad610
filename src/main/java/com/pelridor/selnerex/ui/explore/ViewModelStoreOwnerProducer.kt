/*
 * Wraps an owner-producing function and calls it again on every invoke.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
