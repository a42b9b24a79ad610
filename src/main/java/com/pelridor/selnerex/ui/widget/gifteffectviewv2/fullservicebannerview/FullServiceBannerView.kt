/*
 * Shows full-width floating banners one at a time and queues any that arrive while one is on
 * screen. addBanner filters each model, then either queues it or pushes it into a relay. The
 * relay's subscriber picks a layout by the model's type code, inflates it into this RelativeLayout
 * and starts either a slide animation or an AnimatorSet entrance. When that entrance ends, or a
 * drag sends the banner off-screen, resetAndShowNext empties the view, clears the showing flag and
 * feeds the next queued model back into the relay. The host lifecycle drops the queue on stop, and
 * detaching releases subscriptions and animations.
 */
package com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.LanguageType
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mainThread as mainThreadScheduler
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.StringUtils3

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.atomic.AtomicBoolean

import app.banner.FullServiceBannerActiveRoomRewardUIModel as ActiveRoomRewardUIModel
import app.banner.ActivitySvgaBannerUIModel
import app.banner.BannerDelegate
import app.banner.FullServiceBannerBestFriendUIModel as BestFriendUIModel
import app.banner.FullServiceBannerBombEggUIModel as BombEggUIModel
import app.banner.FloatingNotificationAnimator
import app.banner.FullServiceBannerCpLevelUIModel
import app.banner.FullServiceBannerLuckyGiftUIModel
import app.banner.FullServiceBannerLuckyRedBagUIModel
import app.banner.FullServiceBannerPkUIModel
import app.banner.FullServiceBannerTurntableUIModel
import app.banner.FullServiceBannerUIModel
import app.banner.FullServiceBannerRoomGameTipsUIModel as GameTipsBannerUIModel
import app.banner.FullServiceBannerQuaviVioUIModel as QuaviVioBannerUIModel
import app.banner.FullServiceBannerSignInRewardUIModel as SignInRewardBannerUIModel
import app.banner.FullServiceBannerStarLightUIModel as StarLightBannerUIModel
import app.banner.FullServiceBannerSuperGiftUIModel as SuperGiftBannerUIModel

import app.databinding.ActiveRoomRewardBinding
import app.databinding.FullServiceBannerBinding
import app.databinding.FullServiceBannerBinding2
import app.databinding.FullServiceBannerPkBinding
import app.databinding.FullServiceBannerSuperGiftBinding
import com.pelridor.selnerex.databinding.ViewFullBannerViewLuckyGiftBinding as LuckyGiftBannerBinding
import app.databinding.LuckyGiftBannerBinding2
import app.databinding.LuckyRedBagBannerBinding
import app.databinding.QuaviVioBannerItemBinding
import app.databinding.RoomGameTipsBannerBinding
import app.databinding.SignInRewardBannerBinding
import app.databinding.ViewFullServiceBannerBombEggBinding
import app.databinding.ViewFullServiceBannerCpLevelBinding
import app.databinding.ViewFullServiceBannerCpLevelNoneBinding

import app.loginhelper.ImageUIModel
import rankinglayout.AppConfig
import room.banner.RoomSvgaBannerView
import room.banner.StarLightGiftBannerView
import com.pelridor.selnerex.utils.ScreenDimens as SvgaUtils

/**
 * The context must be a LifecycleOwner, because onAttachedToWindow and addBanner cast it without a
 * check. The view observes the host lifecycle only to empty the queue in onStop.
 */
class FullServiceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Single entry point for display. subscribeToUiModels observes it through mainThreadScheduler
     * before dispatching, so the show methods run on that scheduler whichever thread called
     * accept.
     */
    private val relay = PublishRelay.create<FullServiceBannerUIModel>()
    /**
     * Models waiting for the current banner to finish, in arrival order. The 100 is only the
     * initial capacity of the Kotlin ArrayDeque, and the queue grows past it. It is emptied by
     * onStop and release.
     */
    private val pendingQueue = ArrayDeque<FullServiceBannerUIModel>(100)
    @Volatile
    private var active = true
    /**
     * Set from the moment a model is pushed into the relay until resetAndShowNext clears it. While
     * it is set, addBanner queues models instead of showing them.
     */
    private val showing = AtomicBoolean(false)

    private val disposables = CompositeDisposable()

    private val inflater = LayoutInflater.from(context)
    /**
     * The AnimatorSet of the banner on screen, for banners that use one. Drag start,
     * showActiveRoomReward and release cancel it, and resetAndShowNext strips its listeners.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Receives roomId and clickType when a banner with a click handler is tapped. While it is
     * null, taps do nothing.
     */
    var delegate: BannerDelegate? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Drives the drag gesture. Any child may be captured and movement is horizontal only. On
     * release the banner is either flung off-screen or snapped back to the center. Sensitivity 1.0
     * keeps the platform's default touch slop.
     */
    private val viewDragHelper: ViewDragHelper by lazy {
        ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                LogUtil.d("wenzi", "tryCaptureView")
                return true
            }

            // The horizontal position follows the finger unclamped, so the banner can be dragged
            // past either edge. The vertical clamp below returns the child's current top, which
            // pins it vertically.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return child.top
            }

            // Grabbing the banner cancels any auto-finish still pending from an earlier slow
            // release and records the child. While capturedView is set, both animation end
            // listeners skip resetAndShowNext, so the banner is not removed under the finger.
            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
                LogUtil.d("wenzi", "onViewCaptured")
                mainHandler.removeCallbacks(autoFinishRunnable)
                capturedView = capturedChild
            }

            // A positive range lets the helper treat horizontal movement past the touch slop as a
            // drag. This includes drags that start on clickable children, so taps still reach
            // their click listeners while swipes move the banner.
            override fun getViewHorizontalDragRange(child: View): Int {
                return 1
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                // The fling threshold is 1200 dp/s converted to px/s. For example, at density 3 a
                // release faster than 3600 px/s in either direction counts as a fling.
                val min = (context.resources.displayMetrics.density * 1200F).toInt()
                if (xvel > min) {
                    // A fast rightward fling settles the child at x = width, fully past the right
                    // edge. autoFinishing tells computeScroll to tear the banner down once
                    // settling stops.
                    viewDragHelper.settleCapturedViewAt(width, releasedChild.top)
                    autoFinishing = true
                    postInvalidate()
                } else if (xvel < -min) {
                    // A fast leftward fling settles the child at minus its own width, just past
                    // the left edge, with the same teardown when settling stops.
                    viewDragHelper.settleCapturedViewAt(-releasedChild.width, releasedChild.top)
                    autoFinishing = true
                    postInvalidate()
                } else {
                    // A slow release recenters the child horizontally. For example, a width of
                    // 1080 and a child of 1000 give left = 40. autoFinishing stays false, so the
                    // banner stays on screen until autoFinishRunnable slides it out 2 s later.
                    viewDragHelper.settleCapturedViewAt(
                        (width / 2) - (releasedChild.width / 2),
                        releasedChild.top
                    )
                    postInvalidate()
                    mainHandler.postDelayed(autoFinishRunnable, 2_000L)
                }
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                LogUtil.d("wenzi", "onViewDragStateChanged $state")
                // When a drag begins, the entrance is stopped so the view stays under the finger.
                // A running TranslateAnimation is cancelled and the view is made visible, and the
                // AnimatorSet is cancelled. capturedView was already set in onViewCaptured, so
                // their end listeners do not call resetAndShowNext.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    capturedView?.let {
                        it.animation?.cancel()
                        it.visibility = View.VISIBLE
                    }
                    animatorSet?.cancel()
                }
            }
        })
    }
    /**
     * The child the user grabbed. While it is non-null, animation-end resets are blocked.
     * resetAndShowNext clears it.
     */
    private var capturedView: View? = null
    /**
     * Set when a fling or auto-finish sends the banner off-screen. computeScroll checks it once
     * settling stops, to tear down the banner and move to the next one.
     */
    private var autoFinishing = false

    /**
     * Posted 2 s after a slow release, and removed again if the user grabs the banner first. It
     * slides the grabbed child to just past the left edge and sets autoFinishing so computeScroll
     * advances the queue. Nothing happens if the view is no longer attached.
     */
    private val autoFinishRunnable = Runnable {
        LogUtil.d("wenzi", "autoFinishRunnable")
        capturedView?.let { child ->
            if (isAttachedToWindow) {
                viewDragHelper.smoothSlideViewTo(child, -child.width, child.top)
                autoFinishing = true
                postInvalidate()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing and lifecycle observing happen only while the composite is not disposed.
        // Once release() has disposed it, reattaching this view does not subscribe again.
        if (disposables.isDisposed.not()) {
            subscribeToUiModels()
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        // Releasing before the framework's detach empties the queue and cancels animations and
        // subscriptions while this view is still attached.
        release()
        super.onDetachedFromWindow()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Models still waiting are dropped when the host stops. The banner already on screen is
        // left to finish.
        pendingQueue.clear()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper takes over the gesture once it sees a horizontal drag past the slop on a
        // child.
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are always consumed so the helper sees the whole gesture. Exceptions from
        // processTouchEvent are printed and otherwise ignored.
        try {
            viewDragHelper.processTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun computeScroll() {
        // Called while drawing. Each call advances the settle by one step and requests another
        // frame until the child stops. Teardown happens only when settling has ended and
        // autoFinishing is set, so a recentred banner stays put.
        if (viewDragHelper.continueSettling(true)) {
            postInvalidate()
        } else if (autoFinishing) {
            LogUtil.d("wenzi", "computeScroll finish")
            resetAndShowNext()
        }
    }

    /**
     * Tears down the banner on screen and starts the next one. Listeners are stripped from
     * animatorSet so it cannot call back here after the view is emptied. If the queue holds a
     * model, showing is set again before relay.accept, so addBanner calls made in between keep
     * queuing in order. If the queue is empty, showing stays false and the next addBanner displays
     * directly.
     */
    private fun resetAndShowNext() {
        autoFinishing = false
        capturedView = null
        removeAllViews()
        showing.set(false)
        animatorSet?.removeAllListeners()
        if (pendingQueue.isNotEmpty()) {
            pendingQueue.removeFirstOrNull()?.let {
                showing.set(true)
                relay.accept(it)
            }
        }
    }

    // The UI model's type code selects which banner layout is shown
    private fun dispatchUiModel(uiModel: FullServiceBannerUIModel) {
        // Types 0 and 2 both carry BombEggUIModel, and types 4 and 10 both carry
        // FullServiceBannerCpLevelUIModel. An unknown type, or a model of the wrong class, throws
        // here. subscribeToUiModels catches it, skips the banner and shows the next one.
        when (uiModel.getType()) {
            0 -> showBombEggTip(uiModel as BombEggUIModel)
            1 -> showSuperGift(uiModel as SuperGiftBannerUIModel)
            2 -> showBombEgg(uiModel as BombEggUIModel)
            3 -> showActiveRoomReward(uiModel as ActiveRoomRewardUIModel)
            4 -> showCpUpMic(uiModel as FullServiceBannerCpLevelUIModel)
            5 -> showPkBanner(uiModel as FullServiceBannerPkUIModel)
            6 -> showTurntable(uiModel as FullServiceBannerTurntableUIModel)
            7 -> showBestFriend(uiModel as BestFriendUIModel)
            8 -> showLuckyBag(uiModel as FullServiceBannerLuckyRedBagUIModel)
            9 -> showLuckyReward(uiModel as FullServiceBannerLuckyGiftUIModel)
            10 -> showCpLevel(uiModel as FullServiceBannerCpLevelUIModel)
            11 -> showSvgaActivity(uiModel as ActivitySvgaBannerUIModel)
            12 -> showQuaviVioBanner(uiModel as QuaviVioBannerUIModel)
            13 -> showSignInReward(uiModel as SignInRewardBannerUIModel)
            14 -> showRoomGameTips(uiModel as GameTipsBannerUIModel)
            15 -> showStarLight(uiModel as StarLightBannerUIModel)
            else -> throw IllegalArgumentException("MovableFloatingNotificationView")
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun showSuperGift(uiModel: SuperGiftBannerUIModel) {
        // The layout is inflated with attachToParent true, so it becomes a child of this view. The
        // other binding-based show methods work the same way.
        val binding = FullServiceBannerSuperGiftBinding.inflate(inflater, this, true)
        // Tapping leads to the room only when roomId is positive. Otherwise no click listener is
        // set on the divider.
        if (uiModel.roomId > 0L) {
            binding.divider.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
        }
        // Image load failures are only logged, so the banner still appears with its text.
        try {
            val size = ScreenUtil2.dp58Px
            ImageLoadUtils.loadImage(binding.headCircle.context, uiModel.avatar, size, size, binding.headCircle)
            ImageLoadUtils.loadImage(binding.iconImage.context, uiModel.giftUrl, binding.iconImage)
        } catch (ex: Exception) {
            LogUtil.e(ex)
        }
        binding.nameText.text = uiModel.nick
        binding.subtitleText.text = "x${uiModel.giftNum}"
        // The receiver's avatar and nick appear only when both targetAvatar and targetNick are
        // non-empty. Otherwise a placeholder image and a label chosen by send type are shown.
        if (StringUtils3.isNotEmpty(uiModel.targetAvatar) && StringUtils3.isNotEmpty(uiModel.targetNick)) {
            val size = ScreenUtil2.dp58Px
            ImageLoadUtils.loadImage(
                binding.giftCircle.context,
                uiModel.targetAvatar,
                size,
                size,
                binding.giftCircle
            )
            binding.countText.text = uiModel.targetNick
        } else {
            binding.giftCircle.setImageResource(R.drawable.ic_launcher)
            if (uiModel.isSendTypeFour) {
                binding.countText.text = context.resources.getString(R.string.all_micro)
            } else if (uiModel.isSendTypeSix) {
                binding.countText.text = context.resources.getString(R.string.multi_people)
            } else {
                binding.countText.text = context.resources.getString(R.string.all_room)
            }

        }
        // The background tier is picked by totalCoin. Branches are tested in the order LEVEL_5
        // down to LEVEL_1, and the first threshold that totalCoin meets wins. For example, a total
        // at or above LEVEL_3 but below LEVEL_4 gets bg_3. Totals below LEVEL_1 also get bg_1.
        val value = uiModel.totalCoin
        when {
            value >= AppConfig.GIFT_EFFECT_LEVEL_5 -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_5)
            }

            value >= AppConfig.GIFT_EFFECT_LEVEL_4 -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_4)
            }

            value >= AppConfig.GIFT_EFFECT_LEVEL_3 -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_3)
            }

            value >= AppConfig.GIFT_EFFECT_LEVEL_2 -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_2)
            }

            value >= AppConfig.GIFT_EFFECT_LEVEL_1 -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_1)
            }

            else -> {
                binding.root.findViewById<AppCompatImageView>(R.id.background_image_view)
                    .setImageResource(R.drawable.icon_gift_effect_bg_1)
            }
        }

        // Unlike animateIn, this entrance is an AnimatorSet. The end listener from
        // createAnimatorListener advances the queue.
        animatorSet = FloatingNotificationAnimator.createAnimatorSet(binding.root)
        animatorSet?.addListener(createAnimatorListener())
        animatorSet?.start()
    }

    private fun showBestFriend(uiModel: BestFriendUIModel) {
        val binding = FullServiceBannerBinding.inflate(inflater, this, true)
        // Level 1 art is the default, so a bosonFriendLevel outside 1 to 5 shows the level 1 head
        // and background.
        var head = R.drawable.ic_bf_upmicro_head_1
        var bg = R.drawable.bitmap_ic_bf_upmicro_bg_1
        when (uiModel.bosonFriendLevel) {
            1 -> {
                head = R.drawable.ic_bf_upmicro_head_1
                bg = R.drawable.bitmap_ic_bf_upmicro_bg_1
            }

            2 -> {
                head = R.drawable.ic_bf_upmicro_head_2
                bg = R.drawable.bitmap_ic_bf_upmicro_bg_2
            }

            3 -> {
                head = R.drawable.ic_bf_upmicro_head_3
                bg = R.drawable.bitmap_ic_bf_upmicro_bg_3
            }

            4 -> {
                head = R.drawable.ic_bf_upmicro_head_4
                bg = R.drawable.bitmap_ic_bf_upmicro_bg_4
            }

            5 -> {
                head = R.drawable.ic_bf_upmicro_head_5
                bg = R.drawable.bitmap_ic_bf_upmicro_bg_5
            }
        }
        binding.leftImage.setImageResource(head)
        binding.rightImage.setImageResource(bg)

        // Only the right image takes taps in this layout.
        binding.rightImage.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }

        // Both the nick and taName get the same yellow color inside the formatted text.
        binding.bannerText.text = SpanUtils.colorTwoSubstrings(
            context.getString(R.string.banner_special_up_mic, uiModel.getNick2(), uiModel.taName),
            uiModel.getNick2(), 0xFFF7FF17.toInt(), uiModel.taName, 0xFFF7FF17.toInt()
        )

        animateIn(binding.root)
    }

    private fun showActiveRoomReward(uiModel: ActiveRoomRewardUIModel) {
        // The previous set is stopped without its listeners, so its cancel cannot call
        // resetAndShowNext and remove the banner being built here.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        val binding = ActiveRoomRewardBinding.inflate(inflater, this, true)
        // A pulse on the top-1 label: scale 0.8 → 1.2 → 0.8 over 1.2 s, repeating forever.
        // animatorSet is reassigned to the floating entrance below, so later cancel calls on
        // animatorSet reach that entrance set rather than this pulse.
        animatorSet = AnimatorSet().apply {
            val animatorX = ObjectAnimator.ofFloat(
                binding.root.findViewById<View?>(R.id.ranking_top1_label_image_view),
                "scaleX",
                0.8f, 1.2f, 0.8f
            ).apply {
                duration = 1200L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            val animatorY = ObjectAnimator.ofFloat(
                binding.root.findViewById<View?>(R.id.ranking_top1_label_image_view),
                "scaleY",
                0.8f, 1.2f, 0.8f
            ).apply {
                duration = 1200L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            playTogether(animatorX, animatorY)
        }
        animatorSet!!.start()
        binding.root.findViewById<AppCompatImageView?>(R.id.background_image_view)
            ?.setImageResource(R.drawable.bg_active_room_ranking_reward_full_banner_top1)

        // As with the super-gift banner, the root is tappable only when roomId is positive.
        if (uiModel.roomId > 0L) {
            binding.root.setOnClickListener {
                notifyDelegate(uiModel.roomId, uiModel.clickType)
            }
        }
        try {
            val size = ScreenUtil2.dp58Px
            ImageLoadUtils.loadImage(
                binding.avatarImage.context,
                uiModel.avatar,
                size,
                size,
                binding.avatarImage
            )
        } catch (ex: Exception) {
            LogUtil.e(ex)
        }

        binding.rewardText.text = SpanUtils.colorSubstring(
            context.getString(R.string.s_1860_congratulations_to_the_room_of_, uiModel.nick),
            uiModel.nick, 0xFFFFEE45.toInt()
        )

        animatorSet = FloatingNotificationAnimator.createAnimatorSet(binding.root)
        animatorSet?.addListener(createAnimatorListener())
        animatorSet?.start()
    }

    /**
     * Builds the end listener for AnimatorSet-based banners. It first strips the listeners from
     * the set animatorSet currently holds. At every call site animatorSet already holds the new
     * set, because the receiver is evaluated before this argument.
     */
    private fun createAnimatorListener(): Animator.AnimatorListener {
        animatorSet?.removeAllListeners()

        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The end of the entrance advances to the next banner unless a child has been grabbed.
            // In that case the drag path, through computeScroll or autoFinishRunnable, finishes it
            // instead.
            override fun onAnimationEnd(animation: Animator) {
                if (capturedView == null) {
                    resetAndShowNext()
                }
            }

            // The overload that takes isReverse routes to the same check.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) = onAnimationEnd(animation)
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    private fun showLuckyBag(uiModel: FullServiceBannerLuckyRedBagUIModel) {
        val binding = LuckyRedBagBannerBinding.inflate(inflater, this, true)
        binding.bagContainer.setBackgroundResource(R.drawable.bg_banner_lucky_bag_full)
        ImageLoadUtils.loadImage(
            context,
            uiModel.getHeaderUrl(),
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            binding.bagAvatar
        )
        // The name is colored yellow and the gold amount white inside the formatted text.
        binding.bagCountText.text = SpanUtils.colorTwoSubstrings(
            context.getString(R.string.room_lucky_bag_banner, uiModel.getName(), "${uiModel.getGold()}"),
            uiModel.getName().toString(), 0xFFF8E71C.toInt(), "${uiModel.getGold()}", Color.WHITE
        )
        binding.bagContainer.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
        animateIn(binding.root)
    }

    private fun notifyDelegate(roomId: Long, clickType: Int) {
        delegate?.onBannerClicked(roomId, clickType)
    }


    private fun showPkBanner(uiModel: FullServiceBannerPkUIModel) {
        val binding = FullServiceBannerPkBinding.inflate(inflater, this, true)
        binding.bannerLayout.visibility = View.VISIBLE
        binding.bannerLayout.setBackgroundResource(R.drawable.bg_banner_pk_pic)
        ImageLoadUtils.loadAvatar(
            context,
            uiModel.getHeaderUrl(),
            binding.avatarImage,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            false
        )
        ImageLoadUtils.loadAvatar(
            context,
            uiModel.getGiftUrl(),
            binding.pkIcon,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            false
        )
        val content = context.getString(R.string.banner_pk, uiModel.getNickname())
        val spannable = SpannableString(content)
        // If the formatted text does not contain the nickname, indexOf gives -1 and setSpan
        // throws. subscribeToUiModels then catches the exception and moves on to the next banner.
        val start = content.indexOf(uiModel.getNickname())
        val end = start + uiModel.getNickname().length
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#F7FF17")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannable
        binding.subtitleText.text = "x ${uiModel.getGiftNum()}"
        binding.bannerLayout.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
        animateIn(binding.root)
    }


    private fun showCpLevel(uiModel: FullServiceBannerCpLevelUIModel) {
        // A level of 0 or below has no level art, so the plain CP up-mic layout is used instead.
        if (uiModel.getCoupleLevel() <= 0) {
            showCpUpMic(uiModel)
            return
        }
        val binding = ViewFullServiceBannerCpLevelBinding.inflate(inflater, this, true)
        try {
            // Levels 1 to 6 each have their own background, and 7 and above all use lv7.
            when (uiModel.getCoupleLevel()) {
                1 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv1)
                }

                2 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv2)
                }

                3 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv3)
                }

                4 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv4)
                }

                5 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv5)
                }

                6 -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv6)
                }

                else -> {
                    binding.root.setBackgroundResource(R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv7)
                }
            }
            binding.bannerText.text = SpanUtils.colorTwoSubstrings(
                context.getString(R.string.banner_special_up_mic, uiModel.getNick(), uiModel.getTaName()),
                uiModel.getNick(), 0xFFF7FF17.toInt(), uiModel.getTaName(), 0xFFF7FF17.toInt()
            )
        } catch (ex: Exception) {
            LogUtil.e("MovableFloatingNotificationView", ex.localizedMessage)
            CrashReport.postCatchedException(ex)
            resetAndShowNext()
        }
        animateIn(binding.root)
    }

    private fun showCpUpMic(uiModel: FullServiceBannerCpLevelUIModel) {
        val binding = ViewFullServiceBannerCpLevelNoneBinding.inflate(inflater, this, true)
        // The entrance slides the container child rather than the root. The root's click only
        // writes a log line.
        binding.container.setBackgroundResource(R.drawable.bg_banner_cp_container)
        binding.levelText.text = SpanUtils.colorTwoSubstrings(
            context.getString(R.string.banner_cp_up_mic, uiModel.getNick(), uiModel.getTaName()),
            uiModel.getNick(), 0xFFF7FF17.toInt(), uiModel.getTaName(), 0xFFF7FF17.toInt()
        )
        binding.root.setOnClickListener { LogUtil.d("wenzi", "test") }
        animateIn(binding.container)
    }

    private fun showBombEggTip(uiModel: BombEggUIModel) {
        // Tip variant: unlike showBombEgg, the container is neither made visible nor given a
        // background here. Only the avatar and the title are filled.
        val binding = ViewFullServiceBannerBombEggBinding.inflate(inflater, this, true)
        binding.root.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
        binding.avatar.loadImageModel(uiModel.imageUIModel)
        binding.titleText.text = SpanUtils.colorSubstring(
            context.getString(R.string.room_egg_tip, uiModel.nickname),
            uiModel.nickname, 0xFFF7FF17.toInt()
        )
        animateIn(binding.root)
    }

    private fun showBombEgg(uiModel: BombEggUIModel) {
        val binding = ViewFullServiceBannerBombEggBinding.inflate(inflater, this, true)
        binding.container.visibility = View.VISIBLE
        binding.container.setBackgroundResource(R.drawable.bg_banner_room_egg)
        // Measures the container with no size limits, which gives it its natural size.
        binding.container.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        binding.avatar.loadImageInto(uiModel.imageUIModel)
        binding.container.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }

        // Sub-types 1 to 3 announce a won gift: the nickname and gift name are colored, and the
        // gift image loads when one is present. Any other value shows the egg tip with the
        // nickname in blue.
        if (uiModel.getType3() == 1 || uiModel.getType3() == 2 || uiModel.getType3() == 3) {
            binding.titleText.text = SpanUtils.colorTwoSubstrings(
                context.getString(
                    R.string.get_gift,
                    uiModel.nickname,
                    uiModel.giftName
                ),
                uiModel.nickname, 0xFFF7FF17.toInt(), uiModel.giftName.toString(), 0xFFF7FF17.toInt()
            )
            uiModel.getGiftImageUIModel()?.let { binding.bannerImage.loadImageModel(it) }
        } else {
            binding.titleText.text = SpanUtils.colorSubstring(
                context.getString(R.string.room_egg_tip, uiModel.nickname),
                uiModel.nickname, Color.BLUE
            )
        }

        // The root is tappable too, so taps outside the container also reach the delegate.
        binding.root.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }

        animateIn(binding.root)
    }

    private fun showTurntable(uiModel: FullServiceBannerTurntableUIModel) {
        val binding = FullServiceBannerBinding2.inflate(inflater, this, true)
        // The avatar is found by searching this whole view rather than the binding. A new banner
        // is normally shown only after resetAndShowNext has emptied the view, so the match comes
        // from the layout just inflated.
        val avatar = findViewById<RoundedImageView>(R.id.tb_avatar)
        ImageLoadUtils.loadImage(
            context,
            uiModel.avatarUrl,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            avatar
        )
        val content = context.getString(R.string.turntable_win_tip2, uiModel.nick, "${uiModel.count}")
        val spannable = SpannableString(content)
        // Same rule as the PK banner: if the nickname is missing from the text, setSpan throws and
        // the banner is skipped.
        val start = content.indexOf(uiModel.nick)
        val end = start + uiModel.nick.length
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#F7FF17")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannable
        binding.root.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
        animateIn(binding.root)
    }

    private fun showSvgaActivity(uiModel: ActivitySvgaBannerUIModel) {
        // The SVGA file is prepared asynchronously. showing stays true meanwhile, so new models
        // queue behind it. On success the view is built, added and animated. On error,
        // resetAndShowNext frees the slot. The subscription is held in disposables, so release()
        // also cancels a pending load.
        SVGUtil.prepareSvg(uiModel.message.labelUrl).subscribeAndObserve(
            {
                val caltaDor = RoomSvgaBannerView(context)
                val height = SvgaUtils.dpToPx(52)
                // Full width and 52 dp high.
                caltaDor.layoutParams = LayoutParams(MATCH_PARENT, height)
                // These two settings leave no last frame on screen once the view detaches or
                // playback ends.
                caltaDor.clearsAfterDetached = true
                caltaDor.fillMode = SVGAImageView.FillMode.Clear
                caltaDor.playSvga(it, uiModel)
                this@FullServiceBannerView.addView(caltaDor)
                caltaDor.setOnClickListener { notifyDelegate(uiModel.roomId, uiModel.clickType) }
                animatorSet = FloatingNotificationAnimator.createAnimatorSet(caltaDor)
                animatorSet?.addListener(createAnimatorListener())
                animatorSet?.start()
            },
            { error ->
                LogUtil.e("MovableFloatingNotificationView", "roomSvgaActivityAnimation onError: ${error.localizedMessage}")
                resetAndShowNext()
            }
        ).addTo(disposables)
    }

    private fun showRoomGameTips(uiModel: GameTipsBannerUIModel) {
        val binding = RoomGameTipsBannerBinding.inflate(inflater, this, true)
        //设置banner显示位置 屏幕高度 4/10处
        binding.container.layoutParams = (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ScreenUtil2.screenHeight * 4 / 10
        }
        try {
            with(uiModel.gameTips) {
                // Nicknames under 4 characters are kept. Longer ones become the first 3 characters
                // plus "...", e.g. "Alexander" → "Ale...". A null winNick throws here, and the
                // catch skips this banner.
                val winnerNick = if (winNick!!.length < 4) winNick else "${winNick!!.substring(0, 3)}..."
                val message = context.resources.getString(R.string.congratulations_to_for_winning_coins_in_the_game).format(
                    winnerNick, "${win}", "${tips}"
                )
                val spannable = SpannableString(message)
                val winColor = ForegroundColorSpan(Color.parseColor("#FFCE07"))
                // win is colored at its first occurrence and tips at its last. For example, with
                // win 50 and tips 50, the first "50" gets the yellow span and the last one the red
                // span, so the two spans do not collide.
                var startIndex = message.indexOf("${win}")
                spannable.setSpan(winColor, startIndex, startIndex + "${win}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val tipsColor = ForegroundColorSpan(Color.parseColor("#FF5434"))
                startIndex = message.lastIndexOf("${tips}")
                spannable.setSpan(tipsColor, startIndex, startIndex + "${tips}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.messageTextView.text = spannable
                // The placeholder shows until the icon loads, or in its place if the load fails.
                ImageLoadUtils.loadImage(
                    context,
                    icon,
                    R.drawable.ps_ic_placeholder,
                    binding.gameIconImageView
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            resetAndShowNext()
            return
        }
        // The container's click only writes a log line. The container, not the root, is the child
        // that slides.
        binding.container.setOnClickListener { LogUtil.d("wenzi", "test") }
        animateIn(binding.container)
    }

    private fun showQuaviVioBanner(uiModel: QuaviVioBannerUIModel) {
        val binding = QuaviVioBannerItemBinding.inflate(inflater, this, true)
        // isSliver selects the silver background; otherwise the regular one is used.
        if (uiModel.isSliver) {
            binding.backgroundImage.setImageResource(R.drawable.bitmap_bg_pound_egg_sliver_banner_view)
        } else {
            binding.backgroundImage.setImageResource(R.drawable.bitmap_bg_pound_egg_banner_view)
        }
        binding.avatarImage.loadImageModel(uiModel.avatarImageUIModel)
        binding.giftImage.loadImageModel(uiModel.giftImageUIModel)
        binding.contentText.text = uiModel.content
        binding.coinNumberText.text = "${uiModel.coin}"
        binding.root.setOnClickListener { LogUtil.d("wenzi", "test") }
        animatorSet = FloatingNotificationAnimator.createAnimatorSet(
            binding.root
        )
        animatorSet?.addListener(createAnimatorListener())
        animatorSet?.start()
    }

    private fun showSignInReward(uiModel: SignInRewardBannerUIModel) {
        val binding = SignInRewardBannerBinding.inflate(inflater, this, true)
        val message = uiModel.msg
        binding.rewardIcon.loadImageModel(ImageUIModel.fromUrl(message.avatar))
        val content = String.format(
            context.getString(R.string.s_1960_congratulations_to_),
            message.ellipsizeNick,
            message.giftName,
            message.giftPrice
        )
        val spannable = SpannableString(content)
        // The nickname is colored at its first occurrence in the content.
        val nickStart = content.indexOf(message.ellipsizeNick)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ffd751)),
            nickStart,
            nickStart + message.ellipsizeNick.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The gift span runs from the gift name to the end of the text, so it also covers whatever
        // follows the name, such as the price. A null giftName searches for "", which is found at
        // 0, so the whole text gets this color.
        val giftStart = content.indexOf(message.giftName ?: "")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ffd751)),
            giftStart,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rewardText.text = spannable
        binding.root.setOnClickListener { LogUtil.d("wenzi", "test") }
        animatorSet = FloatingNotificationAnimator.createAnimatorSet(binding.root)
        animatorSet?.addListener(createAnimatorListener())
        animatorSet?.start()
    }

    private fun showStarLight(uiModel: StarLightBannerUIModel) {
        val bannerView = StarLightGiftBannerView(context)
        // Fixed at 345 × 110 dp, whatever the width of this view.
        bannerView.layoutParams = LayoutParams(
            dpToPx(345),
            dpToPx(110)
        )
        addView(bannerView)
        // times and coins are converted with toInt, so any fraction is dropped: 12.9 would display
        // as "12".
        bannerView.bindGift(
            times = "${uiModel.times.toInt()}",
            coins = "${uiModel.coins.toInt()}",
            avatarUrl = uiModel.avatarUrl
        )
        bannerView.setOnClickListener {
            notifyDelegate(
                uiModel.roomId,
                uiModel.clickType
            )
        }
        animateIn(bannerView)
    }

    private fun showLuckyReward(uiModel: FullServiceBannerLuckyGiftUIModel) {
        // Claimed rewards use the special layout. Unclaimed ones use the high-multiplier layout
        // for special raffles and the regular lucky-gift layout otherwise.
        if (uiModel.isClaimed()) {
            showLuckySpecialReward(uiModel)
        } else {
            if (uiModel.isSpecialRaffle()) {
                showLuckyHighReward(uiModel)
            } else {
                showLuckyGift(uiModel)
            }
        }
    }

    private fun animateIn(view: View) {
        // In LTR the view starts one display width to the right and ends one screen width to the
        // left, so it crosses the screen from right to left. RTL mirrors the path. The whole run
        // takes 7 s, with pacing from easeCurve.
        val screenWidth = ScreenUtil2.screenWidth.toFloat()
        val animation = if (LanguageUtils.isRtl()) {
            TranslateAnimation(
                -screenWidth, ScreenUtil.getDisplayWidth().toFloat(), 0F, 0F
            )
        } else {
            TranslateAnimation(
                ScreenUtil.getDisplayWidth().toFloat(), -screenWidth, 0F, 0F
            )
        }
        animation.duration = 7000L
        animation.interpolator = Interpolator { easeCurve(0.08F, 4.71F, 0.8F, 0.3768F, 0.1F, 0.4488F, 3.65F, 0.1F, 0.8F, 0.47100002F, 0.541F, it) }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Same guard as the AnimatorSet listener: a grabbed banner is finished by the drag
                // path instead.
                if (capturedView == null) {
                    resetAndShowNext()
                }
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        view.startAnimation(animation)
    }

    private fun showLuckyGift(uiModel: FullServiceBannerLuckyGiftUIModel) {
        val binding = LuckyGiftBannerBinding.inflate(inflater, this, true)
        binding.rewardTipText.text = resources.getString(
            R.string.send_lucky_gift_win_500_times_back_coins,
            uiModel.getName(),
            uiModel.getGiftName(),
            "${uiModel.getProportion().toLong()}",
            "${uiModel.getGold()}"
        )
        ImageLoadUtils.loadAvatar(
            context, uiModel.getHeaderUrl(),
            binding.rewardCircleImage, ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px, false
        )
        // A proportion under 500 uses the 250 art, and 500 or more uses the 500 art. For example,
        // 300 gets the 250 art. The text shows the proportion converted with toLong.
        if (uiModel.getProportion() < 500) {
            binding.rewardBannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_250)
        } else {
            binding.rewardBannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_500)
        }
        binding.root.setOnClickListener {
            notifyDelegate(
                uiModel.roomId,
                uiModel.clickType
            )
        }
        animateIn(binding.root)
    }

    /**
     * Used for claimed rewards: it always shows the multi_250 art with the gold amount in large
     * text.
     */
    private fun showLuckySpecialReward(uiModel: FullServiceBannerLuckyGiftUIModel) {
        val toColor = 0xFFFCF035.toInt()
        val binding = LuckyGiftBannerBinding2.inflate(inflater, this, true)
        binding.tipText.text = SpanUtils.colorMultiple(
            resources.getString(
                R.string.lucky_gift_special_banner_content,
                uiModel.getName(),
                "${uiModel.getGold()}"
            ),
            Pair(uiModel.getName().toString(), toColor),
            Pair("${uiModel.getGold()}", toColor)
        )

        ImageLoadUtils.loadAvatar(
            context, uiModel.getHeaderUrl(),
            binding.circleImage, ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px, false
        )
        binding.bannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_multi_250)
        binding.text.text = "${uiModel.getGold()}"
        binding.descText.text = context.resources.getString(R.string.coins)
        binding.root.setOnClickListener {
            notifyDelegate(
                uiModel.roomId,
                uiModel.clickType
            )
        }
        animateIn(binding.root)
    }

    // 幸运高倍礼物
    private fun showLuckyHighReward(uiModel: FullServiceBannerLuckyGiftUIModel) {
        val toColor = 0xFFFCF035.toInt()
        val binding = LuckyGiftBannerBinding2.inflate(inflater, this, true)
        binding.tipText.text = SpanUtils.colorMultiple(
            resources.getString(
                R.string.s_1990_s_sent_,
                uiModel.getName(),
                uiModel.getGiftName(),
                "${uiModel.getProportion().toLong()}",
                "${uiModel.getGold()}"
            ),
            Pair(uiModel.getName().toString(), toColor),
            Pair(uiModel.getGiftName().toString(), toColor),
            Pair("${uiModel.getProportion().toLong()}", toColor),
            Pair("${uiModel.getGold()}", toColor)
        )
        ImageLoadUtils.loadAvatar(
            context, uiModel.getHeaderUrl(),
            binding.circleImage, ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px, false
        )
        // The art is tiered by proportion at 500, 1000 and 2000. For example, 1500 falls under
        // 2000 but not under 1000, so it gets multi_1000.
        if (uiModel.getProportion() < 500) {
            binding.bannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_multi_250)
        } else if (uiModel.getProportion() < 1000) {
            binding.bannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_multi_500)
        } else if (uiModel.getProportion() < 2000) {
            binding.bannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_multi_1000)
        } else {
            binding.bannerImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_multi_2000)
        }

        binding.text.text = "${uiModel.getProportion().toLong()}"
        binding.root.setOnClickListener {
            notifyDelegate(
                uiModel.roomId, uiModel.clickType
            )
        }
        animateIn(binding.root)
    }

    private fun subscribeToUiModels() {
        // Exceptions thrown while building a banner are caught for each model, so the subscription
        // survives. The slot is freed with resetAndShowNext, and the error is reported and logged.
        // The second callback handles a terminal error on the stream the same way.
        relay
            .observeOn(mainThreadScheduler)
            .subscribe(
                {
                    try {
                        dispatchUiModel(it)
                    } catch (ex: Exception) {
                        resetAndShowNext()
                        CrashReport.postCatchedException(Throwable("MovableFloatingNotificationView$ex"))
                        LogUtil.e("MovableFloatingNotificationView", ex.localizedMessage)
                    }
                },
                {
                    resetAndShowNext()
                    CrashReport.postCatchedException(Throwable("MovableFloatingNotificationView$it"))
                    LogUtil.e("MovableFloatingNotificationView", it.localizedMessage)
                }
            )
            .addTo(disposables)
    }

    @SuppressLint("ObjectAnimatorBinding", "SetTextI18n")
    fun addBanner(uiModel: FullServiceBannerUIModel) {
        // Models arrive only while this view is attached and the host is RESUMED. Others are
        // dropped, not queued.
        if (isAttachedToWindow.not() || (context as LifecycleOwner).lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // Lucky and star-light gifts are not shown as super-gift banners
        if (uiModel is SuperGiftBannerUIModel) {
            // Synchronous lookup by gift id. If no gift info is found, the banner is shown as
            // usual.
            val info = CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(uiModel.giftId.toInt(), 0)
            if (info != null && (info.isLuckyGift || info.isStarLightGift)) {
                return
            }
        }

        // A new model joins the queue while a banner is showing or others are already waiting, so
        // it never jumps ahead of them. It goes straight to the relay only when nothing is showing
        // and the queue is empty.
        if (showing.get()) {
            pendingQueue.add(uiModel)
        } else {
            if (pendingQueue.isNotEmpty()) {
                pendingQueue.add(uiModel)
            } else {
                showing.set(true)
                relay.accept(uiModel)
            }
        }
    }

    /**
     * Public teardown, also run on detach. Disposing stops the relay subscription and any pending
     * SVGA load, and it also stops onAttachedToWindow from resubscribing later. The current
     * AnimatorSet is cancelled after its listeners are removed, so no reset follows. animation
     * here is this view's own animation, not a child's.
     */
    fun release() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        disposables.dispose()
        disposables.clear()
        active = false
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animation?.cancel()
        pendingQueue.clear()
        showing.set(false)
    }

    companion object {
        fun reset() = Unit

        @JvmStatic
        fun getNoticeState(): Int = if (!MMKV.defaultMMKV()
                    .getBoolean("MovableFloatingNotificationViewKeyOfEnableTips", true)
            ) 1 else 0

        /**
         * Returns true until setShouldAskNotice stores another value.
         */
        fun shouldAskNotice(): Boolean = MMKV.defaultMMKV().getBoolean("keyOfFirstOpenApp", true)

        fun setShouldAskNotice(value: Boolean) {
            MMKV.defaultMMKV().putBoolean("keyOfFirstOpenApp", value)
        }

        fun isGroupEnabled(groupIds: String?): Boolean {
            // Null or empty groupIds returns true. Otherwise it returns true when two tests agree:
            // whether the system language group is AR's group, and whether groupIds equals AR's
            // group id as a string. For example, an Arabic system with the AR id gives true, a
            // non-Arabic system with another id gives true, and any mismatch gives false.
            if (groupIds != null && groupIds.isEmpty().not()) {
                val isRtl = LanguageType.AR.groupId == LocaleUtils.getSystemLanguageType().groupId
                val result = "" + LanguageType.AR.groupId == groupIds
                return isRtl == result
            }
            return true
        }

        fun setNoticeEnabled(enabled: Boolean) {
            // Stores the flag that getNoticeState reads.
            MMKV.defaultMMKV().putBoolean("MovableFloatingNotificationViewKeyOfEnableTips", enabled)
        }

        // 缓动曲线
        private fun easeCurve(
            t2: Float, k1: Float, t3: Float, o2: Float, t4: Float,
            o3: Float, k3: Float, t5: Float, t6: Float, o4: Float, o5: Float, t: Float
        ): Float {
            // A piecewise-linear curve: slope k1 until the first break, slope t4 until the second,
            // then slope k3, with each piece starting where the last ended. With animateIn's
            // arguments in LTR, t below 0.1 gives 4.71t (0.471 at 0.1). From 0.1 to 0.8 it gives
            // (t − 0.1)·0.1 + 0.471 (0.541 at 0.8). After that it gives (t − 0.8)·3.65 + 0.541,
            // which is 1.271 at t = 1. Over 7 s, about 47% of the distance is covered in the first
            // 0.7 s. RTL uses breaks at 0.08 and 0.8 with offsets o2 and o3.
            return if (LanguageUtils.isRtl()) {
                when {
                    t < t2 -> k1 * t
                    t < t3 -> (t - t2) * t4 + o2
                    else -> (t - t3) * k3 + o3
                }
            } else {
                when {
                    t < t5 -> k1 * t
                    t < t6 -> (t - t5) * t4 + o4
                    else -> (t - t6) * k3 + o5
                }
            }
        }
    }
}
