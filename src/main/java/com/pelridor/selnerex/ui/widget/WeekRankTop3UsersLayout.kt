/*
 * Shows up to three ranking avatars in a row, slides the row in horizontally each time it is
 * bound, and opens the weekly gift rank web dialog when tapped. bindTop3 does all the work: it
 * sets visibility through alpha, loads the images into the three avatar views, attaches the click
 * handler and starts the slide. The click path requires the view's context to be a RankActivity.
 */
package com.pelridor.selnerex.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.rank.RankActivity
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.utils.ImageLoaderUtils.loadImageInto
import app.databinding.WeekRankTop3Binding
import io.reactivex.disposables.CompositeDisposable

class WeekRankTop3UsersLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding = WeekRankTop3Binding.inflate(LayoutInflater.from(context), this, true)
    private val disposables = CompositeDisposable()

    /**
     * Filled in init in first, second, third order, so each slot matches the same index in the
     * model's avatar list.
     */
    var avatarCircleImageViews: Array<CircleImageView?> = arrayOfNulls(3)

    init {
        avatarCircleImageViews[0] = binding.firstAvatar
        avatarCircleImageViews[1] = binding.secondAvatar
        avatarCircleImageViews[2] = binding.thirdAvatar
    }

    /**
     * Created on first use and reused afterwards, so each later start replays the same animation.
     */
    private val bottomInObjectAnimator: ObjectAnimator by lazy { createBottomInAnimator(this) }

    // Horizontal slide-in animation, mirrored for right-to-left layouts
    private fun createBottomInAnimator(view: View): ObjectAnimator {
        // In RTL the view starts one screen width to the right and slides to 0. Otherwise it
        // starts one screen width to the left and slides to 0.
        return if (LocaleUtils.isRtl) {
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                Dimens.screenWidth.toFloat(), 0f
            ).apply {
                duration = 250
                target = view
                repeatCount = 0
            }
        } else {
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                -Dimens.screenWidth.toFloat(),
                0f
            ).apply {
                duration = 250
                target = view
                repeatCount = 0
            }
        }
    }

    private fun showRankDialog(
        weekGiftRankUrl: String,
        layout: WeekRankTop3UsersLayout,
        view: View
    ) {
        val weekRankFragment = WebViewStatusDialog.newInstance(weekGiftRankUrl, true)
        // The cast throws ClassCastException when the layout's context is not a RankActivity.
        val fragmentManager = (layout.context as RankActivity).supportFragmentManager
        weekRankFragment.show(
            fragmentManager,
            weekRankFragment.javaClass.simpleName
        )
    }

    fun bindTop3(model: WeekRankTop3UsersUIModel?, visible: Boolean) {
        // Hiding uses alpha only, so the view keeps its layout space.
        if (!visible) {
            alpha = 0f
            return
        } else {
            alpha = 1f
        }

        // take only first 3
        val topThree = if ((model?.avatarImageUIModels?.size ?: 0) > 3) {
            model?.avatarImageUIModels?.subList(0, 3)
        } else {
            model?.avatarImageUIModels
        }
        // Avatar views past the end of the list keep whatever image they already had, and
        // getOrNull guards against indexes beyond the three slots.
        topThree?.forEachIndexed { index, imageUiModel ->
            avatarCircleImageViews.getOrNull(index)?.let { avatarImageView ->
                loadImageInto(avatarImageView, imageUiModel)
            }
        }

        // With no URL, a click listener set by an earlier bind stays in place.
        model?.weekGiftRankUrl?.let { weekGiftRankUrl ->
            setOnClickListener { view ->
                showRankDialog(
                    weekGiftRankUrl = weekGiftRankUrl,
                    layout = this,
                    view = view
                )
            }
        }

        // Runs on every visible bind, including rebinds.
        bottomInObjectAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once disposed, a CompositeDisposable disposes anything added later right away, so
        // reattaching the view does not make it usable again.
        disposables.dispose()
    }
}
