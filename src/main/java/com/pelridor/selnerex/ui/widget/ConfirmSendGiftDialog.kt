/*
 * Shows a centered popup that asks the user to confirm sending a gift. onCreate builds the title
 * by putting the gift title and price into a string resource and parsing the result as HTML. It
 * then wires up the cancel button, the confirm button and the "don't remind" check box. Ticking
 * the box only changes notTipsChecked, and the flag is written under "sendGiftTips" only when
 * confirm is clicked while the box is ticked. Cancel logs an event and dismisses without calling
 * the delegate.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs

@SuppressLint("ViewConstructor")
class ConfirmSendGiftDialog(
    context: Context,
    private val uiModel: ConfirmSendGiftUIModel
) : CenterPopupView(context) {

    /**
     * The caller sets this before showing the dialog. It is read with a null check, so a dialog
     * with no delegate still logs and dismisses on confirm.
     */
    var delegate by createEmptyWeakDelegate<ConfirmSendGiftDialogDelegate>()
    /**
     * Follows the check box and starts as false, so confirming without touching the box stores
     * nothing.
     */
    private var notTipsChecked = false

    private fun onCancelClicked() {
        StatisticManager.get().onEvent("click_confirm_send_gift_dialog_cancel")
        dismiss()
    }

    private fun onConfirmClicked() {
        // onConfirm fires on every confirm click, before the tip flag is stored and before dismiss().
        delegate?.onConfirm()
        StatisticManager.get().onEvent("click_confirm_send_gift_dialog_confirm")
        if (notTipsChecked) {
            // 选择不再提醒
            MmkvPrefs.putSafely("sendGiftTips", notTipsChecked)
            StatisticManager.get().onEvent("click_confirm_send_gift_dialog_close_tips")
        }
        dismiss()
    }

    private fun handleCancelClick(view: View) {
        onCancelClicked()
    }

    private fun handleConfirmClick(view: View) {
        onConfirmClicked()
    }

    private fun handleNotTipsChanged(box: SmoothCheckBox, isChecked: Boolean) {
        notTipsChecked = isChecked
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_send_gift
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        getPopupContentView().apply {
            findViewById<AppCompatTextView>(R.id.title_text_view).text =
                Html.fromHtml(this@ConfirmSendGiftDialog.context.getString(R.string.confirm_send_all_gift_tips, uiModel.title, uiModel.price))
            findViewById<AppCompatTextView>(R.id.cancel_drawable_text_view).setOnClickListener { view -> handleCancelClick(view) }
            findViewById<AppCompatTextView>(R.id.confirm_drawable_text_view).setOnClickListener { view -> handleConfirmClick(view) }
            findViewById<SmoothCheckBox>(R.id.not_tips_smooth_check_box).setOnCheckedChangeListener { box, isChecked -> handleNotTipsChanged(box, isChecked) }
        }
    }

}
