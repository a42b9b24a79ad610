package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.iwgang.countdownview.CountdownView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.data.service.PurchaseService
import com.qualerix.library_utils.log.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Floating tip of the 24-hour recharge offer. It follows the first-charge status: shown with a
 * countdown while the offer's countdown runs, hidden when it ends or there is none. The host is
 * told each time the view wants to show or hide, as it may keep it hidden on some pages.
 */
class OutSide24HoursRechargeRewardTipsFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val compositeDisposable = CompositeDisposable()
    private val countdownView: CountdownView?
    private var onVisibilityChangedListener: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_outside_24hours_recharge_reward_tips_float, this, true)
        countdownView = findViewById(R.id.countdown_text)
        visibility = View.GONE
    }

    /** Moves the tip down by the given pixels from where the layout puts it. */
    fun setCustomYDelta(delta: Int) {
        translationY = delta.toFloat()
    }

    fun setOnVisibilityChangedListener(listener: (Int) -> Unit) {
        onVisibilityChangedListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PurchaseService.shared.rechargeEventRelay.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val countdownInSec = it.benefits24HCountdownInSec
                if (countdownInSec > 0) {
                    countdownView?.setOnCountdownEndListener { showTips(View.GONE) }
                    countdownView?.start(countdownInSec * 1000)
                    showTips(View.VISIBLE)
                } else {
                    countdownView?.stop()
                    showTips(View.GONE)
                }
            }, {
                LogUtil.e("OutSide24HoursRechargeRewardTipsFloatView", it.localizedMessage)
                showTips(View.GONE)
            })
            .addTo(compositeDisposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownView?.stop()
        compositeDisposable.clear()
    }

    private fun showTips(v: Int) {
        visibility = v
        onVisibilityChangedListener?.invoke(v)
    }
}
