/*
 * Supplies creation extras for a view model lookup, using the given producer's result and falling
 * back to the activity's defaults when the producer is absent or returns null.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FirstViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
