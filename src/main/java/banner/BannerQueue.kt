package banner

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.luckygift.LuckyGiftBannerUIModel
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.WeakHashMap

/**
 * Shows lucky gift banners one after another at the top of a host layout: each slides in from the
 * end, stays a moment, fades out, and then the next waiting one is shown.
 */
class BannerQueue private constructor(private val host: ViewGroup) {
    private val pending = LinkedList<LuckyGiftBannerUIModel>()
    private var showing = false

    fun enqueue(model: LuckyGiftBannerUIModel) {
        pending.add(model)
        if (!showing) showNext()
    }

    private fun showNext() {
        val model = pending.poll()
        if (model == null) {
            showing = false
            return
        }
        showing = true
        val banner = TextView(host.context).apply {
            text = "${model.rewardPickTipText}\n${model.rewardProportionTipText}"
            gravity = Gravity.CENTER
            setBackgroundResource(model.backgroundResId)
        }
        host.addView(banner, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        banner.translationX = host.width.toFloat()
        banner.animate().translationX(0f).setDuration(SLIDE_MILLIS).withEndAction {
            banner.animate().alpha(0f).setStartDelay(STAY_MILLIS).setDuration(SLIDE_MILLIS).withEndAction {
                host.removeView(banner)
                showNext()
            }.start()
        }.start()
    }

    companion object {
        private const val SLIDE_MILLIS = 500L
        private const val STAY_MILLIS = 2500L
        private val queues = WeakHashMap<View, WeakReference<BannerQueue>>()

        /**
         * The queue of the host layout, made on first use.
         */
        fun from(host: ViewGroup): BannerQueue =
            queues[host]?.get() ?: BannerQueue(host).also { queues[host] = WeakReference(it) }
    }
}
