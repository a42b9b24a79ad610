/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view. The radius is
 * set in dp or px, and each setter requests a redraw.
 */
package com.pelridor.selnerex.ui.widget.screwthreadprogressbar

import android.content.Context
import android.util.AttributeSet

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.xchat_framework.util.Dimens

class RoundCornerImageView : AppCompatImageView {
    private var radius = 0f
    private var path: Path? = null
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        path = Path()
        bounds = RectF()
    }
    private var bounds: RectF? = null
    override fun onDraw(canvas: Canvas) {
        // Bounds are reset on every draw so that the clip follows any size change.
        bounds!!.set(0f, 0f, this.width.toFloat(), this.height.toFloat())
        path!!.reset()
        path!!.addRoundRect(bounds!!, radius, radius, Path.Direction.CW)
        // Clipping comes before super.onDraw so the image is drawn inside the rounded shape, and a
        // radius of 0 leaves square corners.
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }

    fun setRadiusDp(dp: Int) {
        radius = Dimens.dpToPx(dp).toFloat()
        postInvalidate()
    }

    fun setRadiusPx(px: Int) {
        radius = px.toFloat()
        postInvalidate()
    }
}
