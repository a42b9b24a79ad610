/*
 * Shows a long toast made of the load-failure string followed by the given error detail.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.widget.Toast
import com.pelridor.selnerex.R
import me.drakeet.support.toast.ToastCompat as AppToast

internal class PurchaseErrorAction(
    private val fragment: RoomModeDialogFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The detail is joined after one space, so an empty detail leaves a trailing space.
        AppToast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.load_failure) + " " + it,
            Toast.LENGTH_LONG,
        ).show()
    }
}
