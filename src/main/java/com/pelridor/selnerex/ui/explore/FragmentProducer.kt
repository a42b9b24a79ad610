/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package com.pelridor.selnerex.ui.explore

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val it: Fragment
) : () -> Fragment {
    override fun invoke() = it
}
