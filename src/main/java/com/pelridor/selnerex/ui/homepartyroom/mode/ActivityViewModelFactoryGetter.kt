/*
 * Lambda object that returns the host activity's default ViewModel factory, so ViewModels are
 * built as the activity builds them.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if called while the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
