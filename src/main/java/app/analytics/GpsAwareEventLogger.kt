/*
 * Passes events whose name contains "gps" to Facebook's internal logger, but only in processes
 * chosen by a single random draw.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class GpsAwareEventLogger(context: Context) {
    companion object {
        /**
         * Drawn once per process, so about 1 in 10,000 processes log every gps event and the rest
         * log none.
         */
        private val sampled = Random.nextDouble() <= 1e-4
    }

    private val facebookLogger = InternalAppEventsLogger(context)

    private fun isGpsEvent(eventName: String?) = eventName?.contains("gps") == true

    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (sampled && isGpsEvent(eventName))
            facebookLogger.logEvent(eventName, parameters)
    }
}
