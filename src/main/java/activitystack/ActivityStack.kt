package activitystack

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * The app's open activities, oldest first; the Application registers it. clear finishes them all
 * but the one given (e.g. on a forced logout, before that screen finishes too).
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = LinkedList<Activity>()

    fun clear(keep: Activity?) {
        for (activity in ArrayList(activities)) {
            if (activity !== keep && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE
    }
}
