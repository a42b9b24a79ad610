/*
 * Supplies CreationExtras for an activity-scoped ViewModel: returns the caller's extras when the
 * optional producer gives non-null, else the host activity's defaults.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer2(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    if (extras != null) {
        return extras
    }
    return fragment.requireActivity().defaultViewModelCreationExtras
	}
}
