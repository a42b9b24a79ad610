/*
 * A gift-activity banner that slides in and loads the model's banner image with Glide when bound
 * to be shown. When bound to be hidden, it slides out and goes GONE. Taps pass the model's skip
 * URL to the delegate when both are set.
 */
package com.pelridor.selnerex.ui.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import anim.ViewAnimHelper
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.GlideApp
import app.databinding.GiftDetailTipsBinding
import app.gift.tips.GiftActivityDetailTipsUIModel
import app.gift.tips.TipsUrlListener as GiftActivityDetailTipsViewDelegate

class GiftActivityDetailTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    private var uiModel: GiftActivityDetailTipsUIModel? = null
    val binding = GiftDetailTipsBinding.inflate(LayoutInflater.from(context), this, true)
    var delegate: GiftActivityDetailTipsViewDelegate? by createEmptyWeakDelegate()

    init {
        setOnClickListener {
            uiModel?.skipUrl?.let { delegate?.onUrl(it) }
        }
    }

    fun bind(data: GiftActivityDetailTipsUIModel, willShow: Boolean) {
        this.uiModel = data
        isEnabled = willShow
        if (willShow) {
            ViewAnimHelper.animate(this).translate(300f, 0f).duration(250L).onStart {
                visibility = VISIBLE
            }.mode(2).start()

            data.bannerUrl?.let {
                GlideApp.with(context).load(it).into(binding.tipIcon)
            }
        } else {
            // A fully transparent banner is treated as already hidden, so no slide-out runs and
            // visibility is left as it is.
            if (alpha == 0f) {
                return
            }

            ViewAnimHelper.animate(this).translate(0f, 300f).duration(250L).onStop {
                visibility = GONE
            }.mode(2).start()
        }
    }
}
