/*
 * Shows a lucky-gift tip banner that slides in from the right edge of the screen. bind switches
 * between a multi-lucky-gift layout and a single-gift layout, and fills the tip text from the
 * model's maxProportion. In the multi-lucky-gift layout, taps on the rule link are forwarded to a
 * callback set through setOnMultiLuckyGiftRuleClickListener. In the single-gift layout, tapping
 * the icon opens a newcomer explanation dialog that is built in code. Both animators are cancelled
 * when the view leaves the window.
 */
package com.pelridor.selnerex.ui.pay.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.LuckyGiftTipViewBinding
import app.gift.tips.LuckyGiftTipsUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils
import callback.VoidCallback

class LuckyGiftTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
):FrameLayout(context,attrs,defStyleAttr) {
    private lateinit var binding: LuckyGiftTipViewBinding
    /**
     * Moves the view from its resting position to one screen width off the left edge in 250 ms.
     * bind cancels this animator before it starts the slide-in.
     */
    private val slideOutAnimator = ObjectAnimator.ofFloat(
        this, "translationX",
        1.0f, -ScreenUtil2.screenWidth.toFloat()
    ).apply {
        duration = 250
        target = this@LuckyGiftTipView
        repeatCount = 0
    }

    /**
     * Moves the view from one screen width to the right back to its resting position in 250 ms.
     */
    private val slideInAnimator = ObjectAnimator.ofFloat(
        this, "translationX",
        ScreenUtil2.screenWidth.toFloat(), 1.0f
    ).apply {
        duration = 250
        target = this@LuckyGiftTipView
        repeatCount = 0
    }

    /**
     * Set only through setOnMultiLuckyGiftRuleClickListener and invoked only from the
     * multi-lucky-gift branch of bind. When it is null, rule taps do nothing.
     */
    private var ruleClickListener: VoidCallback<Unit>? = null

    init {
        binding = LuckyGiftTipViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The view stays fully transparent until bind is called with show = true, which sets alpha
        // to 1.
        alpha = 0.0f
    }

    /**
     * Builds a fresh dialog on each call: a centered 18sp title above a 15sp body text, inside a
     * white rounded card with 24dp side margins. Nothing is cached, so repeated taps each create
     * and show a new dialog.
     */
    @SuppressLint("ResourceAsColor")
    private fun showNewcomerDialog() {
        val dialog = AppCompatDialog(context, R.style.MyAlertDialogStyle)
        val linearLayout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTextSize(18f)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
                setPadding(0, ScreenUtil2.dp24Px, 0, 0)
                text = context.getString(R.string.newcomer_description)
            })
            addView(AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTextSize(15f)
                setTextColor(Color.BLACK)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                setPadding(
                    ScreenUtil2.dp24Px,
                    ScreenUtil2.dp12Px,
                    ScreenUtil2.dp24Px,
                    ScreenUtil2.dp24Px
                )
                text =
                    context.getString(R.string.send_lucky_gifts_and_get_up_500_times_coins_back_The_output_of_coins)
            })
            setBackgroundResource(R.drawable.shape_white_round_16)
        }
        dialog.addContentView(
            linearLayout, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    ScreenUtil2.dp24Px,
                    0,
                    ScreenUtil2.dp24Px,
                    0
                )
            }
        )
        dialog.show()
    }


    /**
     * When show is false, the method only sets the view to GONE. The alpha value, the listeners
     * and any running animator are left as they are.
     */
    fun bind(uiModel: LuckyGiftTipsUIModel, show: Boolean) {
        if (show) {
            visibility = View.VISIBLE
            alpha = 1f
            // Stops a running slide-out first, so the two animators do not write translationX at
            // the same time.
            slideOutAnimator.cancel()
            slideInAnimator.start()
            val text = String.format(
                resources.getString(R.string.s_1990_lucky_gift_tip),
                uiModel.maxProportion.toString()
            )
            // Only one of the two layouts is visible after this branch: rootLayout in the
            // multi-lucky-gift case, or badgeImage together with buttonRow otherwise. The
            // formatted text goes to countText or to hintText to match.
            if(uiModel.isMultiLuckyGift){
                binding.badgeImage.visibility = View.GONE
                binding.buttonRow.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                binding.countText.text = text
                // The listener reads ruleClickListener at tap time, so a callback set after bind
                // still takes effect.
                binding.amountText.setOnClickListener {
                    ruleClickListener?.invoke()
                }
                val target2 = "+2000"
                val target4 = "2000+"
                // The plus sign is placed at the start of the label in right-to-left layouts and
                // at the end in left-to-right layouts.
                val replaceText = if(LanguageUtils.isRtl()){
                    target2
                }else{
                    target4
                }
                binding.subtitleText.text = replaceText
                // An empty listener still makes rootLayout clickable, so taps on it are consumed
                // and do not reach views behind the banner.
                binding.rootLayout.setOnClickListener {
                    // No-op click handler
                }
            }else{
                binding.rootLayout.visibility = View.GONE
                binding.badgeImage.visibility = View.VISIBLE
                binding.buttonRow.visibility = View.VISIBLE

                binding.hintText.text = text
                binding.iconImage.setOnClickListener {
                    showNewcomerDialog()
                }

                binding.iconImage.isClickable = true

                // As with rootLayout, the empty listener makes buttonRow consume taps.
                binding.buttonRow.setOnClickListener {
                    // No-op click handler
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Cancelling both animators stops them from changing translationX on a view that is no longer
     * attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideOutAnimator.cancel()
        slideInAnimator.cancel()
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnMultiLuckyGiftRuleClickListener(block:VoidCallback<Unit>?){
        ruleClickListener = block
    }
}
