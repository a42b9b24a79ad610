/*
 * A bold text strip that announces other members entering the room. While the host activity is
 * resumed, it listens to chat room events and keeps only member-in notifications that come from
 * other accounts and are not marked stealth. It turns each of these into a tip. Each tip slides
 * up, holds and fades out through a single sequential AnimatorSet. Tips that arrive mid-animation
 * wait in a deque, and the next one starts after the set ends. onStop pauses listening,
 * setDisabled drops pending tips, and detaching from the window disposes subscriptions for good.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.welcometoroomtips

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import anim.SimpleAnimationListener
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import couple.CoupleListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import schedulers.RxSchedulers
import java.util.ArrayDeque
import java.util.Deque

class WelcomeToRoomTipsView(context: Context) : AppCompatTextView(context), Animator.AnimatorListener,
    DefaultLifecycleObserver {

    /**
     * Pending tips: showTip adds at the tail and onAnimationEnd polls the head, so tips are shown
     * first-in first-out.
     */
    var stack: Deque<WelcomeTipUiModel> = ArrayDeque()
    /**
     * While true, isStealthEnter rejects every incoming event.
     */
    var showJalbeTecStep1 = false
    /**
     * Changed only through setDisabled; it blocks both new events and showTip.
     */
    private var disabled = false
    /**
     * Holds the event subscription. onStop clears it so onResume can subscribe again, while
     * detaching disposes it, after which anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()

    companion object {
        const val hiddenVisibility = View.GONE
    }

    /**
     * Receives the current tip's tag when a fully shown tip is clicked.
     */
    var delegate: WelcomeToRoomTipsViewDelegate? by DelegateFactory.create<WelcomeToRoomTipsView, WelcomeToRoomTipsViewDelegate?>()

    /**
     * Last step of animatorSet, fading alpha from 1 to 0 over 500 ms; the lazy value is created as
     * soon as animatorSet is built, because the set refers to it.
     */
    val outAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            this, "alpha",
            1f, 0f
        ).apply {
            duration = 500L
        }
    }

    /**
     * Attached only to the slide-in step, so CoupleListItem.onTipFinished runs when a tip finishes
     * arriving, and only inside an AVRoomActivity; all three overloads do the same.
     */
    private val animatorListener = object : SimpleAnimationListener {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            val activity = context
            if (activity is AVRoomActivity) {
                CoupleListItem.onTipFinished(this@WelcomeToRoomTipsView)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            val activity = context
            if (activity is AVRoomActivity) {
                CoupleListItem.onTipFinished(this@WelcomeToRoomTipsView)
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            val activity = context
            if (activity is AVRoomActivity) {
                CoupleListItem.onTipFinished(this@WelcomeToRoomTipsView)
            }
        }
    }

    /**
     * Runs 500 + 2400 + 500 = 3400 ms in total: the view slides from Dimens.screenWidth pixels
     * below up to its place, holds, then fades out.
     */
    private val animatorSet = AnimatorSet().apply {
        val animator1 = ObjectAnimator.ofFloat(
            this@WelcomeToRoomTipsView,
            "translationY",
            Dimens.screenWidth.toFloat(),
            0F
        ).apply { duration = 500L }
        animator1.addListener(animatorListener)
        // Moving translationY from 0 to 0 changes nothing; this step only supplies the 2400 ms
        // hold between slide-in and fade.
        val animator2 = ObjectAnimator.ofFloat(this@WelcomeToRoomTipsView, "translationY", 0f, 0f).apply {
            duration = 2400L
        }
        playSequentially(animator1, animator2, outAnimator)
        // The view listens to the whole set, so its onAnimationEnd advances the queue.
        addListener(this@WelcomeToRoomTipsView)
    }

    init {
        val dimens = Dimens

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        setPadding(dimens.dp8, dimens.dp8, dimens.dp8, dimens.dp8)
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        setTextColor(DrawableUtils.getColor(resources, R.color.color_e2e2e2))
        textDirection = View.TEXT_DIRECTION_LOCALE
        textSize = 13f
        typeface = Typeface.DEFAULT_BOLD
        visibility = hiddenVisibility
        // Posted so the context check runs after construction; outside an AVRoomActivity nothing
        // is registered, so onResume never runs and no events are received.
        post { registerLifecycleObserver() }
        setOnClickListener {
            // Only forward clicks while the tip is fully shown
            if (alpha == 1f) {
                delegate?.onTipClick(tag)
            }
        }
    }

    private fun registerLifecycleObserver() {
        val activity = context as? AVRoomActivity ?: return
        activity.lifecycle.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending tips are dropped, and dispose() stops all current and later subscriptions in
        // this container.
        stack.clear()
        disposables.dispose()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // isStealthEnter reads isEnabled, so events are accepted only between onResume and onStop.
        isEnabled = true
        // Keeps enter events that pass the filters, maps them to UI models and delivers them to
        // showTip on the main thread; onStop clears this subscription before the next resume adds
        // another.
        val disposable = IMNetEaseManager.get().getChatRoomEventObservable()
            .l()
            .filter(this::isRoomEnterEvent)
            .filter(this::isStealthEnter)
            .map(this::toUiModel)
            .subscribeOn(RxSchedulers.io())
            .observeOn(getMainThreadScheduler())
            .subscribe(this::onUiModel)
        disposable.addTo(disposables)
    }

    /**
     * Only event code 3 passes on to the other filters.
     */
    private fun isRoomEnterEvent(it: RoomEvent) = it.getEvent() == 3

    /**
     * Accepts only when the view is enabled and not disabled, showJalbeTecStep1 is false, and the
     * message is a notification from another account with a member-in attachment. The sender
     * extension must also hold intoRoomStealth as 0 or not at all; a missing extension map rejects
     * the event, and a missing fromAccount is checked as account 0.
     */
    private fun isStealthEnter(roomEvent: RoomEvent) =
        !disabled &&
                isEnabled &&
                !showJalbeTecStep1 &&
                roomEvent.chatRoomMessage != null &&
                !AvRoomDataManager.get().isMySelf(roomEvent.chatRoomMessage?.fromAccount?.toLong() ?: 0L) &&
                roomEvent.chatRoomMessage?.msgType == MsgTypeEnum.notification &&
                ((roomEvent.chatRoomMessage?.attachment as? ChatRoomNotificationAttachment)?.type
                        == NotificationType.ChatRoomMemberIn) &&
                (roomEvent.chatRoomMessage
                    ?.chatRoomMessageExtension
                    ?.senderExtension
                    ?.let { (it["intoRoomStealth"] ?: 0) == 0 } ?: false)


    /**
     * The !! holds because isStealthEnter already rejected events with a null message.
     */
    private fun toUiModel(it: RoomEvent) = WelcomeTipUiModel.fromMessage(it.chatRoomMessage!!)

    private fun onUiModel(uiModel: WelcomeTipUiModel) = showTip(uiModel)

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Turning isEnabled off makes isStealthEnter reject events until the next onResume.
        isEnabled = false
        // clear() drops the subscription but leaves the container usable for the next onResume.
        disposables.clear()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Runs when the whole set ends, including after a cancel. The view is hidden, then the oldest
     * queued tip is posted so the set finishes its end callbacks before it starts again.
     */
    override fun onAnimationEnd(animation: Animator) {
        visibility = hiddenVisibility
        stack.poll()?.let { next -> post { showTip(next) } }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
        // The queue is cleared before cancel because cancelling fires onAnimationEnd, which would
        // otherwise post the next tip.
        if (disabled) {
            stack.clear()
            animatorSet.cancel()
        }
        // Hidden in both cases; re-enabling shows nothing until the next showTip.
        visibility = hiddenVisibility
    }

    fun showTip(uiModel: WelcomeTipUiModel) {
        // New tips are dropped once more than 20 are waiting: at size 20 one more is queued,
        // making 21, and at 21 the next is ignored.
        if (stack.size > 20) {
            return
        }
        if (disabled) {
            visibility = hiddenVisibility
            return
        }
        visibility = View.VISIBLE
        // While a tip animates, the new one waits in the queue and the view stays visible.
        if (animatorSet.isRunning) {
            stack.add(uiModel)
            return
        }
        setText(uiModel.text)
        // This tag is what a click forwards to the delegate.
        tag = uiModel.tag
        isClickable = uiModel.clickable
        animatorSet.start()
    }
}
