/*
 * Presents a full-width dialog with a transparent background and two checkbox rows for turning
 * gifts on or off in the namespace setting. onCreate inflates the binding, and onStart, which runs
 * after it, sizes the window, wires each row and checkbox to disableGift or enableGift, and checks
 * the row that matches preloadModel.isGiftEnabled. Each choice updates the checkboxes, tells the
 * delegate at once, sends the change through UserService and dismisses the dialog. The delegate
 * hears a second time when the request succeeds.
 */
package com.pelridor.selnerex.ui.user.userinfo.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.databinding.ViewControllerRegionPreferenceBinding
import com.pelridor.selnerex.utils.propertyDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.subscribeWith
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SwitchNamespaceGiftStatusDialog(context: Context, private val preloadModel: PreloadModel) :
    AppCompatDialog(context) {
    companion object {
        fun create(context: Context, preloadModel: PreloadModel): SwitchNamespaceGiftStatusDialog {
            return SwitchNamespaceGiftStatusDialog(context, preloadModel)
        }
    }

    private lateinit var binding: ViewControllerRegionPreferenceBinding

    /**
     * Receives the chosen state right after a tap and again when the server accepts it; on failure
     * the delegate gets no further call, only a log line.
     */
    var delegate: SwitchNamespaceGiftStatusDialogDelegate? by propertyDelegate()

    private fun onIntroClick(v: View) {
        showPrinoLiaIntro()
    }

    private fun onEnableClick(v: View) {
        enableGift()
    }

    private fun onEnableAltClick(v: View) {
        enableGift()
    }

    private fun onDisableClick(v: View) {
        disableGift()
    }

    private fun onDisableAltClick(v: View) {
        disableGift()
    }

    /**
     * The first row stands for disabled, so it is checked and the second is cleared by hand to
     * keep only one box selected.
     */
    private fun disableGift() {
        binding.secondCheckBox.isChecked = false
        binding.firstCheckBox.isChecked = true
        delegate?.onGiftEnabledChanged(false)
        updateGiftSwitch(false)
        dismiss()
    }

    private fun enableGift() {
        binding.secondCheckBox.isChecked = true
        binding.firstCheckBox.isChecked = false
        delegate?.onGiftEnabledChanged(true)
        updateGiftSwitch(true)
        dismiss()
    }

    private fun updateGiftSwitch(enabled: Boolean) {
        // The dialog is dismissed before this request completes, so these callbacks run after it
        // has closed and can only log or reach the delegate.
        UserService.shared.switchNamespaceGift(enabled).subscribeWith(
            onSuccess = {
                LogUtil.d(it.message)
                delegate?.onGiftEnabledChanged(enabled)
            },
            onError = {
                LogUtil.e(it.localizedMessage)
            }).addTo(CompositeDisposable())
    }

    private fun showPrinoLiaIntro() {
        val prinoLiaIntroDialog = PrinoLiaIntroductionDialog.create(context, preloadModel)
        prinoLiaIntroDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewControllerRegionPreferenceBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            attributes?.width = Dimens.instance.screenWidth
            decorView.setBackgroundColor(0x00000000)
        }
        // Listeners are attached here, after onCreate has created binding; a row's container and
        // its checkbox both lead to the same action.
        binding.firstTitleTextView.setOnClickListener(::onIntroClick)
        binding.secondContainer.setOnClickListener(::onEnableClick)
        binding.secondCheckBox.setOnClickListener(::onEnableAltClick)
        binding.firstContainer.setOnClickListener(::onDisableClick)
        binding.firstCheckBox.setOnClickListener(::onDisableAltClick)
        if (preloadModel.isGiftEnabled) {
            binding.secondCheckBox.isChecked = true
        } else {
            binding.firstCheckBox.isChecked = true
        }
    }
}
