/*
 * Handles the end of an SVGA gift animation on a GiftEffectView. It marks the view as idle,
 * releases its image view, calls both of its optional finish listeners, and then hides its
 * background.
 */
package com.pelridor.selnerex.ui.widget

import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.pelridor.xchat_core.utils.release

class GiftEffectSvgaCallback internal constructor(private val giftEffectView: GiftEffectView) : SVGACallback {
    override fun onFinished() {
        LogUtil.d("GiftEffectView", "svga effect onFinished svgaImageView.clear()")
        giftEffectView.isPlaying = false
        release(giftEffectView.svgaImageView)
        if (giftEffectView.effectFinishListener != null) {
            giftEffectView.effectFinishListener!!.onFinished()
        }
        if (giftEffectView.giftSVGListener != null) {
            giftEffectView.giftSVGListener!!.onFinished()
        }
        // svgaBg is force-unwrapped, so it must be set on the view before any animation finishes.
        giftEffectView.svgaBg!!.visibility = View.GONE
    }

    /**
     * The other playback events need no handling here.
     */
    override fun onPause() {}
    override fun onRepeat() {}
    override fun onStart() {}
    override fun onStep(i: Int, v: Double) {}
    override fun onCancel() {}
    override fun onResume() {}

}
