/*
 * Shows a dialog that sends the user to a third-party recharge page taken from PurchaseService's
 * cached first-charge config. Callers record a trigger with incrementShowCount, and create then
 * returns a dialog only if a trigger was recorded, unless dismissOnly is requested. show displays
 * it only when the config's activity switch is on, and closing either just dismisses or also
 * finishes the host Activity.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.OtherRechargeChannelDialogBinding
import app.dialog2.PresentationDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.audio.dialog.CommonDialogDelegate
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.utils.ImageLoadUtils

class ThirdPartyPaymentDialog(private val _context: Context) : PresentationDialog(
    _context, R.style.FallAnimationCommonDialog
) {
    companion object {
        /**
         * Shared across all instances; any count above zero allows one create call, which resets
         * the count.
         */
        private var showCount = 0
        var dismissOnly = false

        // Always creates the dialog when dismissOnly is set; otherwise only after a recorded trigger, which is consumed
        fun create(
            context: Context,
            dismissOnly: Boolean = false
        ): ThirdPartyPaymentDialog? {
            // Stored in the companion, so it is shared: the flag set by the latest create call
            // governs closeDialog for every open instance.
            this.dismissOnly = dismissOnly

            if (dismissOnly) {
                return ThirdPartyPaymentDialog(context)
            }

            if (showCount < 1) {
                return null
            } else {
                showCount = 0
            }

            return ThirdPartyPaymentDialog(context)
        }

        fun incrementShowCount() {
            showCount += 1
        }
    }

    private lateinit var binding: OtherRechargeChannelDialogBinding

    private var delegate: CommonDialogDelegate? by createEmptyWeakDelegate()

    private fun openThirdPartyPayment() {
        StatisticManager.get().onEvent("click_third-party_payment_pop-up_button")
        // The dialog is dismissed before the web page opens; when the config has no URL, the click
        // only closes it.
        dismiss()
        val response = PurchaseService.shared.chargeActFirstChargeConfigResponse
        response?.urlThirdParty?.let {
            CommonWebViewActivity.start(context, it);
        }
    }

    private fun closeDialog() {
        if (dismissOnly) {
            dismiss()
            return
        }
        // Outside dismissOnly mode, closing also finishes the hosting Activity when the context is
        // one; any other context is only dismissed.
        dismiss()
        (_context as? Activity)?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherRechargeChannelDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        PurchaseService.shared.chargeActFirstChargeConfigResponse?.screenshotThirdParty?.let {
            ImageLoadUtils.loadImage(context, it, binding.channelIcon)
        }
        PurchaseService.shared.chargeActFirstChargeConfigResponse?.redLabelThirdParty?.let {
            ImageLoadUtils.loadImage(context, it, binding.closeImage)
        }

        // 跳转第三方支付按钮
        binding.confirmButton.setOnClickListener {
            openThirdPartyPayment()
        }

        // 关闭按钮
        binding.dividerView.setOnClickListener {
            closeDialog()
        }
    }

    override fun show() {
        val isSwitchOn = PurchaseService.shared.chargeActFirstChargeConfigResponse?.activitySwitch
            ?: false
        // The view event is logged before the switch check, so it is recorded even when the dialog
        // stays hidden; a missing config counts as switched off.
        StatisticManager.get().onEvent("view_third-party_payment_pop-up")

        if (isSwitchOn) {
            super.show()
        }
    }
}
