package com.pelridor.selnerex.ui.debug

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is painted with a horizontal gradient, from [startColor] on the left to
 * [endColor] on the right. The gradient is rebuilt when the size or the colors change.
 */
open class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var startColor: Int = Color.parseColor("#FFF4C2")
        set(value) { field = value; updateShader() }

    var endColor: Int = Color.parseColor("#FFC94A")
        set(value) { field = value; updateShader() }

    fun setGradientColors(start: Int, end: Int) {
        startColor = start
        endColor = end
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        if (width <= 0) return
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        invalidate()
    }
}
