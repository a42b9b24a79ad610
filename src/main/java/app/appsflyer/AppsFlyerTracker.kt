package app.appsflyer

import android.app.Application
import android.content.Context
import app.billing.PurchaseInfo
import com.android.billingclient.api.Purchase
import com.appsflyer.h_2
import com.appsflyer.i_2
import com.pelridor.xchat_framework.util.config.BasicConfig

class AppsFlyerTracker {
    companion object {
        fun start(context: Application, key: String) {
            // All four overrides are empty, so nothing passed to them is used.
            val callback = object : h_2 {
                override fun d(data: Map<String, String>?) {

                }

                override fun c(error: String?) {

                }

                override fun b(message: String?) {

                }

                override fun a(conversionData: MutableMap<String, String>?) {

                }

            }
            i_2.e().h(key, callback, context)
            i_2.e().k(context, key)
            i_2.e().b("YOUR_SENDER_ID")
            i_2.e().k(context, key)
        }

        fun logEvent(context: Context, eventName: String, map: Map<String, Any>) {
            i_2.e().m(context, eventName, map)
        }

        fun logPurchase(context: Context, purchaseInfo: PurchaseInfo?, purchase: Purchase) {
            // Debug builds never report purchases.
            if (!BasicConfig.isDebug) {
                // Skips a null purchaseInfo, and any purchase whose f() lacks
                // purchaseInfo.purchaseId.
                if (purchaseInfo != null && purchase.f().contains(purchaseInfo.purchaseId)) {
                    val defaultData: MutableMap<String, Any?> = HashMap()
                    defaultData["af_revenue"] = purchaseInfo.price
                    defaultData["af_content_id"] = purchaseInfo.purchaseId
                    defaultData["af_content_type"] = purchaseInfo.type
                    defaultData["af_currency"] = purchaseInfo.priceCurrencyCode
                    // Keys use the "af_" prefix; the event name is "af_purchase".
                    defaultData["af_content"] = purchase.b()
                    i_2.e().m(context, "af_purchase", defaultData)
                }
            }
        }
    }
}
