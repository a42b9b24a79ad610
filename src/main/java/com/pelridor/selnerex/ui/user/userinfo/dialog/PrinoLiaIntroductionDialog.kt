/*
 * Bottom sheet dialog that introduces the gift wall and lets the user turn the namespace gift on
 * or off. It is built through create from a PreloadModel, which decides whether the switch section
 * is visible and which checkbox starts checked. onCreate inflates the layout and sets up the
 * listeners. Each row and each checkbox leads to enable or disable. Those steps update both boxes,
 * notify the delegate, send the switch request and close the dialog.
 */
package com.pelridor.selnerex.ui.user.userinfo.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogPrinoLiaIntroductionBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 礼物墙介绍
 *
 */
class PrinoLiaIntroductionDialog private constructor(
    context: Context,
    private val preloadModel: PreloadModel
) :
    BaseBottomSheetDialog(
        context, R.style.WallOfFameBottomSheetDialog,
        R.dimen.dialog_sheet_bottom_wall_of_fema
    ) {
    /**
     * Assigned in onCreate. Calling getContentView before onCreate throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var binding: DialogPrinoLiaIntroductionBinding
    /**
     * Nullable, and every call through it uses a safe call, so an unset delegate just skips the
     * notifications.
     */
    var delegate: SwitchNamespaceGiftStatusDialogDelegate? by DelegateFactory.propertyDelegate()

    override fun getContentView(): View = binding.root

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = this
        binding = DialogPrinoLiaIntroductionBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Wraps the layout's subtitle text in dashes, so "Gift Wall" becomes "— Gift Wall —".
        binding.subtitleTextView.text = "— ${binding.subtitleTextView.text} —"
        binding.dismissImageView.setOnClickListener(dialog::onCloseClick)
        binding.globalLinearLayout.setOnClickListener(dialog::onEnableClick)
        binding.openCheckBox.setOnClickListener(dialog::onEnableCheckClick)
        binding.currentCountryLayout.setOnClickListener(dialog::onDisableClick)
        binding.closeCheckBox.setOnClickListener(dialog::onDisableCheckClick)
        if (preloadModel.canSwitchNamespace) {
            binding.switchNamespaceContainer.visibility = View.VISIBLE
        } else {
            binding.switchNamespaceContainer.visibility = View.GONE
        }
        // Only one box is checked here. The other keeps its state from the inflated layout.
        if (preloadModel.namespaceGiftEnabled) {
            binding.openCheckBox.isChecked = true
        } else {
            binding.closeCheckBox.isChecked = true
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The row and its checkbox both call the same action, so tapping either one gives the same
     * result.
     */
    private fun onEnableClick(view: View) {
        enablePrinoLia()
    }

    private fun onEnableCheckClick(view: View) {
        enablePrinoLia()
    }

    private fun onDisableClick(view: View) {
        disablePrinoLia()
    }

    private fun onDisableCheckClick(view: View) {
        disablePrinoLia()
    }

    /**
     * The delegate hears false right away, before the server answers, and the dialog closes
     * without waiting for the request.
     */
    private fun disablePrinoLia() {
        binding.openCheckBox.isChecked = false
        binding.closeCheckBox.isChecked = true
        delegate?.onGiftStatusChanged(false)
        switchNamespaceGift(false)
        dismiss()
    }

    private fun enablePrinoLia() {
        binding.openCheckBox.isChecked = true
        binding.closeCheckBox.isChecked = false
        delegate?.onGiftStatusChanged(true)
        switchNamespaceGift(true)
        dismiss()
    }

    /**
     * On success the delegate is told the same value a second time. On failure the error is only
     * logged, so the delegate keeps the value it was already given.
     */
    private fun switchNamespaceGift(enabled: Boolean) {
        UserService.shared.switchNamespaceGift(enabled).subscribeResult({
            LogUtil.d(it.message)
            delegate?.onGiftStatusChanged(enabled)
        }, { LogUtil.e(it.localizedMessage) }).addTo(CompositeDisposable())
    }

    /**
     * The constructor is private, so this is the only way to build the dialog.
     */
    companion object {
        fun create(
            context: Context,
            preloadModel: PreloadModel
        ) = PrinoLiaIntroductionDialog(context, preloadModel)
    }
}
