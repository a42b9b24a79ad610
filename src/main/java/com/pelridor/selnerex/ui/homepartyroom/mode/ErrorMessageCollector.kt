/*
 * Handles each error message from the dialog's view model by showing it as a long toast when it is
 * non-empty, and then closing the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.text.TextUtils
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtils2

class ErrorMessageCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // isEmpty also returns true for null, so the !! below cannot fail. Every emission,
        // including null or empty, still dismisses the dialog.
        if (!TextUtils.isEmpty(value)) {
            ToastUtils2.makeToast(fragment.requireContext(), value!!, Toast.LENGTH_LONG).show()
        }
        fragment.dismiss()
    }
}
