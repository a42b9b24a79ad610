/*
 * Shows a pill-shaped banner with a text and a welcome button, one room-entry tip at a time, to
 * room owners and admins. subscribeRoomEvents filters chat room events down to non-stealth
 * member-in notifications from other users, maps each to a WelcomeToRoomTipsUIModel and hands it
 * to showUiModel on the main thread. showUiModel either binds the model and starts a slide-in,
 * hold and fade-out animation, or queues the model in stack while an animation runs. When the
 * animation ends, showNextTip takes the oldest queued model or hides the view. The welcome button
 * reports the tip to the delegate and skips straight to the next one, while setBlocked and the
 * activity lifecycle stop new tips from showing.
 */
package pelvovia

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.jalbetec.showWelcomeGuide
import app.dialog.AnimationListenerAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.ArrayDeque
import java.util.Deque
import io.reactivex.schedulers.Schedulers

class WelcomeToRoomTipsView(context: Context) : ScalableViewGroup(context), Animator.AnimatorListener, DefaultLifecycleObserver {

    companion object

    var textView: AppCompatTextView
    var welcomeButton: AppCompatTextView

    /**
     * Attached only to the slide-in animator, so showWelcomeGuide runs each time a tip finishes
     * sliding in, including when the set is cancelled during that step; outside AVRoomActivity
     * nothing happens.
     */
    private class AnimationEndListener(private val context: Context, private val tipsView: WelcomeToRoomTipsView) : AnimationListenerAdapter() {

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            if (context is AVRoomActivity) {
                tipsView.showWelcomeGuide()
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (context is AVRoomActivity) {
                tipsView.showWelcomeGuide()
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (context is AVRoomActivity) {
                tipsView.showWelcomeGuide()
            }
        }
    }

    private val animationListener = AnimationEndListener(context, this)

    private val animatorSet = AnimatorSet()
    /**
     * Set just before a cancel made by the welcome button, so the end callback that the cancel
     * triggers does not advance the queue a second time.
     */
    private var suppressNextEnd = false

    private var disposable: CompositeDisposable? = null
    /**
     * While true, tips are neither queued nor shown, and incoming entry events are filtered out.
     */
    private var blocked = false

    var currentUIModel: WelcomeToRoomTipsUIModel? = null
    /**
     * Used as a FIFO queue: showUiModel adds at the tail and showNextTip polls from the head.
     */
    var stack: Deque<WelcomeToRoomTipsUIModel> = ArrayDeque()

    var delegate by createEmptyWeakDelegate<WelcomeToRoomTipsViewDelegate?>()

    val outAnimator: ObjectAnimator by lazy { createFadeOutAnimator() }

    /**
     * Set on the first subscribeRoomEvents call whether or not the user may see tips, so later
     * calls return at once.
     */
    var initialized = false

    init {
        textView = AppCompatTextView(context)
            .apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 11.dp
                    marginEnd = 4.dp
                }

                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                maxLines = 2
                setTextColor(Color.WHITE)
                textDirection = View.TEXT_DIRECTION_LOCALE
                textSize = 12f
            }
            .also(::addView)

