/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call
 * if it has not been resolved yet.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
