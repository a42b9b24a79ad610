/*
 * Shows an entry dialog for a third-party recharge channel, filled from the shared first-charge
 * config in PurchaseService. The companion decides whether a dialog is created: a forced request
 * always gets one, otherwise one is made only after incrementShowCount has run at least once, and
 * the count then resets. show() only displays when the config's activitySwitch is true. Confirm
 * dismisses and opens the config's third-party URL in a web view, while close dismisses and, when
 * not forced, also finishes the hosting Activity.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogOtherRechargeChannelBinding
import com.pelridor.selnerex.ui.audio.dialog.CommonDialogDelegate
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * 第三方充值入口弹窗
 */
class OtherRechargeChannelDialog
constructor(
    private val _context: Context,
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogOtherRechargeChannelBinding
    private var delegate: CommonDialogDelegate? by DelegateFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOtherRechargeChannelBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // 加载数据
        PurchaseService.shared.chargeActFirstChargeConfigResponse?.screenshotThirdParty?.let {
            // 充值页面截图
            ImageLoadUtils.loadImage(context, it, binding.otherRechargeGridListImageView)
        }
        PurchaseService.shared.chargeActFirstChargeConfigResponse?.redLabelThirdParty?.let {
            ImageLoadUtils.loadImage(context, it, binding.moreFavorableImageView)
        }

        binding.confirmButton.setOnClickListener(::onThirdPartyClick)
        binding.dismissView.setOnClickListener(::onCloseClick)
    }

    // If the config is missing or activitySwitch is false or null, show does nothing, so a created
    // dialog can stay hidden.
    override fun show() {
        if (PurchaseService.shared.chargeActFirstChargeConfigResponse?.activitySwitch == true) {
            super.show()
        }
    }

    private fun onThirdPartyClick(view: View) {
        openThirdPartyChannel()
    }

    // 跳转到第三方充值渠道
    private fun openThirdPartyChannel() {
        // The dialog closes before the URL check, so with no URL it just closes and nothing opens.
        dismiss()
        val thirdPartUrl = PurchaseService.shared.chargeActFirstChargeConfigResponse?.urlThirdParty
        if (thirdPartUrl != null) {

            CommonWebViewActivity.start(context, thirdPartUrl)

        }
    }

    private fun onCloseClick(view: View) {
        onCloseClicked()
    }

    // 非强制显示时，关闭弹窗的同时关闭所在页面
    private fun onCloseClicked() {
        // forced lives in the companion, so it holds the value from the most recent create call.
        if (forced) {
            dismiss()
        } else {
            dismiss()
            (_context as? Activity)?.finish()
        }
    }

    companion object {

        // 非强制显示时的累计次数，创建弹窗后清零
        private var showCount: Int = 0

        /**
         * Shared by all instances and overwritten by each create call.
         */
        private var forced: Boolean = false

        fun incrementShowCount() {
            showCount += 1
        }

        fun create(context: Context, isForce: Boolean = false): OtherRechargeChannelDialog? {
            forced = isForce

            var dialog: OtherRechargeChannelDialog? = null
            if (isForce) {
                dialog = OtherRechargeChannelDialog(context)
            } else {
                // With a count of 2, a dialog is created and the count drops to 0; with a count of
                // 0, create returns null.
                if (showCount >= 1) {
                    showCount = 0
                    dialog = OtherRechargeChannelDialog(context)
                }
            }
            return dialog
        }
    }

}
