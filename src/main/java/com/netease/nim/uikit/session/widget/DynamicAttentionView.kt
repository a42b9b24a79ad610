/*
 * Wraps an inflated attention layout whose wave image is switched on or off; the view's own
 * visibility is left to its caller.
 */
package com.netease.nim.uikit.session.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.view.WaveImageView

class DynamicAttentionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var dtAttention: DrawableTextView
    private lateinit var ivWave: WaveImageView

    init {
        inflate(context, R.layout.layout_widget_dynamic_attention, this)
        // The !! makes inflation fail fast if the layout lacks these ids.
        dtAttention = findViewById<DrawableTextView>(R.id.dt_attention)!!
        ivWave = findViewById<WaveImageView>(R.id.iv_wave)!!
    }

    fun setupDynamicView(show: Boolean) {
        if (show) {
            ivWave.setImageResource(R.drawable.ic_wave)
        } else {
            // Resource 0 clears the image rather than loading one.
            ivWave.setImageResource(0)
        }
    }
}
