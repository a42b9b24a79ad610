/*
 * A couple-gift tip banner: a FrameLayout with a rules label along its bottom that slides in from
 * the right when bound to be shown. Tapping it logs a click event with the model's level and opens
 * the couple rule web page, but only while the bound model has an activity URL. bind sets the
 * background from the model, starts the slide-in and makes the view opaque. Hiding only sets alpha
 * to 0 and turns off clicks, and both animators are cancelled on detach.
 */
package com.pelridor.selnerex.ui.pay.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat as ColorUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import app.gift.tips.CoupleGiftTipsUIModel
import app.gift.tips.TipsActionListener as CoupleGiftTipsViewDelegate

class CoupleGiftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    private var uiModel: CoupleGiftTipsUIModel? = null
    var delegate: CoupleGiftTipsViewDelegate? by createEmptyWeakDelegate()
    private val showAnimator: ObjectAnimator
    private val hideAnimator: ObjectAnimator

    init {
        // Slides from 1 to minus the screen width; bind only ever cancels it.
        showAnimator = ObjectAnimator.ofFloat(this,
                "translationX",
                1f,
                -ScreenDimens.screenWidth.toFloat())
                .also {
                    it.duration = 250
                    it.target = this
                    it.repeatCount = 0
                }

        // Slides in from the screen width to 1; bind starts it when showing.
        hideAnimator = ObjectAnimator.ofFloat(this,
                "translationX",
                ScreenDimens.screenWidth.toFloat(),
                1f)
                .also {
                    it.duration = 250
                    it.target = this
                    it.repeatCount = 0
                }

        AppCompatTextView(context).apply {
            // Full width and 38 dp tall, pinned to the bottom end, so the label forms a strip
            // along the bottom of the banner.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPxInt(38)).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
            gravity = Gravity.CENTER
            text = context.getString(R.string.s_1890_rules)
            setTextColor(android.graphics.Color.WHITE)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = 16f
            // addView is not a TextView method, so inside apply it resolves to the enclosing
            // banner and the label becomes the banner's child.
            addView(this)
        }

        setOnClickListener {
            // The URL itself is not used. Its presence only gates the click, and the page opened
            // is always the couple rule page.
            if (uiModel?.actUrl != null) {
                StatisticManager.get().onEvent("click_blind_box_level" + uiModel?.level)
                CommonWebViewActivity.start(context, BaseUrl.cpRuleH5())
            }
        }
        alpha = 0f
    }

    fun bind(uiModel: CoupleGiftTipsUIModel, willShow: Boolean) {
        this.uiModel = uiModel
        if (willShow) {
            // An already opaque banner is left alone, so repeated show calls do not restart the
            // slide-in; the new model is still stored above.
            if (alpha == 1f) {
                return
            }
            background = uiModel.backgroundDrawable?.let { ColorUtils.getDrawable(resources, it, null) }
            visibility = VISIBLE
            showAnimator.cancel()
            hideAnimator.start()
            alpha = 1f
        } else {
            alpha = 0f
        }
        isClickable = willShow
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showAnimator.cancel()
        hideAnimator.cancel()
    }
}
