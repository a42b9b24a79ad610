/*
 * Supplies creation extras for an activity-scoped view model, preferring a caller-given producer
 * and otherwise using the host activity's defaults.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, so call this only after
        // attachment.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
