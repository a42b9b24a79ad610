/*
 * Bottom dialog shown while the user's mic-connect application is pending. It shows the avatar
 * from the cached logged-in user info. Cancel asks the parent-scoped MicConnectViewModel to
 * withdraw the application, and the dialog dismisses only when the view model calls back. The
 * destroy callback runs from onDestroy, so its owner learns of every close, cancelled or not.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager

class UserApplyingDialog : BaseStatusDialogFragment() {

    /**
     * Shares the parent fragment's instance, the same one the apply dialog uses.
     */
    val viewModel: MicConnectViewModel by viewModels(ownerProducer = ::requireParentFragment)

    lateinit var binding: MicConnectingView

    private var destroyCallback: (() -> Unit)? = null

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun isCancelableDefault(): Boolean = true

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(ScreenDimens.screenWidth, dpToPx(244))
    }

    override fun findPresetView(parent: ViewGroup?): View {
        binding = MicConnectingView(parent?.context!!)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // With no cached login info, the avatar view keeps its default.
        if (loginUserInfo != null) {
            ImageLoadUtils.loadAvatar(getAttachedContext(), loginUserInfo.avatar, binding.avatar, true)
        }
        binding.cancelBackground.setOnClickListener(this::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        // Dismissal waits for the view model's callback. If the callback never runs, the dialog
        // stays open.
        viewModel.cancelMicrophoneConnect {
            onCancelConfirmed()
        }
    }

    private fun onCancelConfirmed() {
        dismiss()
    }

    fun setDestroyCallback(callback: (() -> Unit)?) {
        destroyCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on any destroy, including a back press or an outside tap, since the dialog is
        // cancelable.
        destroyCallback?.invoke()
    }

}
