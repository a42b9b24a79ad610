/*
 * Shows a tip bar for an advanced gift, and updateGift is its entry point. Each call first drops
 * any earlier fetch, then either slides the bar out and hides it, or fetches the gift's advanced
 * data from GiftService. On success, bindCurrentGift builds an AdvancedGiftTipsUIModel from that
 * data, with the message as the gift icon URL. It then slides the bar in, fills the avatar, icon,
 * text and title, and makes the whole view open the rule page for the uid. A failed fetch just
 * hides the view.
 */
package com.pelridor.selnerex.ui.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import anim.ViewAnimHelper
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponseItem
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.AdvancedGiftProgressTipsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AdvancedGiftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = AdvancedGiftProgressTipsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced rather than reused in updateGift. Once a CompositeDisposable is disposed, it
     * disposes anything added to it later straight away, so each fetch needs a fresh one.
     */
    var compositeDisposable = CompositeDisposable()

    fun updateGift(uid: Int, enable: Boolean, message: String?) {
        // Cancels a fetch from an earlier call, so a slow, stale response cannot bind over a newer
        // one.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()
        isEnabled = enable
        if (enable.not()) {
            ViewAnimHelper.animate(this).translate(0f, 300f).duration(250L).onStop {
                hide()
            }.mode(2).start()
            return
        }

        GiftService.shared.fetchGiftDataAdvanced(uid)
            .subscribeAndObserve({ data -> bindCurrentGift(message, enable, uid, data) }, { error ->
                onLoadError(error)
            })
            .addTo(compositeDisposable)
    }

    private fun bindCurrentGift(
        message: String?,
        enable: Boolean,
        uid: Int,
        data: GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData,
    ) {
        // Data without an avatar name is dropped, and the bar keeps the content and visibility it
        // had before.
        if (data.avatarOfName.isNullOrBlank()) {
            return
        }

        val uiModel = AdvancedGiftTipsUIModel.create(
            advancedGiftInfo = data,
            giftIconUrl = message,
        )

        if (enable) {
            ViewAnimHelper.animate(this).translate(300f, 0f).duration(250L).onStart {
                showAfterAnimation()
            }.mode(2).start()
        } else {
            ViewAnimHelper.animate(this).translate(0f, 300f).duration(250L).onStop {
                hideAfterAnimation()
            }.mode(2).start()
        }

        binding.avatarImage.loadImageModel(uiModel.avatarImageUIModel)
        binding.leftIcon.loadImageModel(uiModel.giftIconImageUIModel)
        binding.marqueeText.text = uiModel.content
        binding.dismissImage.setBackgroundResource(R.drawable.ic_white_unlock)
        binding.titleText.text = uiModel.level
        // Set again on each bind, so a click uses the uid of the latest successful fetch.
        setOnClickListener { view ->
            openRulePage(uid, view)
        }
    }

    private fun showAfterAnimation() {
        if (visibility == GONE) {
            visibility = VISIBLE
        }
    }

    private fun hideAfterAnimation() {
        hide()
    }

    private fun openRulePage(uid: Int, view: View) {
        CommonWebViewActivity.start(context, BaseUrl.advancedGiftsRuleIntroduction2(uid))
    }

    private fun onLoadError(throwable: Throwable) {
        hide()
    }

    private fun hide() {
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending fetch so its callback does not touch a detached view. updateGift creates
        // a new container, so the view can still be updated after it is attached again.
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    companion object
}
