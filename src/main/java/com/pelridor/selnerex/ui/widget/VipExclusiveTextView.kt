package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView for names that VIP users own: from VIP grade 1 on the text is painted with that
 * grade's gradient, below it in the plain colour the caller gives.
 */
open class VipExclusiveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var vipGrade: Int = 0
        private set

    /** Sets the grade and the colour used when the grade has no gradient. */
    fun setVipGrade(grade: Int, defaultColor: Int) {
        vipGrade = grade
        setTextColor(defaultColor)
        applyGradient()
    }

    fun setVipGrade(grade: Int, text: CharSequence?, defaultColor: Int) {
        this.text = text
        setVipGrade(grade, defaultColor)
    }

    fun setVipStyle(grade: Int, defaultColor: Int) = setVipGrade(grade, defaultColor)

    fun setVipText(grade: Int, text: CharSequence?, defaultColor: Int) = setVipGrade(grade, text, defaultColor)

    fun setVipNick(grade: Int, nick: CharSequence?, defaultColor: Int) = setVipGrade(grade, nick, defaultColor)

    fun setVipName(grade: Int, name: CharSequence?, defaultColor: Int) = setVipGrade(grade, name, defaultColor)

    fun setVipNickname(grade: Int, nick: CharSequence?, defaultColor: Int) = setVipGrade(grade, nick, defaultColor)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // paint is not set up yet while the super constructor sets the first text.
        @Suppress("SENSELESS_COMPARISON")
        if (paint != null) applyGradient()
    }

    private fun applyGradient() {
        val colors = gradientOf(vipGrade)
        val textWidth = paint.measureText(text?.toString() ?: "")
        paint.shader = if (colors == null || textWidth <= 0f) {
            null
        } else {
            LinearGradient(0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

    companion object {
        /** Gradient of each VIP grade, from grade 1 up; higher grades use the last one. */
        private val GRADE_GRADIENTS = arrayOf(
            intArrayOf(Color.parseColor("#7FA6FF"), Color.parseColor("#4C6FFF")),
            intArrayOf(Color.parseColor("#6FE3B4"), Color.parseColor("#22B07D")),
            intArrayOf(Color.parseColor("#FFB36B"), Color.parseColor("#FF7A2E")),
            intArrayOf(Color.parseColor("#FF8FB8"), Color.parseColor("#F0437F")),
            intArrayOf(Color.parseColor("#C99BFF"), Color.parseColor("#8A4DFF")),
            intArrayOf(Color.parseColor("#FFE27A"), Color.parseColor("#FFB400"), Color.parseColor("#FF6A00"))
        )

        @JvmStatic
        fun gradientOf(grade: Int): IntArray? =
            if (grade <= 0) null else GRADE_GRADIENTS[minOf(grade, GRADE_GRADIENTS.size) - 1]
    }
}
