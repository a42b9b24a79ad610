/*
 * Shows a lucky-gift reward popup. setupLuckyGiftView fills the title and reward text from a
 * LuckyGiftMessage and picks a background image and a scale duration from the reward proportion.
 * It then starts either the grow-in show animation or the shrinking scale animation. The three
 * animations are built lazily and chain through their listeners: showAnim ends by starting
 * hideAnim if hidePending is set, and scaleAnim otherwise. Both hideAnim and scaleAnim end by
 * setting the view GONE, clearing showing and invoking hideCallBack. hideAfterMinDisplay can cut
 * this short with hideAnim once the view has been up for a second.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LuckyGiftViewBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SoundPoolPlayer
import com.pelridor.xchat_core.model.LuckyGiftMessage
import java.util.Locale
import android.text.Html as HtmlUtils

class LuckyGiftView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = LuckyGiftViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set true by setupLuckyGiftView and by the start of showAnim, and cleared when hideAnim or
     * scaleAnim finishes.
     */
    internal var showing = false
    /**
     * True only while showAnim runs: its start sets it and its end clears it.
     */
    internal var animating = false
    /**
     * Read when showAnim ends to choose hideAnim over scaleAnim; setupLuckyGiftView and detaching
     * both reset it.
     */
    internal var hidePending = false
    var hideCallBack: (() -> Unit)? = null
    var enableShowAnim = false
    /**
     * Built on first use without locking, so the animations are meant to be touched from one
     * thread only.
     */
    private val showAnim by lazy(LazyThreadSafetyMode.NONE) { createShowAnim() }
    internal val hideAnim by lazy(LazyThreadSafetyMode.NONE) { createHideAnim() }
    internal val scaleAnim by lazy(LazyThreadSafetyMode.NONE) { createScaleAnim() }
    /**
     * Fades from fully opaque to transparent in 250 ms, then hides the view and notifies
     * hideCallBack.
     */
    private fun createHideAnim(): AlphaAnimation {
        return AlphaAnimation(1f, 0f).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = GONE
                    showing = false

                    hideCallBack?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            duration = 250
        }
    }

    /**
     * Shrinks to 80% around the view's centre with an overshooting interpolator. The 2000 ms set
     * here is only a default, because setupLuckyGiftView overwrites the duration for each reward
     * tier.
     */
    private fun createScaleAnim(): ScaleAnimation {
        return ScaleAnimation(
            1f, 0.8f,
            1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = AnticipateOvershootInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Forces the view visible and opaque in case an earlier hide left it GONE or
                    // faded.
                    visibility = VISIBLE
                    alpha = 1f
                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = GONE
                    showing = false

                    hideCallBack?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            duration = 2000L
        }
    }

    /**
     * Grows from a quarter size to full size in 500 ms, pivoting on the horizontal centre and the
     * bottom edge.
     */
    private fun createShowAnim(): ScaleAnimation {
        return ScaleAnimation(
            0.25f, 1f,
            0.25f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation?) {
                    showing = true
                    animating = true
                    visibility = VISIBLE
                    alpha = 1f
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animating = false
                    visibility = GONE
                    // Picks the next animation: a pending hide fades the view out, otherwise the
                    // reward stays up for the scale animation's tier duration.
                    if (hidePending) {
                        startAnimation(hideAnim)
                    } else {
                        startAnimation(scaleAnim)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            duration = 500
        }
    }

    private fun startHideAnim() {
        startAnimation(hideAnim)
    }


    /**
     * Posted by hideAfterMinDisplay and removed on detach, so a delayed hide does not run after
     * the view leaves the window.
     */
    private val hideRunnable = Runnable {
        startHideAnim()
    }
    /**
     * The time setupLuckyGiftView last showed the view; hideAfterMinDisplay measures the minimum
     * display time against it.
     */
    private var shownAtMillis = 0L

    init {
        visibility = GONE
    }

    // Keeps the view on screen for at least one second before hiding it
    fun hideAfterMinDisplay() {
        // Example: shown 400 ms ago gives 400, so the hide is posted 600 ms later. After 1500 ms
        // the hide starts at once. Exactly 1000 ms takes the posting branch with a delay of zero.
        val durationMills = System.currentTimeMillis() - shownAtMillis
        if (durationMills > 1000) {
            startHideAnim()
        } else {
            postDelayed(hideRunnable, 1000 - durationMills)
        }
    }

    /**
     * Clears the background and stops the animations and any delayed hide before the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        setBackgroundResource(0)
        clearAnimation()
        scaleAnim.cancel()
        showAnim.cancel()
        hidePending = false
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    fun setupLuckyGiftView(
        luckyGiftAttachment: LuckyGiftMessage
    ) {
        // Resets visibility, the start time and both flags, so a reused view begins a fresh
        // display cycle.
        visibility = VISIBLE
        shownAtMillis = System.currentTimeMillis()
        hidePending = false
        animating = false

        val gold: Double = luckyGiftAttachment.outputGold
        val proportion: Double = luckyGiftAttachment.proportion

        // Coins are truncated to an Int for the format string, so 1234.9 shows as 1234.
        binding.titleText.text =
            String.format(Locale.US, context.resources.getString(R.string.fee_room_coins), gold.toInt())

        showing = true
        if (proportion >= 500) {
            // A new SoundPoolPlayer is created for each reward with a proportion of 500 or more.
            val soundPoolPlayer = SoundPoolPlayer(context)
            soundPoolPlayer.play(R.raw.lucky_gift_reward_audio)
        }

        when {
            // Tiers by proportion: below 500 gives 2 s, below 1000 gives 3 s, below 2000 gives 4
            // s, and anything higher gives 6 s. For example, 750 picks bg_lucky_gift_500 and 3000
            // ms.
            proportion < 500 -> {
                binding.svgaImage.setImageResource(R.drawable.bg_lucky_gift_250)
                scaleAnim.duration = 2000L

            }
            proportion < 1000 -> {
                binding.svgaImage.setImageResource(R.drawable.bg_lucky_gift_500)
                scaleAnim.duration = 3000L

            }
            proportion < 2000 -> {
                binding.svgaImage.setImageResource(R.drawable.bg_lucky_gift_1000)
                // 使用 scaleAnim
                scaleAnim.duration = 4000L

            }
            else -> {
                binding.svgaImage.setImageResource(R.drawable.bg_lucky_gift_2000)
                // 使用 scaleAnim
                scaleAnim.duration = 6000L

            }
        }

        // The formatted string is HTML. One colour value in it is replaced before parsing, and
        // flag 0 selects the legacy parsing mode.
        binding.countText.text = HtmlUtils.fromHtml(
            String.format(
                Locale.US,
                context.resources.getString(R.string.congratulations_to_get_times_coins_back),
                proportion.toInt()
            ).replace(
                "#F66B00",
                "#FFF500"
            ), 0
        )
        // Without the show animation, the scale animation starts directly, and its end hides the
        // view and calls hideCallBack.
        if (enableShowAnim)
            startAnimation(showAnim)
        else startAnimation(scaleAnim)
    }

}
