/*
 * Supplies, on every call, the same Fragment it was constructed with.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
