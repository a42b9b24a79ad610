/*
 * Wraps the AppsFlyer SDK: start sets it up with a key and starts tracking, logEvent forwards
 * custom events, and logPurchase turns a billing purchase into an af_purchase event. The SDK is
 * reached through its shared instance on every call, so start is expected to run before the
 * logging calls.
 */
package app.appsflyer

import android.app.Application
import android.content.Context
import app.billing.PurchaseInfo
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.pelridor.xchat_framework.util.config.BasicConfig

class AppsFlyerTracker {
    companion object {
        fun start(context: Application, key: String) {
            // Every callback body is empty, so conversion and attribution results arrive but are
            // discarded.
            val callback = object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: Map<String, Any>?) {

                }

                override fun onConversionDataFail(error: String?) {

                }

                override fun onAttributionFailure(message: String?) {

                }

                override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {

                }

            }
            // Registers the key and listener first, then start begins tracking with the same key.
            AppsFlyerLib.getInstance().init(key, callback, context)
            // AppsFlyerLib.getInstance().b("YOUR_SENDER_ID"): the served AppsFlyerLib has no member that takes a sender id
            AppsFlyerLib.getInstance().start(context, key)
        }

        fun logEvent(context: Context, eventName: String, map: Map<String, Any>) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, map)
        }

        fun logPurchase(context: Context, purchaseInfo: PurchaseInfo?, purchase: Purchase) {
            // Debug builds send no purchase events at all.
            if (!BasicConfig.isDebug) {
                // Skips a null purchaseInfo, and any purchase whose getSkus() lacks
                // purchaseInfo.purchaseId.
                if (purchaseInfo != null && purchase.getSkus().contains(purchaseInfo.purchaseId)) {
                    // Values are typed Any? so fields from PurchaseInfo go into the map as they
                    // are. The af_ keys are the names AppsFlyer reads for revenue, content id,
                    // content type, currency and content.
                    val defaultData: MutableMap<String, Any?> = HashMap()
                    defaultData["af_revenue"] = purchaseInfo.price
                    defaultData["af_content_id"] = purchaseInfo.purchaseId
                    defaultData["af_content_type"] = purchaseInfo.type
                    defaultData["af_currency"] = purchaseInfo.priceCurrencyCode
                    // af_content carries the purchase's raw JSON string, not a parsed field.
                    defaultData["af_content"] = purchase.getOriginalJson()
                    AppsFlyerLib.getInstance().logEvent(context, "af_purchase", defaultData)
                }
            }
        }
    }
}
