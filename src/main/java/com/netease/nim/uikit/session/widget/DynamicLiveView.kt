/*
 * Same structure as DynamicAttentionView but with a live layout, except that setupDynamicView also
 * shows or hides the whole view.
 */
package com.netease.nim.uikit.session.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.view.WaveImageView

class DynamicLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var dtAttention: DrawableTextView
    private lateinit var ivWave: WaveImageView

    init {
        inflate(context, R.layout.layout_widget_dynamic_live, this)
        // Both lookups throw if the layout lacks these ids.
        dtAttention = findViewById<DrawableTextView>(R.id.dt_attention)!!
        ivWave = findViewById<WaveImageView>(R.id.iv_wave)!!
    }

    fun setupDynamicView(show: Boolean) {
        // Visibility follows show: false gives GONE, so the view takes no space, and the wave
        // image is cleared with resource 0.
        visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            ivWave.setImageResource(R.drawable.ic_wave)
        } else {
            ivWave.setImageResource(0)
        }
    }
}
