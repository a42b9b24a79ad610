/*
 * Adds scaling to ColorFadeTextView's fades: the view grows from minScale to full size as it fades
 * in and shrinks back as it fades out.
 */
package app.identity

import android.content.Context
import app.ui.text.ColorFadeTextView

class ScaleView(context: Context?) : ColorFadeTextView(context) {
    var minScale = 0.75f

    override fun fadeIn(fromColor: Int, toColor: Int, fraction: Float, animate: Boolean) {
        super.fadeIn(fromColor, toColor, fraction, animate)
        // With minScale 0.75 and fraction 0.5, both fades give 0.875.
        var scale = minScale + (1 - minScale) * fraction
        if (scale.isNaN()) {
            scale = 1f
        }
        scaleX = scale
        scaleY = scale
    }

    override fun fadeOut(fromColor: Int, toColor: Int, fraction: Float, animate: Boolean) {
        super.fadeOut(fromColor, toColor, fraction, animate)
        var scale = 1 + (minScale - 1) * fraction
        if (scale.isNaN()) {
            scale = 1f
        }
        scaleX = scale
        scaleY = scale
    }
}
