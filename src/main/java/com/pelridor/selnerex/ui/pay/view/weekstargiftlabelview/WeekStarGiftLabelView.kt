/*
 * Shows a clickable strip of up to three week star avatars that slides horizontally on and off the
 * screen. The constructor lays out three placeholders, hides the view and requests the ranking.
 * When data arrives it stores a WeekStarGiftLabelUIModel, makes the view visible, wires the click
 * to the rank page and calls toggle(true). toggle either rebuilds the avatars from that model and
 * runs the show animation or runs the hide animation, and expanded records the last requested
 * state so that repeat calls are ignored.
 */
package com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.common.widget.CircleImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.StackLayout
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.room.bean.RoomStar
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class WeekStarGiftLabelView : StackLayout {
    private var uiModel: WeekStarGiftLabelUIModel? = null
    /**
     * Starts false so the first toggle(true) after loading goes ahead. setToggle changes it
     * without animating, which turns a following toggle with the same value into a no-op.
     */
    private var expanded = false
    /**
     * Both animators move translationX over 250 ms: hide goes from 1 to minus the screen width,
     * and show goes from the screen width back to 1.
     */
    private val hideAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(
            this,
            "translationX",
            1f,
            -Dimens.screenWidth.toFloat()
        ).apply {
            duration = 250
            target = this@WeekStarGiftLabelView
            repeatCount = 0
        }
    private val showAnimator =
        ObjectAnimator.ofFloat(
            this,
            "translationX",
            Dimens.screenWidth.toFloat(),
            1f
        ).apply {
            duration = 250
            target = this@WeekStarGiftLabelView
            repeatCount = 0
        }

    private val compositeDisposable = CompositeDisposable()
    fun setToggle(boolean: Boolean) {
        expanded = boolean
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setBackgroundResource(R.drawable.room_popups_starlist)
        setPaddingRelative(Dimens.dp5, Dimens.dp5, Dimens.dp5, Dimens.dp5)
        childGravity = if (LocaleUtils.isRtl) Gravity.RIGHT_OR_BOTTOM else Gravity.LEFT_OR_TOP
        gravity = if (LocaleUtils.isRtl) Gravity.RIGHT_OR_BOTTOM else Gravity.LEFT_OR_TOP
        orientation = Orientation.HORIZONTAL
        spacing = -Dimens.dp8.toFloat()

        // Placeholder avatars until the ranking has loaded
        repeat(3) {
            CircleImageView(context).run {
                setImageResource(R.drawable.room_icon_ask)
                addView(this, ViewGroup.LayoutParams(Dimens.dpToPx(24), Dimens.dpToPx(24)))
            }
        }
        // The ranking is requested only here. A view that is detached, which disposes the
        // subscription, and then attached again does not fetch it again.
        GiftService.shared.activityHtmlGetWeekStarRank()
            .subscribeAndObserve({
                // A response with null data leaves the view hidden and the placeholders in place.
                it.data?.also { data ->
                    uiModel = WeekStarGiftLabelUIModel.fromRoomStar(data)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        openWeekGiftRank(data, it);
                    }
                    toggle(true)
                }
            }, {
                LogUtil.e(it.localizedMessage)
            }
            )
            .addTo(compositeDisposable)
        visibility = View.GONE
    }

    fun toggle(isShowBg: Boolean) {
        if (expanded == isShowBg)
            return
        expanded = isShowBg
        if (isShowBg) {
            // Avatars are recreated on every show. An index the model lacks gets an empty URL with
            // the placeholder drawable, so two ranked entries give two photos and one placeholder.
            removeAllViews()
            repeat(3) {
                CircleImageView(context).run {
                    (uiModel?.avatarImageUIModels?.getOrNull(it) ?: ImageUIModel
                        .fromUrl("").apply {
                            placeholder = R.drawable.room_icon_ask
                        }).also { loadImageInto(it) }

                    addView(this, ViewGroup.LayoutParams(Dimens.dpToPx(24), Dimens.dpToPx(24)))
                }
            }
            requestLayout()
            showAnimator.start()
            hideAnimator.cancel()
        } else {
            showAnimator.cancel()
            hideAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Uses the URL from the RoomStar captured when the listener was set, not the model's
         * weekGiftRankUrl field.
         */
        private fun openWeekGiftRank(weekStar: RoomStar, view: View) {
            CommonWebViewActivity.start(view.context, weekStar.weekGiftRankUrl)
        }
    }
}
