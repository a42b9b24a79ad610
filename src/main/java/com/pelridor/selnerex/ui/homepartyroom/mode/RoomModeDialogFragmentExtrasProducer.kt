/*
 * Supplies the CreationExtras used when building a ViewModel. Non-null extras from the caller's
 * producer win; otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty if the owner has no default factory.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RoomModeDialogFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer?.invoke()
        if (factory != null) return factory
        // The lazy owner is forced only here, after the caller's producer yields nothing.
        val ownerStore = owner.value
        return if (ownerStore is HasDefaultViewModelProviderFactory) {
            ownerStore.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
