/*
 * Shows a 200 dp bottom sheet that lets the signed-in user control their own mic connection: hang
 * up, flip the camera, or mute their audio. The caller sets the owner-mute state, whether flip is
 * shown, and a dismiss callback before the view is created; bindContent reads the flip flag once.
 * A muteState of 1 means the owner has muted this user: the local mute switch is then blocked and
 * the icon stays muted. Otherwise the icon follows the engine's global muteAudio flag. The dismiss
 * callback runs from onDestroy.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.manager.AgoraRtcEngine
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.ToastUtils2

class UserMenuDialog : BaseStatusDialogFragment() {
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableDefault(): Boolean {
        return true
    }

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(ScreenUtil2.screenWidth, dpToPx(200))
    }

    lateinit var binding: MicConnectUserControlView

    val viewModel by viewModels<MicConnectViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private var muteState: Int = 0 // 1: muted by owner
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Controls both the flip button and its label; it is applied only in bindContent.
     */
    private var flipVisible = false

    override fun findPresetView(container: ViewGroup?): View {
        return MicConnectUserControlView(container!!.context).also {
            binding = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    fun bindContent() {
        with(binding) {
            flip.isVisible = flipVisible
            flipText.isVisible = flipVisible
            cancel.setOnClickListener {
                dismiss()
            }
            hangUp.setOnClickListener {
                // The uid comes from the cached login info and is converted to Int; the !! throws
                // if no user is cached.
                val userId = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid?.toInt()!!
                viewModel.quitMicConnect(userId)
                dismiss()
            }
            flip.setOnClickListener {
                AgoraRtcEngine.mRtcEngine.switchCamera()
            }
            mute.setOnClickListener {
                // When the owner has muted this user, the user cannot unmute, so only a tip is
                // shown and the audio is left unchanged.
                if (muteState == 1) {
                    ToastUtils2.showLong(getString(R.string.video_room_mic_connect_tips_mute_mic_by_owner))
                    return@setOnClickListener
                }
                // Flips the global engine mute flag; refreshMuteIcon then reads muteAudio back, so
                // the icon shows what the engine reports.
                RtcEngineComponent.setMute(!RtcEngineComponent.muteAudio)
                refreshMuteIcon()
            }
            refreshMuteIcon()
        }
    }
    fun setMuteState(state: Int) {
        this.muteState = state
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setFlipVisible(flipVisible: Boolean) {
        this.flipVisible = flipVisible
    }

    /**
     * The owner mute (state 1) comes first and always gives the muted icon; otherwise the icon
     * follows RtcEngineComponent.muteAudio.
     */
    private fun refreshMuteIcon() {
        // 自己麦上状态
        if (muteState == 1) {
            binding.mute.setImageResource(R.drawable.icon_video_room_mic_connect_control_mute)
            return
        }
        if (RtcEngineComponent.muteAudio) {
            binding.mute.setImageResource(R.drawable.icon_video_room_mic_connect_control_mute)
        } else {
            binding.mute.setImageResource(R.drawable.icon_video_room_mic_connect_control_mute_selected)
        }
    }

    override fun onDestroy() {
        // This runs in onDestroy, so it fires however the dialog closes, including a tap outside;
        // clearing it drops the reference so it cannot fire again.
        dismissCallback?.invoke()
        dismissCallback = null
        super.onDestroy()
    }
}
