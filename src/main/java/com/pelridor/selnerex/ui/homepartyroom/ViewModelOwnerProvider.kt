/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting what it returns.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
