/*
 * Sends two standard app events through the Facebook AppEventsLogger: a purchase event built from
 * a Play Billing Purchase, and a completed-registration event carrying its method. Both are
 * stateless companion functions, and each call creates a new logger from the context it is given.
 */
package com.pelridor.selnerex.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.pelridor.xchat_framework.util.config.BasicConfig

class FacebookEvents {
    companion object {
        /**
         * Never logs in debug builds, and logs nothing unless productId is in purchase.getSkus().
         */
        fun logPurchase(activity: Context, productId: String, priceCurrencyCode: String, type: String, purchase: Purchase) {
            // Debug builds return here before any bundle is built, so test purchases are never
            // sent.
            if (BasicConfig.isDebug) {
                return
            }

            // A purchase is logged only under the product the caller asks for, and a mismatch
            // drops the event without an error.
            if (productId !in purchase.getSkus()) {
                return
            }

            // Currency, content type, product id and purchase.getOriginalJson() go with the standard purchase
            // event. No price value is attached.
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, priceCurrencyCode)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, purchase.getOriginalJson())
            AppEventsLogger.newLogger(activity).logEvent(
                AppEventsConstants.EVENT_NAME_PURCHASED,
                params
            )
        }

        /**
         * Unlike logPurchase, this has no debug check, so registrations are also logged in debug
         * builds.
         */
        fun logRegistration(activity: Activity, registrationMethod: String) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
            AppEventsLogger.newLogger(activity).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params)
        }
    }
}
