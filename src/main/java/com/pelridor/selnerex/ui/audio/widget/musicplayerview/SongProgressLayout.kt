/*
 * Shows playback progress of the current local music as a seek bar with elapsed and total time
 * texts. It collects the engine event flow in the hosting activity's lifecycle scope and keeps
 * only position events while progressUpdateEnabled is set. Each position is turned into a
 * percentage of the track duration. SongSeekBarListener clears the flag during a drag so incoming
 * positions do not move the thumb under the user's finger.
 */
package com.pelridor.selnerex.ui.audio.widget.musicplayerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.databinding.SongProgressBinding
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class SongProgressLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Cleared by SongSeekBarListener while the user drags; the flow filter then drops position
     * events.
     */
    internal var progressUpdateEnabled = true

    private val binding: SongProgressBinding = SongProgressBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // Returning true consumes the touch, so the bar cannot be dragged while no music is
        // current.
        binding.progressBar.setOnTouchListener { _, _ ->
            return@setOnTouchListener blockTouchWithoutMusic()
        }
        val playerCore = CoreManager.getCore(IPlayerCore::class.java)
        // The view must be inflated with an AppCompatActivity context, since collection is tied to
        // that activity's lifecycle scope.
        val activity = context as AppCompatActivity
        activity.lifecycleScope.launch {
            // event 9 carries the current playback position
            RtcEngineComponent.eventFlow.filter {
                it.first == 9 && progressUpdateEnabled
            }.collect(ProgressCollector(playerCore))
        }
        binding.progressBar.setOnSeekBarChangeListener(SongSeekBarListener(this))
    }

    private fun blockTouchWithoutMusic(): Boolean {
        return CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo == null
    }

    private inner class ProgressCollector(private val core: IPlayerCore) : FlowCollector<Pair<Int, Any?>> {
        override suspend fun emit(value: Pair<Int, Any?>) {
            handleProgress(value)
        }

        private fun handleProgress(pair: Pair<Int, Any?>) {
            // While this check is true, position events are ignored and the bar and texts keep
            // their last values.
            if (core.isHappyBirthdayPlaying()) {
                return
            }
            val localMusicInfo = CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo
            val duration = (localMusicInfo?.duration ?: 0L).toDouble()
            val current = (pair.second as Long).toDouble()
            // Example: duration 200000 and position 50000 give progress 25; both values are
            // divided by 1000 before formatting, giving 200 and 50.
            binding.progressBar.setProgress((current / duration * 100).toInt(), true)
            binding.totalTimeText.text = DateTimeUtils.formatDuration((duration / 1000).toInt())
            binding.currentTimeText.text = DateTimeUtils.formatDuration((current / 1000).toInt())
        }
    }
}
