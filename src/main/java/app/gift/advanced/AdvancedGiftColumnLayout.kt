/*
 * Shows one advanced gift's level progress, filled by bindUiModel from an AdvancedGiftUIModel, and
 * reports taps on the column or avatar to the delegate with the bound giftId. From construction it
 * listens for chat-room progress events. An event naming the bound gift triggers a GiftService
 * fetch, whose result is cached in the service and rebound on the main thread. All subscriptions
 * live in compositeDisposable until the view is detached.
 */
package app.gift.advanced

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.im.custom.bean.AdvancedGiftProgressValueUpdateAttachment
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import app.databinding.AdvancedGiftColumnBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import schedulers.RxSchedulers as AppSchedulers
import java.util.Locale

class AdvancedGiftColumnLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read on each click; when it yields null the click is dropped by the safe call.
     */
    var delegate: AdvancedGiftColumnDelegate? by createEmptyWeakDelegate<AdvancedGiftColumnDelegate>()

    private val binding = AdvancedGiftColumnBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Null until the first bindUiModel; while null, clicks do nothing and no chat-room event
     * matches.
     */
    private var uiModel: AdvancedGiftUIModel? = null
    var compositeDisposable = CompositeDisposable()

    init {
        setOnClickListener {
            binding.avatarView.performClick()
        }

        binding.avatarView.setOnClickListener {
            uiModel?.let {
                delegate?.onAwardClick(it.giftId)
            }
        }

        IMNetEaseManager.get().chatRoomEventObservable
            // 155 is the advanced gift level info update event
            .filter { it.event == 155 }
            .subscribeOn(AppSchedulers.background())
            .observeOn(getMainThreadScheduler())
            .subscribe({
                // Only a Message attachment whose giftId equals the bound gift triggers a reload;
                // with gift 7 bound, an update for gift 9 is ignored.
                if(it._getExtra() != null && it._getExtra() is AdvancedGiftProgressValueUpdateAttachment.Message
                    && (it._getExtra() as AdvancedGiftProgressValueUpdateAttachment.Message).giftId == uiModel?.giftId) {
                    this.loadAdvancedGift((it._getExtra() as AdvancedGiftProgressValueUpdateAttachment.Message).giftId)
                }

            }, {
                // After this handler runs the Rx stream has ended, so no further level updates are
                // received.
                LogUtil.e("AdvancedGiftColumnLayout", "ROOM_ADVANCED_GIFT_LEVEL_INFO_UPDATE error " + it.localizedMessage)
            })
            .addTo(compositeDisposable)
    }

    fun bindUiModel(uiModel: AdvancedGiftUIModel) {
        this.uiModel = uiModel

        binding.nameText.text = "Lv." + uiModel.currentLevel
        binding.magicNumberText.text = "Lv." + uiModel.nextLevel

        binding.coverImage.loadImageModel(uiModel.startImageUIModel)
        binding.badgeImage.loadImageModel(uiModel.endImageUIModel)

        // Max is set before progress so the value isn't clamped to the old max; with old max 100,
        // a progress of 300 would otherwise show as 100.
        binding.progressBar.max = uiModel.currentLevelMaxProgress
        binding.progressBar.setSecondaryProgress(uiModel.currentLevelProgress) // 设置次进度条的进
        binding.progressBar.setProgressCompat(uiModel.currentLevelProgress, true)

        binding.descriptionText.text = uiModel.progressTipsContent
        binding.tipsText.text = uiModel.limitedNextLevelTipsContent

        // Alpha rather than visibility hides views, so the constraints and spacing of the column
        // stay the same at max level.
        if(uiModel.isMaxLevel) {
            binding.progressBar.alpha = 0f
            binding.badgeImage.alpha = 0f
            binding.magicNumberText.alpha = 0f

            binding.tipsText.alpha = 0f
            binding.coinText.alpha = 1f
            binding.coinText.text = String.format(Locale.getDefault(), getContext().getString(R.string.s_1930_congratulations))
        } else {
            binding.progressBar.alpha = 1f
            binding.badgeImage.alpha = 1f
            binding.magicNumberText.alpha = 1f

            binding.tipsText.alpha = 1f
            binding.coinText.alpha = 0f
        }
    }

    private fun loadAdvancedGift(giftId: Int) {
        GiftService.shared.fetchGiftDataAdvanced(giftId)
            .subscribeOn(AppSchedulers.background())
            .observeOn(getMainThreadScheduler())
            .subscribe({
                // Stamps the requested id on the response so the cache key, the service update and
                // the rebuilt model agree.
                it.giftId = giftId

                // The cache is updated before binding, so other readers see the same data that is
                // displayed. The column rebinds only while it still shows this gift.
                GiftService.shared.currentAdvancedGiftDataMap[giftId] = it

                GiftService.shared.updateAdvancedGiftInfo(it)

                // Example: a fetch for gift 7 that finishes after the column was rebound to gift 9
                // updates the cache only.
                if (uiModel == null || uiModel?.giftId == giftId) {
                    this.bindUiModel(AdvancedGiftUIModel.fromCurrentGiftData(it))
                }
            }, {
                LogUtil.e(GiftService.TAG, it.localizedMessage)
            })
            .addTo(compositeDisposable)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Once disposed, the composite disposes anything added later, so fetches started after
        // detach are cancelled at once.
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    companion object
}
