/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when the owner
 * offers one, otherwise this fragment's own default factory.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RoomModeDialogFragmentFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerStore = owner.value
        if (ownerStore is HasDefaultViewModelProviderFactory) {
            val factory = ownerStore.defaultViewModelProviderFactory
            // A null factory is not returned; it falls through to the fragment's default instead.
            if (factory != null) return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
