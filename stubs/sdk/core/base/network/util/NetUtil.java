// Stand-in for the bigo SDK's network check (vendor SDK internals, not served).
package sdk.core.base.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetUtil {
    private NetUtil() {}

    @SuppressWarnings("deprecation")
    public static boolean isNetAvailable() {
        Context context = ContextHolder.appContext;
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
