// Hand-written stand-in for me.drakeet.support:toastcompat (not served by Maven Central), whose ToastCompat
// guards the Android 7.1 toast window against BadTokenException. This one makes the platform toast.
package me.drakeet.support.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
