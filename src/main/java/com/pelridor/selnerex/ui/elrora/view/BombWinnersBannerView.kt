/*
 * Plays a queue of bomb winner banners that slide across the screen one at a time while the view
 * is attached. Attaching starts a fetch for the current room, and each result item goes through
 * enqueue, which shows the first at once and queues the rest. When a slide ends, showNext clears
 * the banner and either shows the next queued model or fetches again, so the view keeps cycling
 * until detach clears the subscriptions.
 */
package com.pelridor.selnerex.ui.elrora.view

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.rank.GameService
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.xchat_core.bean.DutyRocketScreenItemListResponse
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.atomic.AtomicBoolean
import app.databinding.BombWinnersBannerBinding

class BombWinnersBannerView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var compositeDisposable = CompositeDisposable()

    /**
     * 100 is only the starting capacity of the Kotlin ArrayDeque; the deque grows past it.
     */
    private val pendingModels = ArrayDeque<BombWinnersBannerUIModel>(100)

    private val isShowing = AtomicBoolean(false)

    @SuppressLint("SetTextI18n", "ObjectAnimatorBinding")
    fun enqueue(uiModel: BombWinnersBannerUIModel) {
        // Models that arrive while the view is detached are dropped rather than queued.
        if (!isAttachedToWindow) {
            return
        }

        if (isShowing.get()) {
            pendingModels.add(uiModel)

            return
        }

        // Queuing behind waiting models keeps arrival order even when no banner is marked as
        // showing.
        if (pendingModels.isNotEmpty()) {
            pendingModels.add(uiModel)

            return
        }

        isShowing.set(true)

        showBanner(uiModel)
    }

    private fun showBanner(uiModel: BombWinnersBannerUIModel) {
        // Each banner inflates a fresh layout attached to this view, and showNext removes it with
        // removeAllViews before the next one is shown.
        val binding = BombWinnersBannerBinding.inflate(layoutInflater, this, true)

        visibility = VISIBLE
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        binding.tagView.setText(uiModel.bombLevelText)
        binding.vipNameText.text = uiModel.nickname
        binding.titleText.text =
            context.getString(R.string.s_coins, uiModel.giftPrice)

        ImageLoaderUtils.loadImageModel(binding.closeIcon, uiModel.giftImageUIModel)
        ImageLoaderUtils.loadImageModel(binding.avatarImage, uiModel.avatarImageUIModel)
        binding.iconImage.setImageResource(uiModel.bombLevelIcon)


        // For other rooms the subtitle stays in the layout but is hidden with alpha 0, so the
        // banner keeps the same size either way.
        if (uiModel.isCurrentRoom) {
            binding.badgeImage.setBackgroundResource(R.drawable.bitmap_bg_gift_bomb_banner_room_egg_reward_receiver_in_current_room)
            binding.subtitleText.alpha = 1f
        } else {
            binding.badgeImage.setBackgroundResource(R.drawable.bitmap_bg_gift_bomb_banner_room_egg_reward_receiver)
            binding.subtitleText.alpha = 0f
        }

        binding.subtitleText.setText(R.string.s_1930_this_room)

        setOnClickListener { onTap() }

        startSlideAnimation(this)
    }

    // Piecewise linear: fast entry, slow middle, fast exit; breakpoints depend on layout direction
    private fun slideInterpolation(
        rtlFastEnd: Float,
        fastSlope: Float,
        rtlSlowEnd: Float,
        rtlSlowOffset: Float,
        slowSlope: Float,
        rtlExitOffset: Float,
        exitSlope: Float,
        ltrFastEnd: Float,
        ltrSlowEnd: Float,
        ltrSlowOffset: Float,
        ltrExitOffset: Float,
        input: Float
    ): Float {
        // The offsets make each segment start where the previous one ended. LTR: at input 0.1 the
        // fast part gives 4.71 × 0.1 = 0.471, and the slow part reaches 0.471 + 0.1 × 0.7 = 0.541
        // at 0.8, where the exit part takes over. RTL: 4.71 × 0.08 = 0.3768, then 0.3768 + 0.1 ×
        // 0.72 = 0.4488 at 0.8.
        return if (LanguageUtils.isRtl()) {
            when {
                input < rtlFastEnd -> fastSlope * input
                input < rtlSlowEnd -> rtlSlowOffset + slowSlope * (input - rtlFastEnd)
                else -> rtlExitOffset + exitSlope * (input - rtlSlowEnd)
            }
        } else {
            when {
                input < ltrFastEnd -> fastSlope * input
                input < ltrSlowEnd -> ltrSlowOffset + slowSlope * (input - ltrFastEnd)
                else -> ltrExitOffset + exitSlope * (input - ltrSlowEnd)
            }
        }
    }

    private var animatorSet: AnimatorSet? = null

    private fun startSlideAnimation(
        view: View,
    ) {
        val width = ScreenUtil2.screenWidth.toFloat()

        // LTR slides from past the right edge to a full screen width beyond the left edge; RTL
        // runs the same path mirrored.
        val animation = if (LanguageUtils.isRtl()) {
            TranslateAnimation(
                -width,
                ScreenUtil.getDisplayWidth().toFloat(), 0f, 0f
            )
        } else {
            TranslateAnimation(
                ScreenUtil.getDisplayWidth().toFloat(),
                -width, 0f, 0f
            )
        }.apply {
            // Over 7000 ms, the LTR curve covers 47.1% of the distance in the first 700 ms and
            // only 7% more over the next 4900 ms, then speeds out.
            duration = 7000
            interpolator = Interpolator { input ->
                slideInterpolation(
                    0.08f,
                    4.71f,
                    0.8f,
                    0.3768f,
                    0.1f,
                    0.4488f,
                    3.65f,
                    0.1f,
                    0.8f,
                    0.47100002f,
                    0.541f,
                    input
                )
            }
        }

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The end of each slide is what moves the queue on.
                showNext()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        view.startAnimation(animation)
    }

    private fun onTap() {
        // DO NOTHING
    }

    private fun fetchWinners() {
        // Without a current room no fetch happens, and the fetch step does not run again until
        // showNext or a new attach calls it.
        val roomId = AvRoomDataManager.get().currentRoomInfo?.uid ?: return

        GameService.instance.getDutyRocketScreen(roomId)
            .map(::toUiModels)
            .subscribeAndObserve(
                onSuccess = ::onWinnersLoaded,
                onError = ::logLoadError,
            ).addTo(compositeDisposable)
    }

    private fun toUiModels(response: DutyRocketScreenItemListResponse): List<BombWinnersBannerUIModel> {
        return response.map { BombWinnersBannerUIModel.fromResponseItem(it) }
    }

    private fun onWinnersLoaded(list: List<BombWinnersBannerUIModel>) {
        // An empty result starts no slide, so nothing here schedules another fetch.
        enqueueAll(list)
    }

    private fun logLoadError(error: Throwable) {
        LogUtil.e(error.localizedMessage)
    }

    private fun showNext() {
        // Removing the previous banner's views keeps only one inflated layout in this view at a
        // time.
        removeAllViews()

        isShowing.set(false)

        animatorSet?.removeAllListeners()

        if (pendingModels.isNotEmpty()) {
            val uiModel = pendingModels.removeFirstOrNull() ?: return

            showBanner(uiModel)
        } else {
            // An empty queue triggers a new fetch, whose items refill the queue through
            // enqueueAll.
            fetchWinners()
        }
    }

    private fun enqueueAll(list: List<BombWinnersBannerUIModel>) {
        for (item in list) {
            enqueue(item)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Attaching starts the fetch-and-show cycle.
        fetchWinners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clearing cancels an in-flight fetch, so its results are not enqueued after detach.
        compositeDisposable.clear()
        // A disposed container disposes anything added later, so a new one takes the fetches of a
        // re-attach.
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
    }


}
