/*
 * Creates a Toast without showing it, so callers must still call show() on the result.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.widget.Toast
import me.drakeet.support.toast.ToastCompat

object ToastFactory {
    @JvmStatic
    @SuppressLint("ShowToast")
    fun makeToast(
        context: Context,
        message: String,
        duration: Int,
    ): Toast =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // Only API level 25 (N_MR1) gets the ToastCompat wrapper; every other level uses the
            // platform Toast.
            ToastCompat.makeText(context, message, duration)
        } else {
            Toast.makeText(context, message, duration)
        }
}
