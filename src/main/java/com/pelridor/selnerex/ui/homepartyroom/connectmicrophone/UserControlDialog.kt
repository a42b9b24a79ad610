/*
 * Shows a bottom sheet, 40% of the screen high, for acting on one user who is connected to the
 * mic: cancel, hang that user up, or switch their mute state, with their avatar and nick shown.
 * The caller sets the target id and the current mute state before the view is created, because
 * bindContent reads them only once, from onViewCreated. The user's data comes from the list in the
 * view model that this dialog shares with its parent fragment. A mute change is kept and shown
 * only after the view model's callback runs.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2

class UserControlDialog : BaseStatusDialogFragment() {
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableDefault(): Boolean {
        return true
    }

    override fun applyWindowLayout(window: Window?) {
        // Full width and 40% of the screen height; on a 2000 px tall screen the height is 800 px.
        window?.setLayout(ScreenUtil2.screenWidth, (ScreenUtil2.screenHeight * 0.4).toInt())
    }

    lateinit var binding: MicConnectControlView

    /**
     * The view model belongs to the parent fragment, so both read the same mic list;
     * requireParentFragment throws if the dialog was not shown as a child fragment.
     */
    val viewModel by viewModels<MicConnectViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private var targetUserId: Int? = null
    /**
     * Only the value 1 gives the muted icon; any other value gives the selected icon.
     */
    private var muteState: Int = 2 // 1: muted, 2: mic on

    override fun findPresetView(container: ViewGroup?): View {
        return MicConnectControlView(container!!.context!!).also {
            binding = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    fun bindContent() {
        // If no target is set, or that user is no longer in the list, this returns before any
        // listener is attached, so none of the buttons respond.
        val userId = targetUserId ?: return
        val userInfo = viewModel.micConnectListFlow.value.firstOrNull { it.uid == userId } ?: return
        with(binding) {
            cancel.setOnClickListener {
                dismiss()
            }
            hungUp.setOnClickListener {
                viewModel.quitMicConnect(userInfo.uid!!)
                dismiss()
            }
            mute.setOnClickListener {
                // 2 becomes 1 and 1 becomes 2; any other stored value also becomes 2.
                val newMuteState = if (muteState == 2) 1 else 2
                // The state and icon are not changed here, only in the callback, so the view model
                // decides when the change takes effect.
                viewModel.muteUser(userInfo.uid!!, newMuteState) {
                    muteState = newMuteState
                    refreshMuteIcon()
                }
            }
            ImageLoadUtils.loadAvatar(this@UserControlDialog.context, userInfo.avatar, avatar, true)
            name.text = userInfo.nick
            refreshMuteIcon()
        }
    }

    /**
     * Call this before the view is created; a later change is not picked up, because bindContent
     * has already run.
     */
    fun setTargetUserId(targetUserId: Int?) {
        this.targetUserId = targetUserId
    }

    fun setMuteState(state: Int) {
        this.muteState = state
    }

    private fun refreshMuteIcon() {
        binding.mute.setImageResource(
            if (muteState == 1) R.drawable.icon_video_room_mic_connect_control_mute
            else R.drawable.icon_video_room_mic_connect_control_mute_selected
        )
    }
}
