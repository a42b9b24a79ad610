/*
 * Callback through which PlayModeView reports a newly chosen play mode.
 */
package com.pelridor.selnerex.ui.audio.widget

import com.pelridor.xchat_core.player.bean.PlayMode

interface PlayModeViewDelegate {
    fun onPlayModeChanged(playMode : PlayMode)
}
