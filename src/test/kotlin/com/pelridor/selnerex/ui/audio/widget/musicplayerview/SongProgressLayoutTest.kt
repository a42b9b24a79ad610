/*
 * Builds the music player's progress row in a themed AppCompatActivity and checks the times it
 * shows after one progress event on the engine's event flow, reading the views through the
 * layout's private binding.
 */
package com.pelridor.selnerex.ui.audio.widget.musicplayerview

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SongProgressBinding
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.PlayerCoreImpl
import com.pelridor.xchat_framework.coremanager.CoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room music player's progress row: the engine's position event moves the clock that shows the time played. */
@RunWith(RobolectricTestRunner::class)
class SongProgressLayoutTest {

    @Test
    fun thePlayedTimeGoesToTheCurrentClockAndTheSongsLengthToTheTotal() {
        // Registered before the layout is made, so any IPlayerCore asked of CoreFactory is a
        // PlayerCoreImpl.
        CoreFactory.register(IPlayerCore::class.java, PlayerCoreImpl::class.java)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the AppCompat views inflate with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val layout = SongProgressLayout(activity, null)
        val binding = SongProgressLayout::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(layout) as SongProgressBinding

        // no song is loaded, so its length reads 0
        RtcEngineComponent.eventFlow.tryEmit(RtcEngineComponent.HANDLE_EVENT_MUSIC_PROGRESS_UPDATED to 65_000L)
        // The event is handled on the main looper and idle() runs it; 65,000 ms is 65 seconds, one
        // minute and five, shown as 01:05.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:05", binding.currentTimeText.text.toString())
        assertEquals("00:00", binding.totalTimeText.text.toString())
    }
}
