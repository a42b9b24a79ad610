/*
 * Smoothly scrolls a RecyclerView, always heading toward positive x, at a speed that depends on
 * screen density.
 */
package com.pelridor.selnerex.ui.elrora

import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearSmoothScroller

@StabilityInferred(parameters = 0)
class CenterSmoothScroller protected constructor() : LinearSmoothScroller(null) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return PointF(1F, 0F)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // This is milliseconds per pixel, so denser screens scroll more pixels in the same time:
        // at 400 dpi it gives 0.25 ms per pixel.
        return (100F / displayMetrics.densityDpi)
    }
}
