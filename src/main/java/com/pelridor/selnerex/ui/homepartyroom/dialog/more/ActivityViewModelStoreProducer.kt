/*
 * Yields the host activity's view model store, so view models obtained through it are shared with
 * that activity.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
