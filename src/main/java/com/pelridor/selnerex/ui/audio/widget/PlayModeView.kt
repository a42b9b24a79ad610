/*
 * Image button that shows and cycles the playback mode, storing it in the default MMKV instance
 * under "keyOfPlayMode" as the enum ordinal. Each tap advances to the next PlayMode, wrapping to
 * LIST_LOOP after the last one, swaps the icon, saves the mode and then tells the delegate. Reads
 * come straight from storage, so every PlayModeView and the companion functions share one value.
 */
package com.pelridor.selnerex.ui.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.mmkv.MMKV
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.WeakReferenceDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.player.bean.PlayMode

class PlayModeView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    companion object {

        /**获取当前播放模式。默认是列表循环*/
        fun loadPlayMode() = PlayMode.values()[MMKV.defaultMMKV().getInt("keyOfPlayMode", PlayMode.LIST_LOOP.ordinal)]

        /**保存当前播放模式*/
        fun savePlayMode(mode: PlayMode) {
            MMKV.defaultMMKV().putInt("keyOfPlayMode", mode.ordinal)
        }
    }

    /**
     * The getter re-reads MMKV on every access, so the backing field is never returned; the setter
     * writes the field and storage.
     */
    var currentPlayMode: PlayMode = PlayMode.LIST_LOOP
        get() {
            return loadPlayMode()
        }
        set(value) {
            field = value
            savePlayMode(value)
        }

    private val delegateHolder: WeakReferenceDelegate<PlayModeViewDelegate?> = createEmptyWeakDelegate()
    var delegate by delegateHolder

    /**
     * Indexed by PlayMode ordinal, so the order must follow PlayMode's declaration and cover each
     * of its values.
     */
    private val modeIcons = arrayOf(
        R.drawable.ic_room_music_play_mode_list_loop,
        R.drawable.ic_room_music_play_mode_single_loop,
        R.drawable.ic_room_music_play_mode_list_random
    )


    init {
        currentPlayMode = loadPlayMode()
        setImageResource(modeIcons[currentPlayMode.ordinal])
        setOnClickListener(this::onModeClicked)
    }

    private fun onModeClicked(view: View) {
        cycleMode()

        delegate?.onPlayModeChanged(currentPlayMode)
    }

    /**
     * E.g. if PlayMode has three values, ordinal 0 goes to 1, 1 goes to 2, and 2 wraps to
     * LIST_LOOP.
     */
    private fun cycleMode() {
        if (currentPlayMode.ordinal < PlayMode.values().size - 1) {
            val next = currentPlayMode.ordinal + 1
            currentPlayMode = PlayMode.values()[next]
            setImageResource(modeIcons[currentPlayMode.ordinal])
        } else {
            currentPlayMode = PlayMode.LIST_LOOP
            setImageResource(modeIcons[currentPlayMode.ordinal])
        }
        savePlayMode(currentPlayMode)
    }

}
