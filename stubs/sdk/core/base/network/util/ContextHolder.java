// Stand-in for the bigo SDK's application context holder (vendor SDK internals, not served); set by
// whoever starts the SDK.
package sdk.core.base.network.util;

import android.content.Context;

public final class ContextHolder {
    public static Context appContext;

    private ContextHolder() {}
}
