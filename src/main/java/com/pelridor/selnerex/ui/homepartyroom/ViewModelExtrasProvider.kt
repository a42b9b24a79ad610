package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Explicit extras win; otherwise fall back to the owner's defaults, then to empty extras
        extrasProducer?.invoke()?.let { return it as CreationExtras }
        // The owner is resolved only when no explicit extras are given.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
