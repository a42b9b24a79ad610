/*
 * Shows gift banners one at a time through a floating animation and keeps cycling through the
 * loaded list. A load starts on attach or from showForType; it maps the response to models and
 * hands them to onBannersLoaded. That method shows the first model at once and queues the rest in
 * pendingItems. Each animation end then calls showNext, which advances currentIndex and wraps
 * around to the start. The animating flag decides whether a new model is queued or shown right
 * away.
 */
package com.pelridor.selnerex.ui.widget.quavivio.bannerview

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.banner.FloatingNotificationAnimator
import app.databinding.QuaviVioBannerItemBinding
import app.rank.GameService
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.quavivio.QuaviVioDialog
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.atomic.AtomicBoolean

class BannerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Animator.AnimatorListener {
    companion object

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The 50 is only the initial capacity; the deque grows past it.
     */
    private val pendingItems = ArrayDeque<BannerItemUIModel>(50)
    private var animating = AtomicBoolean(false)
    /**
     * Index in pendingItems of the banner on screen; -1 makes the next showNext start at 0.
     */
    private var currentIndex = 0
    private val disposables = CompositeDisposable()

    private var animatorSet: AnimatorSet? = null

    private fun enqueueBanner(model: BannerItemUIModel) {
        if (!isAttachedToWindow) return
        if (animating.get()) pendingItems.add(model)
        else showBanner(model)
    }

    private fun enqueueAll(models: List<BannerItemUIModel>) {
        for (model in models) {
            enqueueBanner(model)
        }
    }

    private fun showNext() {
        animatorSet?.removeAllListeners()
        removeAllViews()
        if (pendingItems.isEmpty()) {
            animating.set(false)
            return
        }

        // Wrap around to the first item after the last one
        if (currentIndex == pendingItems.size - 1)
            // For example, with three queued items the index after 2 becomes -1, and the
            // pre-increment below yields 0.
            currentIndex = -1
        // If the incremented index has no item, the loop stops instead of throwing.
        pendingItems.getOrNull(++currentIndex)?.let(this::showBanner) ?: run {
            animating.set(false)
        }
    }


    private fun showBanner(model: BannerItemUIModel) {
        animating.set(true)
        removeAllViews()
        // Removing the old set's listeners keeps its later end event from calling showNext a
        // second time.
        animatorSet?.removeAllListeners()

        val binding = QuaviVioBannerItemBinding.inflate(inflater, this, true)

        if (model.isSliver) {
            binding.backgroundImage.setImageResource(R.drawable.bitmap_bg_pound_egg_sliver_banner_view)
        } else {
            binding.backgroundImage.setImageResource(R.drawable.bitmap_bg_pound_egg_banner_view)
        }

        binding.avatarImage.loadImageModel(model.avatarImageUIModel)
        binding.giftImage.loadImageModel(model.giftImageUIModel)
        binding.contentText.text = model.content
        binding.coinNumberText.text = model.coin.toString()

        animatorSet =
            FloatingNotificationAnimator.createAnimatorSet(binding.root).apply {
                addListener(this@BannerView)
            }
        animatorSet?.start()
    }

    fun showForType(currentQuaviVioType: QuaviVioDialog.QuaviVioType) {
        loadBanners(currentQuaviVioType.apiCode)
    }

    override fun onAnimationCancel(animator: Animator) {
        // Animation has been cancelled.
    }

    override fun onAnimationEnd(animator: Animator) {
        showNext()
    }

    override fun onAnimationRepeat(animator: Animator) {
        // Animation has been repeated.
    }

    override fun onAnimationStart(animator: Animator) {
        // Animation has started.
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On attach, type 1 is loaded, and toBannerItems gives its items isSliver set to true.
        loadBanners(1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unhooking the listener stops a running animation from advancing the queue after detach.
        // clear cancels any pending load.
        animatorSet?.removeAllListeners()
        disposables.clear()
    }

    private fun loadBanners(type: Int) {
        GameService.instance.getUserGiftPurseEggScreen(type).map {
            return@map it.toBannerItems(type)
        }.subscribeAndObserve(
            onSuccess = ::onBannersLoaded,
            onError = ::onLoadError
        ).addTo(disposables)
    }

    private fun onBannersLoaded(models: List<BannerItemUIModel>?) {
        // Resetting the index and running showNext on the now empty queue clears the old view and
        // drops the animating flag, so the first new model is shown at once. That first model is
        // not stored in pendingItems, so later cycles repeat only the others.
        currentIndex = -1
        showNext()
        enqueueAll(models!!)
    }

    private fun onLoadError(error: Throwable) {
        // Errors are only logged, and any queue already cycling keeps running.
        LogUtil.e("BannerView", error.localizedMessage)
    }

    private fun UserGiftPurseEggScreenListResponse.toBannerItems(type: Int): List<BannerItemUIModel> {
        // The queue is cleared inside the mapping step, so each successful load reaches
        // onBannersLoaded with an empty queue.
        pendingItems.clear()

        return this.map {
            BannerItemUIModel.create(it, type == 1)
        }
    }
}
