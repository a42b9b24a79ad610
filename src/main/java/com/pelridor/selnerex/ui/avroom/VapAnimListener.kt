/*
 * Tracks one VAP background animation for the room activity: running marks whether playback is
 * still wanted, and currentVapPath names the file in play. A failure clears running; completion
 * clears the path and, while the activity is not destroyed and running is set, restores the room's
 * stored background.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.lifecycle.Lifecycle

import com.qualerix.library_utils.log.LogUtil
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.pelridor.xchat_core.manager.AvRoomDataManager

class VapAnimListener(private val activity: AVRoomActivity) : IAnimListener {
    var running: Boolean = false
    var currentVapPath: String? = null

    /**
     * Uses string equality, so a null currentVapPath matches no path.
     */
    fun isCurrentVap(vap: String): Boolean {
        return vap == currentVapPath
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        running = false
    }

    override fun onVideoStart() {}

    override fun onVideoRender(frameIndex: Int, config: AnimConfig) {}

    override fun onVideoComplete() {
        LogUtil.d("AbstractMvpActivity", "vap onVideoComplete")
        currentVapPath = null
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED && running) {
            AvRoomDataManager.get().getCurrentRoomInfo()?.let { roomInfo ->
                activity.refreshRoomBackground(roomInfo.background)
            }
        }
    }

    override fun onVideoDestroy() {}

    /**
     * Keeps the interface's default handling of the configuration.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }
}
