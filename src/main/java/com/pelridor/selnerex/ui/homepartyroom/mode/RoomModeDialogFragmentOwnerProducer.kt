/*
 * Wraps a fragment as a producer that returns that same fragment on each call.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.fragment.app.Fragment

class RoomModeDialogFragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
