/*
 * Returns the host activity's default view model factory on each call; requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
