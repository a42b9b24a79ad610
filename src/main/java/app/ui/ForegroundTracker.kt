/*
 * Counts started activities through lifecycle callbacks installed by register, which must run
 * before isInForeground or any notification is meaningful. Every resume notifies each
 * Registry.instance entry through onStateChanged; a stop notifies them only when the count drops
 * to zero. Calling register again adds a second callback, so each start and stop is then counted
 * twice.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import registry.Registry

@SuppressLint("StaticFieldLeak")
object ForegroundTracker {
  private var application: Application? = null
  private var activityCount = 0

  val isInForeground: Boolean
    get() = activityCount > 0

  fun register(application: Application) {
    this.application = application
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
      override fun onActivityStarted(activity: Activity?) {
        if (activity != null) {
          activityCount++
        }
      }

      override fun onActivityResumed(activity: Activity) {
        dispatchForeground(activity)
      }

      override fun onActivityPaused(activity: Activity) {}
      // If B starts before A stops, the count stays at 1 or more, so switching between activities
      // sends no background notification.
      override fun onActivityStopped(activity: Activity?) {
        if (activity != null) {
          activityCount--
          dispatchBackground()
        }
      }

      override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {}
      override fun onActivityDestroyed(activity: Activity) {}
    })
  }

  private fun dispatchForeground(activity: Activity?) {
    activity?.let {
      for ((key, value) in Registry.instance.entries) {
        value.onStateChanged()
      }
    }

  }

  // Only notifies once no started activity is left.
  private fun dispatchBackground() {
    if (!isInForeground) {
      for ((key, value) in Registry.instance.entries) {
        value.onStateChanged()
      }
    }
  }
}
