package viewanim

import android.view.View

/**
 * Returns a view to its untransformed state and clears the animator settings so reused views start
 * out neutral.
 */
object ViewUtils {
    @JvmStatic
    fun resetView(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // The pivot is centred on the measured size, so a 100×60 view gets (50, 30), and an
        // unmeasured view gets (0, 0).
        v.pivotY = v.measuredHeight / 2f
        v.pivotX = v.measuredWidth / 2f
        v.animate().setInterpolator(null).startDelay = 0
    }
}
