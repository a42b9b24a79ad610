/*
 * Bottom dialog where the user applies to join the mic by video or by voice. The request goes
 * through a MicConnectViewModel shared with the parent fragment. Voice applies at once. Video
 * first checks the camera permission, asks for it with request code 100 if it is missing, and
 * applies from onRequestPermissionsResult once it is granted. When the view model reports the
 * apply as done, the confirm callback runs once and the dialog dismisses itself; the destroy
 * callback runs from onDestroy.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx

class UserApplyDialog : BaseStatusDialogFragment() {

    /**
     * Scoped to the parent fragment so that fragment and the other mic dialogs share one instance.
     * The dialog must therefore be shown as a child of a fragment, or requireParentFragment
     * throws.
     */
    val viewModel: MicConnectViewModel by viewModels(ownerProducer = ::requireParentFragment)

    lateinit var binding: MicConnectApplyView

    private var confirmCallback: (() -> Unit)? = null

    private var destroyCallback: (() -> Unit)? = null

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun isCancelableDefault(): Boolean = true

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(ScreenDimens.screenWidth, dpToPx(300))
    }

    override fun findPresetView(parent: ViewGroup?): View {
        // Needs a non-null parent, because the view is built from the parent's context.
        binding = MicConnectApplyView(parent?.context!!)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The apply count starts at "0", formatted into the string resource.
        binding.currentNumber.text = String.format(getString(R.string.video_room_mic_connect_current_apply_number), "0")
        binding.connectTypeVideo.setOnClickListener(this::onVideoConnectClick)
        binding.connectTypeVoice.setOnClickListener(this::onVoiceConnectClick)
    }

    private fun onVideoConnectClick(view: View) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            applyConnect(1)
        } else {
            // The result comes back in onRequestPermissionsResult, which matches on the same code
            // 100.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
        }
    }

    private fun onVoiceConnectClick(view: View) {
        applyConnect(0)
    }

    // type: 1 = video, 0 = voice
    private fun applyConnect(type: Int) {
        // The view model calls this lambda when the apply completes.
        viewModel.applyMicrophoneConnect(type) {
            onApplyDone()
        }
    }

    private fun onApplyDone() {
        confirmCallback?.invoke()
        // Cleared after the call so the confirm callback runs at most once, even if completion is
        // reported again.
        confirmCallback = null
        dismiss()
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    fun setDestroyCallback(callback: (() -> Unit)?) {
        destroyCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether the dialog closed after a confirm or was cancelled.
        destroyCallback?.invoke()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Empty results from an interrupted request, or a denial, leave the dialog open and
            // nothing is applied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                applyConnect(1)
            }
        }
    }

}
