/*
 * Shows each non-empty error message as a long toast over the mode dialog fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.text.TextUtils
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import me.drakeet.support.toast.ToastCompat as AppToast

internal class MessageCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            AppToast.makeText(fragment.requireContext(), value!!, Toast.LENGTH_LONG).show()
        }
        // This runs for null and empty values too, so every emission closes the dialog.
        fragment.dismiss()
    }
}
