/*
 * Pauses the player when a drag on the progress bar starts. On release, it seeks to the chosen
 * fraction of the current track's duration and resumes playback.
 */
package com.pelridor.selnerex.ui.audio.widget.musicplayerview

import android.widget.SeekBar
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class SongSeekBarListener(private val layout: SongProgressLayout) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        CoreManager.getCore(IPlayerCore::class.java).pause()
        // Stops SongProgressLayout from applying position events until the drag ends.
        layout.progressUpdateEnabled = false
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            // Progress is read as a percentage: 40 on a duration of 180000 gives a target of
            // 72000.
            val rate = seekBar.progress.toDouble() / 100
            val metaData = CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo
            val duration = (metaData?.duration ?: 0L).toDouble()
            // 按进度比例计算的目标播放位置
            val targetProgress = duration * rate
            RtcEngineComponent.setMusicPlayProgress(targetProgress.toInt())
            CoreManager.getCore(IPlayerCore::class.java).playResume()
        }
        // Runs even when seekBar is null, so progress updates always restart after a drag.
        layout.progressUpdateEnabled = true
    }
}
