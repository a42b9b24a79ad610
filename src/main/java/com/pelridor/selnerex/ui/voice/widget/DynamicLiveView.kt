/*
 * A live badge that inflates its own layout, shows itself only for voice rooms, and clears its
 * wave image otherwise.
 */
package com.pelridor.selnerex.ui.voice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.view.WaveImageView
import com.pelridor.selnerex.R

class DynamicLiveView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  private val attentionText: DrawableTextView
  private val waveImageView: WaveImageView

  init {
    View.inflate(context, R.layout.layout_widget_community_live, this)
    // The non-null assertions make construction throw if the inflated layout lacks either id.
    attentionText = findViewById<DrawableTextView>(R.id.dt_attention)!!
    waveImageView = findViewById<WaveImageView>(R.id.iv_wave)!!
  }

  /**
   * For a non-voice room the whole view is hidden and the wave drawable is removed, since resource
   * 0 leaves the ImageView empty.
   */
  fun setupDynamicView(isVoiceRoom: Boolean) {
    visibility = if (isVoiceRoom) VISIBLE else GONE
    if (isVoiceRoom) {
      waveImageView.setImageResource(R.drawable.ic_wave)
    } else {
      waveImageView.setImageResource(0)
    }
  }
}
