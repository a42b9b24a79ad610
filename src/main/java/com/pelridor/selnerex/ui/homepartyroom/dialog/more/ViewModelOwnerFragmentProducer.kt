/*
 * Always returns the same fragment it was given, as a zero-argument function.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
