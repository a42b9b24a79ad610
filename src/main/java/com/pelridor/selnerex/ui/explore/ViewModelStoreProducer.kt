/*
 * Supplies the view-model store of a lazily resolved owner.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The first call resolves the owner. Later calls reuse the same owner.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
