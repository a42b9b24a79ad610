/*
 * Shows one advanced gift's progress from its current level toward the next. bindUiModel records
 * which gift is shown and fills in the levels, images, progress bar and texts, or shows a
 * congratulation marquee at max level. While attached, it listens to chat-room level-update
 * events. When an event names the shown gift, it refetches that gift from GiftService, stores the
 * result in the shared map and service, and rebinds. A click anywhere on the column is passed to
 * the send button, which reports the shown gift id to the delegate.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.advancedgiftcolumn

import advancedgift.AdvancedGiftColumnLayoutDelegate
import advancedgift.PagerDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.LayoutAdvancedGiftColumnBinding
import com.pelridor.selnerex.utils.loadUrl
import com.pelridor.selnerex.utils.weakReference
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.im.custom.bean.AdvancedGiftProgressValueUpdateAttachment
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.util.mainThreadScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import schedulers.RxSchedulers

class AdvancedGiftColumnLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Null until the first bind, so clicks do nothing and update events match no gift.
	 */
	private var uiModel: PagerDelegate? = null
	var delegate: AdvancedGiftColumnLayoutDelegate? by weakReference()
	private var binding: LayoutAdvancedGiftColumnBinding
	var compositeDisposable: CompositeDisposable

	init {
		binding = LayoutAdvancedGiftColumnBinding.inflate(LayoutInflater.from(context), this, true)
		compositeDisposable = CompositeDisposable()

		// Forwarding the click to the send button keeps one click path for the whole column.
		setOnClickListener {
			binding.sendButton.performClick()
		}
		binding.sendButton.setOnClickListener {
			uiModel?.let {
				delegate?.onAdvancedGiftClick(it.giftId)
			}
		}
	}

	private fun subscribeLevelUpdates() {
		IMNetEaseManager.get()
				.chatRoomEventObservable
				.filter {
					// 进阶礼物等级信息更新事件
					it.event == 155
				}
				.subscribeOn(RxSchedulers.io())
				.observeOn(mainThreadScheduler())
				.subscribe(
					{
						// Only Message extras carry a gift id; other extras and other gifts are ignored.
						if (it._getExtra() is AdvancedGiftProgressValueUpdateAttachment.Message
								&& (it._getExtra() as AdvancedGiftProgressValueUpdateAttachment.Message).giftId == uiModel?.giftId) {
							// The gift is refetched rather than taken from the attachment, so the
							// bind always uses the service's full data.
							fetchAdvancedGift((it._getExtra() as AdvancedGiftProgressValueUpdateAttachment.Message).giftId)
						}
					}, {
						LogUtil.e(TAG, "ROOM_ADVANCED_GIFT_LEVEL_INFO_UPDATE error " + it.localizedMessage)
					}
				)
				.addTo(compositeDisposable)
	}

	private fun fetchAdvancedGift(giftId: Int) {
		GiftService.shared.fetchGiftDataAdvanced(giftId)
				.subscribeOn(RxSchedulers.io())
				.observeOn(mainThreadScheduler())
				.subscribe({
					// The requested id is written onto the result so the cache key, the stored
					// object and the comparison below agree.
					it.giftId = giftId
					LogUtil.d(GiftService.TAG, "updateAdvancedGiftInfo fetchGiftDataAdvanced $it")
					val key = giftId
					// The shared cache and service are updated before this view rebinds to the
					// fetched data when it is for the gift this column shows.
					GiftService.shared.currentAdvancedGiftDataMap[key] = it
					GiftService.shared.updateAdvancedGiftInfo(it)
					// A column with no gift yet binds to whatever is fetched, and a column showing
					// another gift keeps its own.
					if (uiModel == null || uiModel?.giftId == giftId) {
						bindUiModel(PagerDelegate.from(it))
					}
				}, {
					LogUtil.e(GiftService.TAG, it.localizedMessage)
				})
				.addTo(compositeDisposable)
	}

	fun bindUiModel(uiModel: PagerDelegate) {
		this.uiModel = uiModel
		binding.startLevelText.text = "Lv.${uiModel.currentLevel}"
		binding.endLevelText.text = "Lv.${uiModel.nextLevel}"
		binding.startImageView.loadUrl(uiModel.currentLevelImage)
		binding.endImageView.loadUrl(uiModel.nextLevelImage)
		// Max is set before progress so that the new progress is not clamped to the previous max.
		binding.progressIndicator.max = uiModel.maxProgress
		binding.progressIndicator.secondaryProgress = uiModel.progress
		binding.progressIndicator.setProgressCompat(uiModel.progress, true)
		binding.firstText.text = uiModel.startText
		binding.secondText.text = uiModel.endText
		if (uiModel.isMaxLevel) {
			binding.progressIndicator.alpha = 0f
			binding.endImageView.alpha = 0f
			binding.endLevelText.alpha = 0f
			binding.secondText.alpha = 0f
			binding.marqueeText.alpha = 1f
			// The current level is filled into the localized congratulation string.
			binding.marqueeText.text = String.format(Locale.getDefault(), context.getString(R.string.s_1930_congratulations), uiModel.currentLevel)
		} else {
			binding.progressIndicator.alpha = 1f
			binding.endImageView.alpha = 1f
			binding.endLevelText.alpha = 1f
			binding.secondText.alpha = 1f
			binding.marqueeText.alpha = 0f
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// The old subscriptions are ended first so that repeated attaches never leave two
		// listeners running.
		compositeDisposable.clear()
		compositeDisposable.dispose()
		compositeDisposable = CompositeDisposable()
		subscribeLevelUpdates()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		compositeDisposable.clear()
		compositeDisposable.dispose()
	}

	companion object {
		private const val TAG = "AdvancedGiftColumnLayout"
	}
}
