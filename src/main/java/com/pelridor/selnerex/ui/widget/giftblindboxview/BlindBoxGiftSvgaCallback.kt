/*
 * Starts the blind box animation partway through the launch SVGA; every other callback does
 * nothing.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

import com.opensource.svgaplayer.SVGACallback

class BlindBoxGiftSvgaCallback(private val view: BlindBoxGiftEffectView) : SVGACallback {

    override fun onFinished() {
        //no-op
    }

    override fun onStep(frame: Int, percentage: Double) {
        // Past 55% of playback the flag stops later frames from starting it again; the image
        // view's tag must hold a BlindBoxGiftEffectUIModel or the cast throws.
        if (percentage > 0.55) {
            if (!view.displayBlindBoxGift) {
                view.displayBlindBoxGift = true
                view.playBlindBoxAnimation(view.peekSvgaImageView().tag as BlindBoxGiftEffectUIModel)
            }
        }
    }

    override fun onPause() {
        //no-op
    }

    override fun onRepeat() {
        //no-op
    }
}
