/*
 * Draws a combo-gift banner as a custom view group: a background strip with the sender's avatar,
 * sender and gift name texts, a gift icon and an image-based combo count, plus an optional win
 * strip below it. Child views are created and added in property declaration order, measured in
 * onMeasure and placed in onLayout as a chain where each child's position comes from the one
 * before, mirrored when isRtl() is true. Callers update it through showGift, or setData for
 * count-only changes. showWin reveals the win strip and switches both backgrounds to a tier picked
 * from the win multiple.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils

class ComboBannerView @JvmOverloads constructor(
    context: Context,
) : ScalableViewGroup(context) {

    /**
     * Set at construction and reset by every setData and showGift call, so it records when the
     * banner last received data.
     */
    var showTime = System.currentTimeMillis()

    /**
     * Added first, so it is drawn beneath every later child; under RTL the horizontal flip mirrors
     * the artwork instead of needing separate drawables.
     */
    private val bgImage = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            267.dp, 48.dp
        )
        setImageResource(R.drawable.star_light_gift_combo_banner_bg_level1)
        if (isRtl()) {
            scaleX = -1f
        }
        addView(this)
    }

    val avatar = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            38.dp, 38.dp
        ).apply {
            marginStart = 5.dp
        }
        addView(this)
    }

    private val senderView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(80.dp, WRAP_CONTENT).apply {
            marginStart = 8.dp
        }
        ellipsize = TextUtils.TruncateAt.END
        textSize = 12f
        maxLines = 1
        if (isRtl()) {
            gravity = Gravity.END
        }
        setTextColor(context.getColor(R.color.white))
        addView(this)
    }

    val giftName = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            80.dp, WRAP_CONTENT
        )
        ellipsize = TextUtils.TruncateAt.END
        textSize = 12f
        maxLines = 1
        if (isRtl()) {
            gravity = Gravity.END
        }
        setTextColor(context.getColor(R.color.white))
        addView(this)
    }

    private val giftIconView = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            36.dp, 36.dp
        )
        addView(this)
    }

    private val numberView = ComboNumberView(context).apply {
        layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Qualified with this@ComboBannerView because inside apply a bare addView would resolve to
        // the ComboNumberView receiver and add the view to itself.
        this@ComboBannerView.addView(this)
    }

    /**
     * Starts GONE, so onMeasure leaves its height out and onLayout skips it; only showWin makes it
     * visible, and nothing in this class hides it again.
     */
    private val winBgView = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(236.dp, 44.dp)
        visibility = View.GONE
        if (isRtl()) {
            scaleX = -1f
        }
        addView(this)
    }

    private val winTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(155.dp, 14.dp)
        textSize = 10f
        gravity = Gravity.START
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setTextColor(context.getColor(R.color.white))
        addView(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mainOffset = 15.dp
        // Every other child is positioned relative to bgImage, directly or through the chain, so
        // it must be laid out first.
        bgImage.layout(mainOffset, 0, isRtl())
        // avatar
        avatar.layout(
            if (isRtl()) {
                // In RTL the avatar hugs the background's right edge, including its margin; in LTR
                // it sits marginStart past the left edge.
                bgImage.right - avatar.getMeasuredWidthWithMargin()
            } else {
                bgImage.left + avatar.layoutParams.let { if (it is MarginLayoutParams) it.marginStart else 0 }
            }, alignCenterY(avatar, bgImage))
        // text
        senderView.layout(
            if (isRtl()) {
                // Sender text follows the avatar on the reading side, separated by its own start
                // margin, and shares the avatar's top.
                avatar.left - senderView.getMeasuredWidthWithMargin()
            } else {
                avatar.right + senderView.layoutParams.let { if (it is MarginLayoutParams) it.marginStart else 0 }
            }, avatar.top)
        giftName.layout(
            if (isRtl()) {
                // giftName sits 2dp under the sender text and lines up with its start edge, which
                // is the right side in RTL.
                senderView.right - giftName.measuredWidth
            } else {
                senderView.left
            },
            senderView.bottom + 2.dp
        )
        // icon
        giftIconView.layout(
            if (isRtl()) {
                // The icon follows the sender column's measured edge rather than the text itself,
                // so its x does not move with name length.
                senderView.left - giftIconView.measuredWidth
            } else {
                senderView.right
            },
            alignCenterY(giftIconView, avatar)
        )
        // x10
        numberView.layout(
            if (isRtl()) {
                // 20dp gap between icon and count; in RTL the count is shifted by its own measured
                // width so the gap stays next to the icon.
                giftIconView.left - 20.dp - numberView.measuredWidth
            } else {
                giftIconView.right + 20.dp
            },
            alignCenterY(numberView, avatar)
        )
        // win banner
        if (winBgView.isVisible()) {
            // The win strip starts 8dp above bgImage's bottom, so the two overlap, and lines up
            // with the background's start edge.
            winBgView.layout(if (isRtl()) bgImage.right - winBgView.measuredWidth else bgImage.left, bgImage.bottom - 8.dp)
            winTextView.layout(
                if (isRtl()) {
                    // Text is inset 50dp from the strip's start edge on either side.
                    winBgView.right - winTextView.measuredWidth - 50.dp
                } else {
                    winBgView.left + 50.dp
                },
                alignCenterY(winTextView, winBgView)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(bgImage)
        autoMeasure(avatar)
        autoMeasure(senderView)
        autoMeasure(giftName)
        autoMeasure(giftIconView)
        autoMeasure(numberView)
        autoMeasure(winBgView)
        autoMeasure(winTextView)
        // Height stacks the win strip's full measured height under bgImage, even though onLayout
        // overlaps them by 8dp; width is just the size from the parent's spec.
        val height = if (winBgView.isVisible()) {
            bgImage.measuredHeight + winBgView.measuredHeight
        } else {
            bgImage.measuredHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    /**
     * Count-only update: digit images are rebuilt from x's decimal text and the pulse replays,
     * e.g. x = 12 shows the x sign followed by 1 and 2.
     */
    fun setData(x: Int) {
        showTime = System.currentTimeMillis()
        numberView.setNumber(x.toString())
        numberView.startAnimation(pulseAnimation)
    }

    /**
     * Full update for a combo: the same count refresh as setData, plus texts and images. A null or
     * empty url or giftUrl skips that load, so the previous image stays.
     */
    fun showGift(x: Int, url: String?, title: String, name: String, giftUrl: String?) {
        showTime = System.currentTimeMillis()
        numberView.setNumber(x.toString())
        numberView.startAnimation(pulseAnimation)
        if (!url.isNullOrEmpty()) {
            ImageLoadUtils.loadAvatar(context, url, avatar, true)
        }
        senderView.text = title
        giftName.text = name
        if (!giftUrl.isNullOrEmpty()) {
            ImageLoadUtils.loadAvatar(context, giftUrl, giftIconView)
        }
    }

    private fun getBannerBackground(times: String): Int {
        return when {
            times.toDouble() >= 500 -> R.drawable.star_light_gift_combo_banner_bg_level4
            times.toDouble() >= 250 -> R.drawable.star_light_gift_combo_banner_bg_level3
            times.toDouble() >= 100 -> R.drawable.star_light_gift_combo_banner_bg_level2
            else -> R.drawable.star_light_gift_combo_banner_bg_level1
        }
    }

    /**
     * Uses the same thresholds as getBannerBackground, so the win strip and the main banner always
     * share a tier.
     */
    private fun getWinBannerBackground(times: String): Int {
        return when {
            times.toDouble() >= 500 -> R.drawable.star_light_gift_combo_banner_win_bg_level4
            times.toDouble() >= 250 -> R.drawable.star_light_gift_combo_banner_win_bg_level3
            times.toDouble() >= 100 -> R.drawable.star_light_gift_combo_banner_win_bg_level2
            else -> R.drawable.star_light_gift_combo_banner_win_bg_level1
        }
    }

    /**
     * The format string receives times then coin. Changing the strip from GONE to VISIBLE makes
     * the view request a new layout, so onMeasure adds its height; a later call with a larger
     * multiple can raise both tiers.
     */
    fun showWin(times: String, coin: String) {
        String.format(context.getString(R.string.star_light_gift_banner_win_text), times, coin).run {
            winTextView.text = this
            winBgView.visibility = View.VISIBLE
            winBgView.setImageResource(getWinBannerBackground(times))
            bgImage.setImageResource(getBannerBackground(times))
        }
    }

    /**
     * Shared by setData and showGift: it scales the count from 120% to 80% about its centre over
     * 200ms, and fillAfter holds it at 80% after each pulse.
     */
    private val pulseAnimation =
        ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 200
            interpolator = AnticipateOvershootInterpolator()
            fillAfter = true
        }
}
