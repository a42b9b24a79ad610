/*
 * Shows a cancelable dialog with one tappable text view, which logs a click statistic, opens the
 * recharge share page and then closes the dialog. The click listener is attached only if initView
 * has already stored the view when initEvents runs.
 */
package com.pelridor.selnerex.home.dialog

import android.view.View
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

class InviteFriendDialog:BaseDialogFragment() {
    companion object {

        fun newInstance():InviteFriendDialog {
            return InviteFriendDialog()
        }

    }

    private var inviteTextView: DrawableTextView? = null

    override fun initView(view: View?) {
        // With a null root view, inviteTextView stays null and initEvents attaches no click
        // listener.
        view ?: return
        inviteTextView = view.findViewById(R.id.dt_invite)
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_invite_friend
    }

    override fun initEvents() {
        inviteTextView?.setOnClickListener {
            StatisticManager.get().onEvent("click_me_recharge_share");
            PageNavigator.openRechargeShare(context)
            dismiss()
        }
    }

}
