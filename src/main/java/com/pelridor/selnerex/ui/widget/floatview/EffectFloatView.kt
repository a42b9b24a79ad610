/*
 * Floating control for one sound effect played through RtcEngineComponent. setupEffectFloatView
 * stops the previous effect, shows the new effect's name and icon, and starts playing it. The
 * playing flag follows state: completion toggles stop and play, a tap on the image stops the
 * effect and hides the view, and setEffectPlayFinished clears the flag when the engine reports
 * this effect's id.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.EffectFloatBinding
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.room.effect.EffectInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class EffectFloatView(context: Context, attrs: AttributeSet?) : BaseFloatView(context, attrs) {
    val binding = EffectFloatBinding.inflate(LayoutInflater.from(context), this, true)
    private var playing = false
    private var effectInfo: EffectInfo? = null

    init {
        setBackgroundResource(R.drawable.shape_r_15_40ffffff)
        binding.effectImageView.setOnClickListener {
            effectInfo?.also {
                RtcEngineComponent.stopEffects(it.id)
            }
            // Hides the view but keeps effectInfo, so a later toggle can play the same effect
            // again.
            visibility = View.GONE
            playing = false
        }
        // Toggles playback of the current effect.
        completion = {
            if (playing) {
                effectInfo?.also {
                    RtcEngineComponent.stopEffects(it.id)
                }
                playing = false
            } else {
                effectInfo?.also {
                    RtcEngineComponent.playEffect(it.effectPath, it.id, true)
                }
                playing = true
            }
        }
    }

    fun setEffectPlayFinished(soundId: Int) {
        effectInfo?.also {
            // Finish reports for other ids are ignored, so an older effect finishing does not
            // clear the flag for the current one.
            if (it.id == soundId) {
                playing = false
            }
        }
    }

    fun setupEffectFloatView(effect: EffectInfo?) {
        // The previous effect stops even when effect is null, but effectInfo keeps pointing to it.
        effectInfo?.also {
            RtcEngineComponent.stopEffects(it.id)
        }
        if (effect == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.marqueeTextView.isSelected = true
            // Layouts with isRtl true show nameAr.
            binding.marqueeTextView.text = if (isRtl) effect.nameAr else effect.name
            ImageLoadUtils.loadAvatar(context, effect.iconUrl, binding.floatImageView)
            RtcEngineComponent.playEffect(effect.effectPath, effect.id, true)
            effectInfo = effect
            playing = true
        }
    }

}
