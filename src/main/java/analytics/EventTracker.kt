package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Sends an in-app event (af_* names and keys) to AppsFlyer.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, eventValues: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }
}
