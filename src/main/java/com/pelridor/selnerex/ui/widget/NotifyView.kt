/*
 * Shows a top-of-screen invite notice with an avatar, a message chosen by room type, an enter
 * button and a close button. The notice dismisses itself 10 seconds after each resume unless the
 * user acts first. While it is shown, the enter button shakes and pulses without end. Arguments
 * from newInstance are read in handleArguments, the views are bound in initView, and then
 * initData3 and initEvents fill in the text and the click handling. Enter opens AVRoomActivity for
 * the stored user id and room type. Both buttons log a statistics event before dismissing.
 */
package com.pelridor.selnerex.ui.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.utils.ImageLoadUtils

class NotifyView : BaseDialogFragment() {
    private lateinit var ivAvatar: ImageView
    private lateinit var tvNick: TextView
    private lateinit var btnEnter: DrawableTextView
    private lateinit var ivClose: ImageView
    /**
     * Stays 0 when no "UID" argument is present, and is passed as is to AVRoomActivity.
     */
    private var userId = 0L
    private var avatarUrl: String = ""
    /**
     * Defaults to 3, the same fallback that handleArguments uses when "ROOM_TYPE" is missing.
     */
    private var roomType: Int = 3
    private var pulseAnimator: ObjectAnimator? = null
    private var title: String = ""

    companion object {
        @JvmStatic
        fun newInstance(avatar: String, title: String, uid: Long, roomType: Int): NotifyView {
            val notifyView = NotifyView()
            val bundle = Bundle()
            bundle.putString("AVATAR", avatar)
            bundle.putString("TITLE", title)
            bundle.putLong("UID", uid)
            bundle.putInt("ROOM_TYPE", roomType)
            notifyView.arguments = bundle
            return notifyView
        }
    }

    override fun initData3() {
        // Only room type 6 gets the video-room wording. Any other value, including the default 3,
        // gets the general invite text.
        val content = if (roomType == 6){
            getString(R.string.invite_notify_content_video_room)
        }else{
            getString(R.string.invite_notify_content)
        }
        tvNick.text = content
        ImageLoadUtils.loadAvatar(context, avatarUrl, ivAvatar, true)
    }

    override fun onDestroyView() {
        // Drops the pending auto-dismiss message so that dismiss is not called after the view is
        // gone. The animator runs forever, so it has to be cancelled here.
        handler.removeCallbacksAndMessages(null)
        pulseAnimator?.let {
            btnEnter.clearAnimation()
            it.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Bound to the main looper, and it dismisses on any message. The only message sent is the
     * delayed one posted from onResume.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dismiss()
        }
    }

    /**
     * Builds one 2000 ms cycle, with keyframes at every tenth, so each step is 200 ms. Scale dips
     * to 0.9 for the first 20%, holds at 1.1 from 30% to 90%, then returns to 1. Rotation swings
     * between -3·scale and +3·scale degrees and ends at 0. With scale 1, that is ±3 degrees.
     */
    private fun createShakeAnimator(view: View, scale: Float): ObjectAnimator {

        val holder1 = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, 0.9f),
            Keyframe.ofFloat(.2f, 0.9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val holder2 = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, 0.9f),
            Keyframe.ofFloat(.2f, 0.9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val holder3 = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -3f * scale),
            Keyframe.ofFloat(.2f, -3f * scale),
            Keyframe.ofFloat(.3f, 3f * scale),
            Keyframe.ofFloat(.4f, -3f * scale),
            Keyframe.ofFloat(.5f, 3f * scale),
            Keyframe.ofFloat(.6f, -3f * scale),
            Keyframe.ofFloat(.7f, 3f * scale),
            Keyframe.ofFloat(.8f, -3f * scale),
            Keyframe.ofFloat(.9f, 3f * scale),
            Keyframe.ofFloat(1f, 0f)
        )


        return ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2, holder3)
            .setDuration(2000)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the queue before posting means each resume restarts the full 10000 ms countdown
        // instead of adding a second dismiss.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0, 10000)
        // Cancels the animator from an earlier resume, so infinite animators do not pile up on the
        // same button.
        pulseAnimator?.cancel()
        val animator = createShakeAnimator(btnEnter, scale = 1f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        pulseAnimator = animator
    }

    override fun handleArguments(arguments: Bundle?) {
        if (arguments != null) {
            // Missing keys fall back to an empty string, 0 or room type 3.
            avatarUrl = arguments.getString("AVATAR", "")
            title = arguments.getString("TITLE", "")
            userId = arguments.getLong("UID", 0)
            roomType = arguments.getInt("ROOM_TYPE", 3)
        }
    }

    override fun initView(root: View?) {
        root?.let {
            // The !! makes a missing view id fail right here, not later on first use.
            ivAvatar = it.findViewById<ImageView>(R.id.iv_avatar)!!
            btnEnter = it.findViewById<DrawableTextView>(R.id.btn_enter)!!
            ivClose = it.findViewById<ImageView>(R.id.iv_close)!!
            tvNick = it.findViewById<TextView>(R.id.nick_text_view)!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_widget_notify_view
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun initEvents() {
        // Opens the room first, then logs the event, then closes the notice.
        btnEnter.setOnClickListener {
            AVRoomActivity.launcher.start(context, userId, roomType)
            StatisticManager.get().onEvent("home_room_msg_invite_fans_enter")
            dismiss()
        }
        ivClose.setOnClickListener {
            StatisticManager.get().onEvent("home_room_msg_invite_fans_dismiss")
            dismiss()
        }
    }

    override fun getWindowAnimationStyle(): Int {
        return R.style.notifyViewAnimationStyle
    }

    /**
     * With dimAmount 0, the screen behind is not darkened. Assigning FLAG_NOT_FOCUSABLE replaces
     * all other window flags, so the notice takes no input focus. The platform also treats the
     * window as not touch-modal, so touches outside it reach the screen behind. The window spans
     * the full width and wraps its height.
     */
    override fun setDialogLayout(window: Window?) {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0f
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
