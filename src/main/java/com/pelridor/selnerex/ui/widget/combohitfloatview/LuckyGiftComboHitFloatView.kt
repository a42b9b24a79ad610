package com.pelridor.selnerex.ui.widget.combohitfloatview

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.WeakRefDelegateFactory
import app.gift.AdvancedGiftItem
import app.gift.AdvancedTargetedGiftItem
import app.gift.CoinTextView
import app.gift.GiftComboDelegate
import app.gift.GiftItemBase
import com.github.florent37.viewanimator.ViewAnimator
import io.reactivex.disposables.CompositeDisposable

/**
 * Floating combo button for repeated gift sends: a total-coin panel sits on top and a circular
 * "Hit" icon with a countdown sits below it. A tap on the icon calls sendGift, which sends
 * preloadModel and restarts the countdown. startCountdown stores the item, swaps in a fresh
 * HitCountDownTimer and animates the view in if it is hidden. When the timer finishes it calls
 * dismiss, which zooms the icon out and then hides the view and clears totlaCoin. addCoin adds to
 * the running total shown in the panel. onDestroy disposes pending requests and cancels the timer.
 */
open class LuckyGiftComboHitFloatView : ScalableViewGroup, DefaultLifecycleObserver {

    /**
     * Each HitCountDownTimer reads this value once when it is created, so changing the delegate
     * only affects timers started later.
     */
    var delegate by WeakRefDelegateFactory.create<GiftComboDelegate?>()

    // 定义 listener 变量，类型为 () -> Unit，默认值为 null
    var listener: (() -> Unit)? = null

    private val totalCoinView: TotalCoinView

    val hitIconView: HitIconView

    /**
     * At most one timer is kept. startCountdown cancels the old one before replacing it.
     */
    private var countdownTimer: HitCountDownTimer? = null

