package launch

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * Window set-up of the launch screen, before its layout is set: the splash hides the system bars
 * and draws into the display cutout; its countdown keeps clear of it by AppConfig.topOffset.
 */
object LaunchSetup {
    @JvmStatic
    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = activity.window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = attributes
        }
    }
}
