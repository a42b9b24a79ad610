/*
 * Returns the host activity's default ViewModel factory; the activity is resolved on each call, so
 * the fragment must be attached.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer3(
	private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