    /**
     * Shared with subclasses so that their requests are disposed in onDestroy as well.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Passed only to sendRoomGift in the base sendGift.
     */
    var roomType = 3
    /**
     * Set by startCountdown and read by sendGift and animateIn. While it is null, tapping the icon
     * sends nothing.
     */
    var preloadModel: GiftItemBase? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {

        totalCoinView = TotalCoinView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(172), getDp(132))
            // The coin panel stays GONE until the first addCoin call.
            visibility = View.GONE
        }
        addView(totalCoinView)

        hitIconView = HitIconView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(70), getDp(70)).apply {
                // This margin is counted in the measured height through
                // getMeasuredHeightWithMargin, and animateIn sets it again each time.
                bottomMargin = getDp(70)
            }

            setOnClickListener {
                onHitIconClick()
            }

            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.selector_pressed_anim_state_list_nav_header_main_avatar)
        }
        addView(hitIconView)
    }

    private fun onHitIconClick() {
        sendGift()
    }

    private fun retryMultiGift(m: GiftItemBase) {
        this.startCountdown(m)
    }

    open fun sendGift() {
        val m = preloadModel
        m?.let {
            // Only AdvancedGiftItem and AdvancedTargetedGiftItem are handled. Any other model is
            // ignored here unless a subclass overrides this method.
            if (m is AdvancedGiftItem) {
                CoreManager.getCore(IGiftCore::class.java).sendRoomGift(
                    roomType,
                    m.giftInfo,
                    m.giftId,
                    m.giftType,
                    m.userId,
                    m.coinValue,
                    m.quantity,
                    m.goldPrice,
                    m.subtotal,
                    m.basePrice,
                    m.extraValue,
                    m.advancedLevel,
                    compositeDisposable,
                ) {
                    // Whenever IGiftCore invokes this trailing callback, the countdown restarts
                    // for the same item.
                    this.retrySingleGift(m)
                }

            } else if (m is AdvancedTargetedGiftItem) {
                CoreManager.getCore(IGiftCore::class.java).sendRoomMultiGift(
                    m.giftId,
                    m.giftType,
                    m.targetUids,
                    m.sendCount,
                    m.coinValue,
                    m.quantity,
                    m.goldPrice,
                    m.subtotal,
                    m.basePrice,
                    m.extraValue,
                    m.advancedLevel,
                    compositeDisposable,
                ) {
                    this.retryMultiGift(m)
                }

            }
        }

    }

    private fun retrySingleGift(m: GiftItemBase) {
        this.startCountdown(m)
    }

    /**
     * The old timer is cancelled first, so its onFinish cannot dismiss the view in the middle of a
     * combo. A new 5 s window starts on every call. animateIn only has an effect when the view is
     * GONE.
     */
    fun startCountdown(m: GiftItemBase) {
        preloadModel = m
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = HitCountDownTimer(this, delegate)
        countdownTimer?.start()
        // animateIn
        animateIn()
    }

    fun dismiss() {
        // hideAndReset runs when the 350 ms zoom-out stops, so the view stays visible during the
        // animation.
        ViewAnimator.animate(hitIconView).zoomOut()
            .onStop { this@LuckyGiftComboHitFloatView.hideAndReset() }.duration(350L).start()

        listener?.invoke()
    }

    private fun hideAndReset() {
        // The guard makes repeated calls harmless. The total resets only once, when the view
        // actually becomes hidden.
        if (this@LuckyGiftComboHitFloatView.visibility != View.GONE) {
            this@LuckyGiftComboHitFloatView.visibility = View.GONE
            totalCoinView.visibility = View.GONE
            // Clearing the total here means the next combo starts counting from zero.
            totlaCoin = 0
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Once the composite is disposed, anything added to it later is disposed immediately, so
        // sends made after this point are cancelled.
        this.compositeDisposable.dispose()
        this.countdownTimer?.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The coin panel is placed at the top-left, and the hit icon is centred under it, starting
        // at the panel's bottom edge.
        totalCoinView.layout(0, 0)
        hitIconView.layout(
            hitIconView.alignCenterX(totalCoinView),
            totalCoinView.bottom,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(totalCoinView)
        autoMeasure(hitIconView)
        // Width follows the coin panel. Height is the panel plus the icon and its bottom margin.
        // At the 132 dp panel and a 70 dp icon with a 70 dp margin, that is about 272 dp.
        setMeasuredDimension(
            totalCoinView.measuredWidth, totalCoinView.measuredHeight +
                    hitIconView.getMeasuredHeightWithMargin()
        )
    }

    // 总金币
    var totlaCoin = 0L
        set(value) {
            field = value
        }

    // 添加金币总值数的任务
    fun addCoin(coin: Long) {
        // For example, with a total of 100, addCoin(50) makes it 150: the panel shows "+150" and
        // the floating text shows "+50".
        totlaCoin += coin
        totalCoinView.visibility = View.VISIBLE
        totalCoinView.showCoinGain(totlaCoin, coin)
    }

    fun animateIn() {
        // Only a hidden view is restyled and zoomed in, so calls during a visible combo do not
        // replay the entry animation.
        if (this.visibility == View.GONE) {
            val m = preloadModel
            // giftType 12 gets an 84 dp icon with no "Hit" text and an 18 sp countdown. Every
            // other type gets the 70 dp style. Both branches set every property, so switching
            // types between combos fully restores the look.
            if (m != null && m.giftType == 12) {
                hitIconView.setBackgroundResource(R.drawable.star_light_gift_combo_hit)
                hitIconView.hitTextView.visibility = View.GONE
                hitIconView.countDownTickTextView.textSize = 18f
                hitIconView.countDownTickTextView.setPadding(0, 0,0,dpToPx(15))
                val param = hitIconView.layoutParams as MarginLayoutParams
                param.width = getDp(84)
                param.height = getDp(84)
                param.bottomMargin = getDp(70)
                hitIconView.layoutParams = param
            } else {
                hitIconView.setBackgroundResource(R.drawable.selector_lucky_gift_combo_hit);
                hitIconView.hitTextView.visibility = View.VISIBLE
                hitIconView.countDownTickTextView.textSize = 14f
                hitIconView.countDownTickTextView.setPadding(0, 0,0,dpToPx(10))
                val param = hitIconView.layoutParams as MarginLayoutParams
                param.width = getDp(70)
                param.height = getDp(70)
                param.bottomMargin = getDp(70)
                hitIconView.layoutParams = param
            }
            // After a 250 ms delay the icon zooms in over 350 ms, and the float view is made
            // visible when that animation starts.
            ViewAnimator.animate(hitIconView).zoomIn()
                .onStart { showView() }
                .duration(350L)
                .startDelay(250L).start()
        }

    }

    private fun showView() {
        if (this.visibility != View.VISIBLE) {
            this@LuckyGiftComboHitFloatView.visibility = View.VISIBLE
        }
    }

    /**
     * The "Hit" label is centred at the top and the countdown text is centred along the bottom
     * edge.
     */
    class HitIconView(context: Context) : ScalableViewGroup(context) {
        val hitTextView = AppCompatTextView(context).apply {
            setPadding(0, dpToPx(20), 0, 0)
            text = "Hit"
            includeFontPadding = false
            textSize = 20f
            setTextColor(Color.WHITE)
        }.also { addView(it) }

        val countDownTickTextView = AppCompatTextView(context).apply {
            // This placeholder is replaced on the first timer tick.
            text = "5"
            textSize = 14f
            includeFontPadding = false
            setPadding(0, 0,0,dpToPx(10))
            setTextColor(Color.WHITE)
        }.also { addView(it) }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            hitTextView.layout(hitTextView.parentCenterX(), 0)
            countDownTickTextView.layout(
                countDownTickTextView.parentCenterX(),
                measuredHeight - countDownTickTextView.measuredHeight,
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            autoMeasure(hitTextView)
            autoMeasure(countDownTickTextView)
        }
    }

    /**
     * A fixed background image with the running total centred 62 dp down and a floating gain label
     * centred on x = 45 dp at 30 dp down.
     */
    class TotalCoinView(context: Context) : ScalableViewGroup(context) {
        private val background: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(172), getDp(132))
            setImageResource(R.drawable.gift_combo_total_coin_bg)
        }.also { addView(it) }

        private val coinTextView: CoinTextView =
            CoinTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT
                )
            }.also {
                addView(it)
            }

        val plusCoinTextView: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.parseColor("#FFC900"))
            textSize = 14f
            text = ""
            typeface = Typeface.DEFAULT_BOLD
        }.also {
            addView(it)
        }

        /**
         * Any running animation is cancelled and every property is reset, so quick repeated gains
         * each restart from full size and opacity. A cancelled run skips its end action. Over 1000
         * ms the label rises 20 dp, shrinks to 0.7 and fades out.
         */
        fun animatePlusCoin() {
            plusCoinTextView.animate().cancel()

            plusCoinTextView.visibility = View.VISIBLE
            plusCoinTextView.alpha = 1f
            plusCoinTextView.scaleX = 1f
            plusCoinTextView.scaleY = 1f
            plusCoinTextView.translationY = 0f


            plusCoinTextView.animate()
                .translationY(getDp(-20).toFloat())
                .scaleX(0.7f)
                .scaleY(0.7f)
                .alpha(0f)
                .setDuration(1000)
                .withEndAction {
                    hidePlusCoin()
                }
                .start()
        }

        private fun hidePlusCoin() {
            // INVISIBLE keeps the label's measured size, so the layout does not shift between
            // gains.
            plusCoinTextView.visibility = View.INVISIBLE
            plusCoinTextView.translationY = 0f
            plusCoinTextView.scaleX = 1f
            plusCoinTextView.scaleY = 1f
            plusCoinTextView.alpha = 1f
        }

        fun showCoinGain(coin: Long, plus: Long) {
            coinTextView.visibility = View.VISIBLE
            // The main text shows the whole total with a plus sign, not just the latest gain.
            coinTextView.setCoinText("+$coin")
            plusCoinTextView.text = "+$plus"

            animatePlusCoin()
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            background.layout(0, 0)
            coinTextView.layout(coinTextView.parentCenterX(), getDp(62))
            // The left edge is set back by half the label's width to centre it on 45 dp. For
            // example, a 40 px wide label starts 20 px before that point.
            plusCoinTextView.layout(getDp(45) - plusCoinTextView.measuredWidth / 2, getDp(30))
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            autoMeasure(background)
            autoMeasure(coinTextView)
            autoMeasure(plusCoinTextView)
            // The panel always takes its background's size, whatever the text inside it measures.
            setMeasuredDimension(background.measuredWidth, background.measuredHeight)
        }
    }
}
