/*
 * Fetches the VAP file from cache and plays it on the animation view only while the activity is
 * alive and playback is still wanted.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.utils.effect.VAPUtil

private suspend fun AVRoomActivity.startBackgroundVap(vapPath: String) {
    VAPUtil.getCacheFile(vapPath, {
        if (!isDestroyed && !isFinishing && backgroundController.running) {
            binding.animView.startPlay(it)
        }
    }, {
        backgroundController.running = false
    })
}
