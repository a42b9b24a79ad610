/*
 * Shows one combo-gift banner inflated from GiftComboBannerBinding. As soon as it is constructed
 * it slides in, and when the slide ends it reveals and pulses the combo count. bindItem fills
 * images and texts from a GiftComboBannerItemUIModel, animates the count only when it grows past
 * lastCount, and marks the item with a start time and the LOADING state. After detaching, the
 * binding is dropped and the slide cancelled, so later bindItem calls do nothing.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils
import app.databinding.GiftComboBannerBinding
import imageloader.ImageLoaderManager

class ComboGiftBannerView : FrameLayout {

    companion object {

        const val MAX_COMBO_COUNT = 8

        private val TAG = ComboGiftBannerView::class.java.simpleName
    }

    private var inAnimation: TranslateAnimation? = null

    var itemUIModel: GiftComboBannerItemUIModel? = null
        private set

    private var binding: GiftComboBannerBinding? = null

    private var lastCount : Long = 0

    /**
     * One instance is started by both the slide-in end and every bindItem, so a new pulse restarts
     * it on the count view; fillAfter leaves the count at 80% scale.
     */
    private val pulseAnimation =
        ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 200
            interpolator = AnticipateOvershootInterpolator()
            fillAfter = true
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }


    private fun startInAnimation() {
        // Loads the RTL resource when LocaleUtils.isRtl is true; the cast throws
        // ClassCastException if the loaded animation is not a TranslateAnimation.
        inAnimation = if (LocaleUtils.isRtl) {
            AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in_ar) as TranslateAnimation
        } else {
            AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in) as TranslateAnimation
        }
        inAnimation!!.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // The count is made visible only here, after the slide ends, and is pulsed
                    // once.
                    binding?.giftComboCountTextView?.visibility = View.VISIBLE
                    pulseCount()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        startAnimation(inAnimation)
    }

    private fun initView(context: Context) {
        binding = GiftComboBannerBinding.inflate(LayoutInflater.from(context), this)
        setPaddingRelative(Dimens.dp8, Dimens.dp2, 0, Dimens.dp2)
        beginEntry()
    }

    private fun beginEntry() {
        startInAnimation()
    }

    fun pulseCount() {
        binding?.giftComboCountTextView?.startAnimation(pulseAnimation)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(item: GiftComboBannerItemUIModel?) {
        // Does nothing after onDetachedFromWindow has cleared binding, or when the item is null.
        val viewBinding = binding ?: return
        item?:return
        ImageLoaderManager.get().imageEngine()
            .loadImage(context.applicationContext, item.giftUrl, viewBinding.giftIconImageView)
        ImageLoadUtils.loadAvatar(
            context.applicationContext,
            item.avatar,
            viewBinding.senderAvatarImageView,
            ScreenDimens.dp52,
            ScreenDimens.dp52,
            false
        )
        viewBinding.nickTextView.text = item.title
        viewBinding.subtitleTextView.text = item.subtitle
        viewBinding.backgroundImageView.setBackgroundResource(item.backgroundDrawableRes)
        viewBinding.bannerSuffixImageView.setImageResource(item.bannerSuffixDrawableRes)
        val d = item.comboCount
        // frequency 计数大于 0 时才刷新连击数字
        if (item.comboFrequencyCount > 0) {
            if (item.currentNum == 1) {
                if (d > lastCount) {
                    viewBinding.giftComboCountTextView.animateTo(d.toInt(), "%d")
                }
                lastCount = item.comboCount
            } else {
                if (item.comboFrequencyCount > lastCount) {
                    viewBinding.giftComboCountTextView.animateTo(item.comboFrequencyCount.toInt(), "%d")
                }
                lastCount = item.comboFrequencyCount
            }
        }
        // startTime and LOADING are written onto the model object itself, so any holder of the
        // same item sees them.
        itemUIModel = item
        item.startTime = System.currentTimeMillis()
        itemUIModel?.anim = GiftComboBannerItemUIModel.GiftAnim.LOADING
        pulseCount()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放 binding 引用
        binding = null
        // 取消并释放入场动画
        inAnimation?.setAnimationListener(null)
        inAnimation?.cancel()
        inAnimation = null
    }
}
