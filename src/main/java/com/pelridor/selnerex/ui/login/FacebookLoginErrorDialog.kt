/*
 * A centered, full-width, cancelable dialog shown after a Facebook login fails. Setting up the
 * view logs a page event. Each of its two buttons reports to the optional delegate and then
 * dismisses the dialog.
 */
package com.pelridor.selnerex.ui.login

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.filter2.ActionCallback as FacebookLoginErrorDialogDelegate
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

class FacebookLoginErrorDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): FacebookLoginErrorDialog {
            return FacebookLoginErrorDialog()
        }
    }

    /**
     * Stored through `createEmptyWeakDelegate` and set with `setListener`; if it is null, both
     * buttons only dismiss.
     */
    var _delegate by createEmptyWeakDelegate<FacebookLoginErrorDialogDelegate?>()

    fun setListener(listener: FacebookLoginErrorDialogDelegate?) {
        _delegate = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_facebook_login_error
    }

    override fun setDialogLayout(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

    override fun initView(view: View?) {
        StatisticManager.get().onEvent("from_facebook_login_failed_page")
        view?.findViewById<View>(R.id.phone_register_text_view)?.setOnClickListener {
            // The phone-register button reports `onDismiss`, not `onConfirm`, before closing.
            _delegate?.onDismiss()
            dismiss()
        }
        view?.findViewById<View>(R.id.bind_phone_number_for_fb_account_text_view)?.setOnClickListener {
            // The click event is logged before the delegate is called.
            StatisticManager.get().onEvent("click_facebook_account_bind_phone_num_button")
            _delegate?.onConfirm()
            dismiss()
        }
    }
}
