/*
 * Shows the room level in the gift panel as a title, an HTML line about the amount still needed,
 * and a progress bar; tapping the level text opens the room level reward web page. Each attach
 * creates a fresh CompositeDisposable and, only while a room is current, fetches level experience,
 * turns it into a RoomLevelUIModel and binds it. Detaching clears and disposes that container.
 * Until data arrives, or when no room is current, the bar keeps its constructor state of 0 out of
 * 100.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.LayoutGiftRoomLevelColumnBinding
import androidx.core.text.HtmlCompat as HtmlUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class GiftRoomLevelColumnLayout : LinearLayoutCompat {

    var binding: LayoutGiftRoomLevelColumnBinding
    lateinit var compositeDisposable: CompositeDisposable

    var uiModel: RoomLevelUIModel? = null

    /**
     * Fills every widget from the model. The target level in the text is the cached login user's
     * experLevel plus one, so experLevel 4 shows 5, and a missing user or level shows 1.
     */
    fun bindUiModel(uiModel: RoomLevelUIModel) {
        binding.titleText.text = uiModel.currentLevel.uppercase()
        binding.valueText.text = HtmlUtils.fromHtml(context.getString(
            R.string.your_level_still_less_,
            uiModel.nextLevelDiffValue.toString(),
            ((CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.experLevel ?: 0) + 1).toString()
        ),0)
        // Max is set before progress so the value is read against the model's scale: with max 100
        // and progress 25 the bar is a quarter full. The secondary track gets the same value.
        binding.levelProgress.max = uiModel.currentLevelMaxProgress
        binding.levelProgress.secondaryProgress = uiModel.currentLevelProgress
        binding.levelProgress.setProgressCompat(uiModel.currentLevelProgress, true)
    }

    constructor(context: Context) : super(context) {
        binding = LayoutGiftRoomLevelColumnBinding.inflate(LayoutInflater.from(context), this, true)
        binding.levelProgress.setProgressCompat(0, true)
        binding.levelProgress.secondaryProgress = 0
        binding.levelProgress.max = 100
        binding.levelText.setOnClickListener { openRoomLevelReward(this) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutGiftRoomLevelColumnBinding.inflate(LayoutInflater.from(context), this, true)
        binding.levelProgress.setProgressCompat(0, true)
        binding.levelProgress.secondaryProgress = 0
        binding.levelProgress.max = 100
        binding.levelText.setOnClickListener { openRoomLevelReward(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compositeDisposable = CompositeDisposable()
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            // The map step only stores the model in the uiModel field, and the success callback
            // then binds from that field.
            RxNet.get().serverApi.getLevelExeperience()
                .map { supplier ->
                    uiModel = RoomLevelUIModel.fromUserLevelDetails(supplier.data)
                }
                .subscribeAndObserve(
                    { uiModel?.apply { bindUiModel(this) } },
                    { LogUtil.e(it.localizedMessage) }
                )
                .addTo(compositeDisposable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    companion object {
        private fun openRoomLevelReward(view: View) {
            CommonWebViewActivity.start(view.context, BaseUrl.roomLevelRewardWebUrl())
        }
    }
}
