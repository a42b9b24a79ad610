/*
 * Adapts the animation player's listener so that both a playback failure and a normal completion
 * call onEffectFinished on the owning GiftEffectView. The remaining callbacks do nothing.
 */
package com.pelridor.selnerex.ui.widget

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class GiftEffectListener internal constructor(
    private val giftEffectView: GiftEffectView
) : IAnimListener {

    override fun onFailed(errorType: Int, errorMsg: String?) {
        giftEffectView.onEffectFinished()
    }

    override fun onVideoComplete() {
        giftEffectView.onEffectFinished()
    }

    /**
     * Always returns true, accepting every config the player reports.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    override fun onVideoDestroy() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoStart() {
    }
}
