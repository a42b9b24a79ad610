/*
 * Lambda object that returns the host activity's ViewModelStore, so ViewModels fetched through it
 * are shared with the activity.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