        welcomeButton = AppCompatTextView(context)
            .apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = 8.dp
                }

                setBackgroundResource(R.drawable.shape_room_welcome_tips_button)

                setPadding(9.dp, 5.dp, 9.dp, 5.dp)

                setText(context.getString(R.string.welcome))
                textSize = 10f
                setTextColor(Color.WHITE)
            }
            .also(::addView)

        // Hidden until the first tip arrives.
        visibility = GONE

        setBackgroundResource(R.drawable.shape_room_welcome_tips)

        animatorSet.apply {
            playSequentially(
                ObjectAnimator.ofFloat(this@WelcomeToRoomTipsView, "translationY", ScreenUtil2.screenWidth.toFloat(), 0f).apply {
                    duration = 500
                    addListener(animationListener)
                },
                ObjectAnimator.ofFloat(this@WelcomeToRoomTipsView, "translationY", 0f, 0f).apply {
                    // Animating from 0 to 0 only holds the tip still, for 500 + 1400 + 500 = 2400
                    // ms, before the fade-out; a full cycle lasts 3400 ms.
                    duration = 500 + 1400 + 500
                },
                outAnimator)
            addListener(this@WelcomeToRoomTipsView)
        }

        setOnClickListener r@{
            // Ignores taps while the tip is fading out or transparent.
            if (alpha != 1f) {
                return@r
            }
            delegate?.onTipUserClicked(tag)
        }

        welcomeButton.setOnClickListener {
            if (currentUIModel == null) {
                return@setOnClickListener
            }
            StatisticManager.get().onEvent("welcome_single_click_2200")

            delegate?.onTipActionClicked(currentUIModel!!.nick, currentUIModel!!.uid!!)
            currentUIModel = null

            // AnimatorSet.cancel also fires onAnimationEnd, so the flag stops that callback from
            // calling showNextTip while this handler calls it itself.
            if (animatorSet.isRunning) {
                suppressNextEnd = true
                animatorSet.cancel()
            }

            showNextTip()
        }

    }

    /**
     * When true, entry events are dropped by isNonStealthEntry.
     */
    var showJalbeTecStep1 = false

    private fun createFadeOutAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 500
        }

    private fun showNextTip() {
        val next = stack.pollFirst()
        if (next != null) {
            showUiModel(next)
            return
        }

        currentUIModel = null
        visibility = GONE
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        textView.layout(
            if (textView.layoutParams is MarginLayoutParams) {
                (textView.layoutParams as MarginLayoutParams).marginStart
            } else {
                0
            }, parentCenterY(textView), isRtl())

        // In RTL the button sits its end margin away from the left edge; otherwise it is pushed to
        // the right edge by subtracting its width and margins from the view width.
        welcomeButton.layout(
            when {
                isRtl() -> if (welcomeButton.layoutParams is MarginLayoutParams) {
                    (welcomeButton.layoutParams as MarginLayoutParams).marginEnd
                } else {
                    0
                }
                else -> measuredWidth - welcomeButton.getMeasuredWidthWithMargin()
            },
            parentCenterY(welcomeButton)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val suggestedWidth = MeasureSpec.getSize(widthMeasureSpec)

        val maxHeight = 34.dp
        welcomeButton.measure(suggestedWidth.toAtMostMeasureSpec(), maxHeight.toAtMostMeasureSpec())
        // The text gets whatever width the button and both text margins leave: with 300 dp offered
        // and a button 50 dp wide plus its 8 dp margin, the text may use at most 300 - 58 - 4 - 11
        // = 227 dp.
        textView.measure((suggestedWidth - welcomeButton.getMeasuredWidthWithMargin() - ((textView.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0) - ((textView.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)).toAtMostMeasureSpec(),
            maxHeight.toAtMostMeasureSpec())

        // Width shrinks to the two children plus their margins; height is fixed at 34 dp.
        setMeasuredDimension(textView.getMeasuredWidthWithMargin() + welcomeButton.getMeasuredWidthWithMargin(), 34.dp)
    }

    fun setBlocked(blocked: Boolean) {

        this.blocked = blocked
        // Cancelling ends the animation, and with the queue already empty, onAnimationEnd then
        // clears currentUIModel and hides the view.
        if (blocked) {
            stack.clear()
            animatorSet.cancel()
        }

        visibility = GONE
    }

    fun showUiModel(uiModel: WelcomeToRoomTipsUIModel) {

        // Once more than 100 tips wait, new ones are dropped.
        if (stack.size > 100) return

        if (blocked) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        // A tip already on screen keeps its full cycle; the new one waits in the queue.
        if (animatorSet.isRunning) {
            stack.add(uiModel)
            return
        }

        textView.text = uiModel.content
        tag = uiModel.uid
        // Only tips whose model reports owner or admin can be tapped; the tag carries the uid
        // passed to onTipUserClicked.
        isClickable = uiModel.isOwnerOrAdmin()
        currentUIModel = uiModel

        animatorSet.start()
    }

    fun subscribeRoomEvents() {

        if (initialized) return

        initialized = true

        disposable?.dispose()

        // Only the room owner and admins get tips; for anyone else no subscription is made.
        if (!AvRoomDataManager.get().isRoomOwner && !AvRoomDataManager.get().isRoomAdmin) {
            return
        }

        (context as AVRoomActivity).lifecycle.addObserver(this)

        disposable = CompositeDisposable()
        // Subscription happens on the io scheduler and results reach showUiModel on the main
        // thread; BUFFER keeps every event until it is consumed.
        IMNetEaseManager.get().chatRoomEventObservable
            .toFlowable(BackpressureStrategy.BUFFER)
            .filter(::isEnterEvent)
            .filter(::isNonStealthEntry)
            .map(::toUiModel)
            .subscribeOn(Schedulers.io())
            .observeOn(getMainThreadScheduler())
            .subscribe(::showUiModel).addTo(disposable!!)
    }

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * Runs after the fade-out finishes or after any cancel; it advances to the next queued tip
     * unless the welcome button already did.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (suppressNextEnd) {
            suppressNextEnd = false
            return
        }
        showNextTip()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    /**
     * Together with onStop, this keeps the view disabled while the activity is stopped, so entry
     * events arriving then are dropped rather than queued.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isEnabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isEnabled = false
    }

    private fun isEnterEvent(roomEvent: RoomEvent) = roomEvent.event == 3

    /**
     * The non-null assertion relies on isNonStealthEntry having already rejected events without a
     * message.
     */
    private fun toUiModel(roomEvent: RoomEvent) = WelcomeToRoomTipsUIModel.fromMessage(roomEvent.chatRoomMessage!!)

    // Accepts member-in notifications of other users who did not enter the room in stealth mode
    private fun isNonStealthEntry(roomEvent: RoomEvent): Boolean {
        if (blocked) return false

        if (!isEnabled) return false

        if (showJalbeTecStep1) return false

        if (roomEvent.chatRoomMessage == null) return false

        // A missing account id counts as 0; a non-numeric one makes toLong throw.
        val uid = roomEvent.chatRoomMessage?.fromAccount?.toLong() ?: 0
        if (AvRoomDataManager.get().isMySelf(uid)) return false

        if (roomEvent.chatRoomMessage?.msgType != MsgTypeEnum.notification) return false

        if ((roomEvent.chatRoomMessage?.attachment as? ChatRoomNotificationAttachment)?.type != NotificationType.ChatRoomMemberIn) return false

        val senderExtension = roomEvent.chatRoomMessage?.chatRoomMessageExtension?.senderExtension ?: return false

        // A missing stealth flag counts as 0; any other value marks a stealth entry.
        if ((senderExtension["intoRoomStealth"] ?: 0) != 0) return false

        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // initialized stays true, so subscribeRoomEvents will not subscribe again if the view is
        // attached later.
        stack.clear()
        disposable?.dispose()
    }

}
