/*
 * Works out how a drawable is scaled and offset inside a view for a given ImageView.ScaleType. It
 * stores per-axis scale factors, translations, and whether the width decided the fit.
 * computeLayout resets the fields and fills them, and the getters only read the last result. Until
 * a layout with non-zero sizes has run, the getters return the identity state.
 */
package util

import android.widget.ImageView

class ScaleMatrix {

    private var translateX = 0.0f
    private var translateY = 0.0f
    private var scale = 1.0f
    private var scaleX = 1.0f
    private var scaleY = 1.0f
    /**
     * True when the scale came from the view width (wScale), false when it came from the height.
     */
    private var widthBound = false

    private fun reset() {
        scale = 1.0f
        scaleX = 1.0f
        scaleY = 1.0f
        translateX = 0.0f
        translateY = 0.0f
        widthBound = false
    }

    fun isWidthBound(): Boolean {
        return this.widthBound
    }

    fun getScaleX(): Float {
        return this.scaleX
    }

    fun getScaleY(): Float {
        return this.scaleY
    }

    fun getTranslateX(): Float {
        return this.translateX
    }

    fun getTranslateY(): Float {
        return this.translateY
    }

    fun computeLayout(viewWidth: Float, viewHeight: Float, drawableWidth: Float, drawableHeight: Float, scaleType: ImageView.ScaleType) {
        // Any zero size returns before reset, so earlier results stay in place; this also avoids
        // dividing by a zero drawable size below.
        if (viewWidth == 0.0f || viewHeight == 0.0f || drawableWidth == 0.0f || drawableHeight == 0.0f) {
            return
        }
        reset()
        // dx and dy center the unscaled drawable; they are negative when it is larger than the
        // view.
        val dx = (viewWidth - drawableWidth) / 2.0f
        val dy = (viewHeight - drawableHeight) / 2.0f
        // ddRatio above viewRatio means the drawable is relatively wider than the view, which
        // decides the axis each fit uses.
        val ddRatio = drawableWidth / drawableHeight
        val viewRatio = viewWidth / viewHeight
        val hScale = viewHeight / drawableHeight
        val wScale = viewWidth / drawableWidth
        when (scaleType) {
            ImageView.ScaleType.CENTER -> {
                this.translateX = dx
                this.translateY = dy
            }
            // Scales so the drawable covers the view and crops the overflow evenly. For example, a
            // 100x100 view with a 200x100 drawable gives ratios 2 over 1, hScale 1 and translateX
            // -50, cutting 50 from each side.
            ImageView.ScaleType.CENTER_CROP -> {
                if (ddRatio > viewRatio) {
                    this.scale = hScale
                    this.widthBound = false
                    this.scaleX = hScale
                    this.scaleY = hScale
                    this.translateX = ((viewWidth - (drawableWidth * hScale)) / 2.0f)
                } else {
                    this.scale = wScale
                    this.widthBound = true
                    this.scaleX = wScale
                    this.scaleY = wScale
                    this.translateY = ((viewHeight - (drawableHeight * wScale)) / 2.0f)
                }
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                // A drawable strictly smaller on both axes is only centered, never enlarged.
                // Otherwise it is fit like FIT_CENTER, so one equal to the view in a dimension
                // still goes through scaling.
                if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
                    this.translateX = dx
                    this.translateY = dy
                } else if (ddRatio > viewRatio) {
                    this.scale = wScale
                    this.widthBound = true
                    this.scaleX = wScale
                    this.scaleY = wScale
                    this.translateY = ((viewHeight - (drawableHeight * wScale)) / 2.0f)
                } else {
                    this.scale = hScale
                    this.widthBound = false
                    this.scaleX = hScale
                    this.scaleY = hScale
                    this.translateX = ((viewWidth - (drawableWidth * hScale)) / 2.0f)
                }
            }
            // Fits the whole drawable by the tighter axis and centers it along the other. For
            // example, a 100x200 view with a 200x100 drawable gives wScale 0.5 and translateY (200
            // - 50) / 2 = 75.
            ImageView.ScaleType.FIT_CENTER -> {
                if (ddRatio > viewRatio) {
                    this.scale = wScale
                    this.widthBound = true
                    this.scaleX = wScale
                    this.scaleY = wScale
                    this.translateY = ((viewHeight - (drawableHeight * wScale)) / 2.0f)
                } else {
                    this.scale = hScale
                    this.widthBound = false
                    this.scaleX = hScale
                    this.scaleY = hScale
                    this.translateX = ((viewWidth - (drawableWidth * hScale)) / 2.0f)
                }
            }
            // Uses the same scales as FIT_CENTER with no translation, so the drawable sits at the
            // top left; the early return skips the height branch.
            ImageView.ScaleType.FIT_START -> {
                if (ddRatio > viewRatio) {
                    this.scale = wScale
                    this.widthBound = true
                    this.scaleX = wScale
                    this.scaleY = wScale
                    return
                }
                this.scale = hScale
                this.widthBound = false
                this.scaleX = hScale
                this.scaleY = hScale
            }
            // Uses the whole leftover space as the offset, pushing the drawable to the bottom or
            // right edge.
            ImageView.ScaleType.FIT_END -> {
                if (ddRatio > viewRatio) {
                    this.scale = wScale
                    this.widthBound = true
                    this.scaleX = wScale
                    this.scaleY = wScale
                    this.translateY = (viewHeight - (drawableHeight * wScale))
                } else {
                    this.scale = hScale
                    this.widthBound = false
                    this.scaleX = hScale
                    this.scaleY = hScale
                    this.translateX = (viewWidth - (drawableWidth * hScale))
                }
            }
            // Stretches each axis on its own; scale keeps the larger factor, and widthBound is
            // true when the width factor is the larger one.
            ImageView.ScaleType.FIT_XY -> {
                this.scale = maxOf(wScale, hScale)
                this.widthBound = wScale > hScale
                this.scaleX = wScale
                this.scaleY = hScale
            }
            else -> {
                this.scale = wScale
                this.widthBound = true
                this.scaleX = wScale
                this.scaleY = wScale
            }
        }
    }
}
