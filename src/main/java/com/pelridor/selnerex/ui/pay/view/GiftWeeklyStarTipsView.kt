/*
 * A weekly-star gift tip that slides in and becomes visible when shown, and slides out and goes
 * GONE when hidden. When a model is passed, it fills the avatar and text and makes a tap open the
 * rule page for the model's gift id.
 */
package com.pelridor.selnerex.ui.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import anim.ViewAnimHelper
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.common.BaseUrl
import app.databinding.GiftWeeklyStarTipsBinding
import app.gift.tips.GiftWeeklyStarTipsUIModel

class GiftWeeklyStarTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = GiftWeeklyStarTipsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(uiModel: GiftWeeklyStarTipsUIModel?, willShow: Boolean) {
        isEnabled = willShow
        if (willShow) {
            ViewAnimHelper.animate(this).translate(300f, 0f).duration(250L).onStart {
                visibility = VISIBLE
            }.start()
        } else {
            ViewAnimHelper.animate(this).translate(0f, 300f).duration(250L).onStop {
                visibility = GONE
            }.start()
        }

        // A null model only animates; the earlier content and click listener stay in place.
        uiModel?.let { model ->
            binding.avatarImageView.loadImageModel(model.avatarImageUIModel)
            binding.tipText.text = model.content
            setOnClickListener {
                CommonWebViewActivity.start(context, BaseUrl.advancedGiftsRuleIntroduction3(model.giftId))
            }
        }
    }

    companion object
}
