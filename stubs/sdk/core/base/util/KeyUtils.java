// Stand-in for the bigo SDK's upload key helper (vendor SDK internals, not served): a key naming this
// install's uploads, the package name.
package sdk.core.base.util;

import android.content.Context;

public final class KeyUtils {
    private KeyUtils() {}

    public static String getKey(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
