/*
 * Shows a reward tip in the given parent with the won amount and a multiplier message, and hides
 * it three seconds after the latest showReward call. Each new reward restarts the countdown rather
 * than stacking timers, so timer is non-null exactly while the tip is on screen. An animator that
 * slides the root down by the screen height is built on construction, with this class as its
 * listener. release should be called when the host goes away, to unbind the view, stop the
 * countdown and drop the listener.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.LayoutLuckyGiftProportionRewardTipViewWrapperBinding
import com.pelridor.selnerex.utils.Dimens

class LuckyGiftProportionRewardTipViewWrapper(private val parent: ViewGroup, activity: FragmentActivity) :
    Animator.AnimatorListener {
    companion object {
    }

    /**
     * Inflated with attachToRoot true, so the tip view is added to parent as soon as the wrapper
     * is constructed.
     */
    private val binding = LayoutLuckyGiftProportionRewardTipViewWrapperBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        true
    )
    private var timer: CountDownTimer? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    private val animatorLazy =
        lazy { ObjectAnimator.ofFloat(binding.root, "translationY", 0f, Dimens.screenHeight.toFloat()) }

    init {
        // Calling getAnimator here forces the lazy animator to be created up front.
        getAnimator().addListener(this)
        getAnimator().duration = 250  // 动画持续时间，ms
    }

    @SuppressLint("SetTextI18n")
    fun showReward(uiModel: RewardUiModel) {
        binding.rewardAmountTextView.text =
            "${uiModel.amount.toLong()}${binding.root.resources.getString(R.string.gold)}"
        binding.rewardInformationTextView.text =
            HtmlCompat.fromHtml(
                binding.root.resources.getString(
                    R.string.congratulations_to_get_times_coins_back,
                    uiModel.times.toLong().toString()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // A live timer means the tip is already visible, so cancelling it restarts the
        // three-second window: calls at 0 s and 2 s hide the tip at 5 s.
        if (timer == null) {
            binding.root.visibility = View.VISIBLE
        } else {
            timer?.cancel()
        }

        //倒计时3000毫秒，间隔1000毫秒
        timer =
            object : CountDownTimer(3 * 1000, 1000) {
                //间隔时间到了回调
                override fun onTick(millisUntilFinished: Long) {
                }

                //计时器结束，隐藏控件，清空，取消定时器
                override fun onFinish() {
                    binding.root.visibility = View.GONE
                    timer?.cancel()
                    // Clearing timer lets the next showReward make the root visible again.
                    timer = null
                }
            }
        timer?.start()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    fun release() {
        binding.unbind()
        timer?.cancel()
        getAnimator().removeListener(this)
        disposable?.dispose()
    }

    private fun getAnimator(): ObjectAnimator {
        return animatorLazy.value
    }

    enum class Type {
        SET,
        SAVE
    }
}
