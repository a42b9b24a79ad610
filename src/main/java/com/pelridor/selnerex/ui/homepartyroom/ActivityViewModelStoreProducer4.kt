/*
 * Gives the host activity's ViewModelStore, letting sibling fragments share ViewModels through the
 * activity's scope.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer4(
	private val fragment: Fragment
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
