/*
 * Shows a bottom-anchored dialog with a newcomer's avatar and nick, and sends the NewcomerInfo
 * read from the arguments to the listener when the user agrees or disagrees. A main-thread Handler
 * runs a ten-second countdown on the disagree button, and when it runs out the dialog declines on
 * the user's behalf. Agree, disagree and timeout each notify the listener (if info and listener
 * are set) and then dismiss. onDestroyView clears pending countdown messages and the listener, so
 * no callback fires after the view is gone.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.home.NewcomerInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class BinderNewcomerDialog : BaseDialogFragment() {

    companion object {
        /**
         * info may be null; the dialog then shows no nick or avatar, and the buttons and the
         * timeout dismiss without notifying the listener.
         */
        fun create(info: NewcomerInfo?): BinderNewcomerDialog {
            val bundle = Bundle()
            bundle.putParcelable("NEWCOMER", info)

            val dialog = BinderNewcomerDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var avatarView: ImageView? = null
    private var nickView: TextView? = null
    private var disagreeButton: DrawableTextView? = null
    private var agreeButton: DrawableTextView? = null
    private var newcomerInfo: NewcomerInfo? = null
    /**
     * Seconds left before the automatic decline; the disagree button label is refreshed from this
     * value on every tick.
     */
    private var countdownSeconds = 10

    // Counts down once per second on the disagree button; when it runs out the newcomer is declined.
    private val countdownHandler = object  : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            // Trace from 10: each message lowers the count by one and posts the next one a second
            // later, so after ten messages, about ten seconds, the count hits 0 and
            // expireCountdown runs. The outer else covers a message that arrives when the count is
            // already 0.
            if (countdownSeconds > 0) {
                countdownSeconds--
                disagreeButton?.text = getString(R.string.binder_newcomer_countdown, countdownSeconds)
                if (countdownSeconds > 0) {
                    sendMessageDelayed(obtainMessage(), 1000)
                } else {
                    expireCountdown()
                }
            } else {
                expireCountdown()
            }
        }
    }

    var listener: NewcomerActionListener? = null

    private fun expireCountdown() {
        countdownSeconds = 0
        // Drops any queued tick so the handler cannot reach expireCountdown a second time.
        countdownHandler.removeCallbacksAndMessages(null)
        disagreeButton?.text = getString(R.string.binder_newcomer_countdown, countdownSeconds)
        newcomerInfo?.let { listener?.onDisagree(it) }
        dismiss()
    }

    interface NewcomerActionListener {
        fun onAgree(info: NewcomerInfo)
        fun onDisagree(info: NewcomerInfo)
    }

    private fun onDisagreeClicked(view: View) {
        newcomerInfo?.let { listener?.onDisagree(it) }
        dismiss()
    }

    private fun onAgreeClicked(view: View) {
        newcomerInfo?.let { listener?.onAgree(it) }
        dismiss()
    }

    override fun initData3() {
        newcomerInfo?.let {
            nickView?.text = it.nick
            avatarView?.let { iv ->
                ImageLoadUtils.loadAvatar(context, it.avatar, iv, true)
            }
        }
        disagreeButton?.text = getString(R.string.binder_newcomer_countdown, countdownSeconds)
        // Clearing earlier ticks first means a repeat call restarts the countdown instead of
        // running two chains that each decrement it.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.sendMessageDelayed(Message.obtain(), 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownHandler.removeCallbacksAndMessages(null)
        // Released here so the host is not held or called after the view is destroyed.
        listener = null
    }

    override fun handleArguments(bundle: Bundle?) {
        newcomerInfo = bundle?.getParcelable("NEWCOMER")
    }

    override fun initView(view: View?) {
        view?.let {
            avatarView = it.findViewById(R.id.iv_avatar)
            nickView = it.findViewById(R.id.nick_text_view)
            disagreeButton = it.findViewById(R.id.dt_disagree)
            agreeButton = it.findViewById(R.id.dt_agree)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_binder_newcomer
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvents() {
        disagreeButton?.setOnClickListener(::onDisagreeClicked)
        agreeButton?.setOnClickListener(::onAgreeClicked)
    }

    override fun getWindowAnimationStyle(): Int {
        return R.style.SelnerexWindowAnimationStyle
    }
}
