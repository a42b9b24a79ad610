/*
 * Shows a bottom dialog about one newcomer, whose data arrives as a Parcelable argument and fills
 * the nickname and avatar. The close button logs a statistic event and dismisses. The say-hello
 * button logs another event, opens a one-to-one chat with the newcomer's uid and then dismisses.
 * All view fields are nullable, so a missing view is skipped rather than failing.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.NimUIKit
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.home.NewcomerInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.utils.ImageLoadUtils

class NewcomerLeaveDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(data: NewcomerInfo?) = NewcomerLeaveDialog().apply {
            arguments = Bundle().apply {
                putParcelable("NEWCOMER", data)
            }
        }
    }

    private var newcomerInfo: NewcomerInfo? = null

    override fun handleArguments(args: Bundle?) {
        // Null arguments or a missing key leave this null, and then initData3 fills nothing.
        newcomerInfo = args?.getParcelable("NEWCOMER")
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_newcomer_leave

    override fun getGravity(): Int = Gravity.BOTTOM

    private var closeView: ImageView? = null
    private var nickView: TextView? = null
    private var avatarView: ImageView? = null
    private var sayHelloView: DrawableTextView? = null

    private fun onCloseClick(v: View) {
        StatisticManager.get().onEvent("click_new_guide_leave_close")
        dismiss()
    }

    private fun onSayHelloClick(v: View) {
        // With no newcomer data, neither the event nor the chat happens, but the dialog still
        // closes.
        newcomerInfo?.let {
            StatisticManager.get().onEvent("click_new_guide_leave_chat")
            // The numeric uid is passed to the chat as a string.
            NimUIKit.startP2PSession(context, it.uid.toString())
        }
        dismiss()
    }

    override fun initView(contentView: View?) {
        contentView?.let {
            // A missing id leaves the field null; the safe calls in initEvents and initData3 then
            // skip that view.
            avatarView = it.findViewById(R.id.iv_avatar)
            nickView = it.findViewById(R.id.nick_text_view)
            closeView = it.findViewById(R.id.iv_close)
            sayHelloView = it.findViewById(R.id.dt_say_hello)
        }
    }

    override fun initEvents() {
        closeView?.setOnClickListener(::onCloseClick)
        sayHelloView?.setOnClickListener(::onSayHelloClick)
    }

    override fun setDialogLayout(window: Window?) {
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initData3() {
        newcomerInfo?.let {
            nickView?.text = it.nick
            avatarView?.let { avatar ->
                ImageLoadUtils.loadAvatar(context, it.avatar, avatar, true)
            }
        }
    }

    override fun getWindowAnimationStyle(): Int = R.style.SelnerexWindowAnimationStyle

}
