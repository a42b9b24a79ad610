/*
 * Shows a birthday-music toggle image whose background follows the player core's birthday music
 * state. The view registers itself as a CoreManager client when it is built, so
 * onHappyBirthdayMusicStateChange gets state events; unregister removes it. Clicks are throttled
 * and passed to the player core, and the image changes only when state arrives.
 */
package com.pelridor.selnerex.ui.audio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.IPlayerCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BirthdayModeMusicView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    AppCompatImageView(context, attr) {

    /**
     * This starts at construction time, so a click in the first second after the view is created
     * is also dropped.
     */
    private var lastClickTime = System.currentTimeMillis()

    companion object {
        private const val TAG = "BirthdayModeMusicView"
    }

    init {
        CoreManager.bindClient(this)

        setOnClickListener {
            LogUtil.i(TAG, "onClick")
            // For example, a click 600 ms after the last accepted one returns here and leaves
            // lastClickTime unchanged.
            if ((System.currentTimeMillis() - lastClickTime) < 1000) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()

            GlobalScope.launch(Dispatchers.IO) {
                CoreManager.getCore(IPlayerCore::class.java).onPlayBirthdayMusicClick()
            }
        }
        // Only state 1 is applied at start; any other state leaves the background unset until an
        // event arrives.
        if (CoreManager.getCore(IPlayerCore::class.java).birthdayMusicState == 1) {
            setMusicState(1)
        }
    }

    fun unregister() {
        CoreManager.removeClient(this)
    }

    fun setMusicState(state: Int) {
        // post runs the change on the UI thread, so callers on other threads can use this.
        post { updateBackground(state) }
    }

    private fun updateBackground(state: Int) {
        if (state == 1) {
            setBackgroundResource(R.drawable.ic_room_mode_birthday_music_play)
        } else {
            setBackgroundResource(R.drawable.ic_room_mode_birthday_music_stop)
        }
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onHappyBirthdayMusicStateChange(state: Int) {
        setMusicState(state)
    }
}
