/*
 * Hosts a rounded-corner image banner that stays invisible until activity items arrive from
 * RoomRepository. The init block subscribes with a delay, and on success showBannerWithAnimation
 * scales and fades the view in, attaches the adapter and notifies the delegate. A click forwards
 * the adapter's activitiesDialogInfos and the clicked position to the delegate, and detaching
 * disposes the subscription.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import app.rank.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class ActivitiesBannerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    OnBannerListener<ActivitiesItemUIModel> {
    val banner = Banner<ActivitiesItemUIModel, ActivitiesBannerImageAdapter>(context).also {
        it.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        it.setBannerRound2(15f)
    }

    /**
     * Holds the activities subscription so that onDetachedFromWindow can cancel a pending delayed
     * emission.
     */
    private val disposables = CompositeDisposable()

    var delegate by createEmptyWeakDelegate<ActivitiesCallback?>()

    init {
        addView(banner)

        // The view stays fully transparent until the animation runs, so nothing shows if loading
        // fails.
        this.alpha = 0f

        // show banner after 2 seconds
        RoomRepository.getInstance()
            .getActivities()
            .delay(2, TimeUnit.SECONDS)
            .subscribeAndObserve(
                { showBannerWithAnimation(it) },
                { logError(it) }
            ).addTo(disposables)
    }

    private fun showBannerWithAnimation(items: List<ActivitiesItemUIModel>) {
        val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
        // Alpha and both scales go from 0 to 1 together over 250 ms.
        animatorSet.duration = 250
        animatorSet.start()

        banner.setAdapter(ActivitiesBannerImageAdapter(items), true)
        banner.setOnBannerListener(this)
        delegate?.onRefresh()
    }

    private fun logError(error: Throwable) {
        LogUtil.e(error.localizedMessage)
    }

    override fun OnBannerClick(data: ActivitiesItemUIModel, position: Int) {
        // The cast holds because setAdapter in this view is only ever given an
        // ActivitiesBannerImageAdapter.
        delegate?.onActivitiesLoaded((banner.adapter as ActivitiesBannerImageAdapter).activitiesDialogInfos, position)
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops a delayed result from animating and filling a view that is no
        // longer attached.
        disposables.dispose()
        this.clearAnimation()
        super.onDetachedFromWindow()
    }
}
