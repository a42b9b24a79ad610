/*
 * Bottom sheet that shows a gift's top entry (nickname, avatar, sent count) together with a
 * shortfall figure for the current user. It fills its views in two passes. First, onCreate
 * inflates the binding and setupViews writes placeholders from the preload model. Then onCreate
 * asks GiftService for live numbers, and onWallInfoLoaded overwrites the texts. The request's
 * subscription is added to the dialog's disposables. Tapping the send button dismisses the sheet
 * and then tells the delegate, and tapping the top avatar opens that user's profile.
 */
package app.prinolia

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GiftDetailsSheetBinding
import app.dialog.BaseBottomSheetDialog
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.model.PrinoLiaDetailsResponse
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo

class PrinoLiaDetailsDialog private constructor(context: Context, private val preloadModel: NamespaceGiftDetailsPreloadModel) :
    BaseBottomSheetDialog(
        context,
        R.style.WallOfFameBottomSheetDialog,
        R.dimen.dialog_sheet_bottom_wall_of_fema
    ) {

    /**
     * Null until onCreate inflates the layout; every view access goes through requireBinding.
     */
    private var binding: GiftDetailsSheetBinding? = null

    /**
     * Throws NullPointerException if called before onCreate has set binding, which includes calls
     * through getContentView.
     */
    private fun requireBinding(): GiftDetailsSheetBinding {
        return binding!!
    }

    companion object {
        fun create(
            context: Context,
            preloadModel: NamespaceGiftDetailsPreloadModel
        ): PrinoLiaDetailsDialog {
            return PrinoLiaDetailsDialog(context, preloadModel)
        }
    }

    /**
     * Receives onSendClick after the sheet is dismissed; when it is null, a send tap only
     * dismisses.
     */
    var delegate: NamespaceGiftDetailsBottomSheetDialogDelegate? by createEmptyWeakDelegate()

    override fun getContentView(): ViewGroup {
        return requireBinding().root as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any requireBinding call below.
        this.binding = GiftDetailsSheetBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(requireBinding().root)

        // Tapping genderIcon only dismisses the sheet, without notifying the delegate.
        requireBinding().genderIcon.setOnClickListener {
            onCloseClick(it)
        }

        requireBinding().nameText.text = preloadModel.currentUserNickname
        requireBinding().receiverAvatar.loadImageModel(preloadModel.currentUserAvatarImageUIModel)

        // When the other side is the current user, the send button and levelText are hidden; the
        // response handler still writes levelText, but it stays invisible.
        if (AvRoomDataManager.get().isMySelf(preloadModel.otherSideUid)) {
            requireBinding().sendButton.visibility = View.GONE
            requireBinding().levelText.visibility = View.GONE
        } else {
            requireBinding().sendButton.visibility = View.VISIBLE
            requireBinding().levelText.visibility = View.VISIBLE
        }
        requireBinding().sendButton.setOnClickListener {
            onNameClick(it)
        }

        // Placeholders are written before the request, so zero counts show while the call is
        // pending or if it fails.
        setupViews()

        // The query targets the other side's uid, not topUid; the result arrives through
        // subscribeAndObserve, and the subscription joins the dialog's disposables.
        GiftService.shared.getPrinoLiaInfo(
            targetUid = preloadModel.otherSideUid,
            uid = preloadModel.currentUid,
            giftId = preloadModel.giftId
        )
            .mapServiceResult()
            .subscribeAndObserve(
                onSuccess = { onWallInfoLoaded(it) },
                onError = { onWallInfoError(it) }
            )
            .addTo(getDisposables())
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onNameClick(view: View?) {
        dismissAndNotify()
    }

    private fun onAvatarClick(view: View?) {
        UserInfoActivity.start(context, preloadModel.topUid)
    }

    private fun onWallInfoLoaded(response: PrinoLiaDetailsResponse) {
        // The sent count always comes from the response's top entry; levelText starts as a zero
        // shortfall and is then replaced by one of the branches below.
        requireBinding().tipText.text = context.getString(R.string.s_1820_sent_, "" + response.top.sendNum)
        requireBinding().levelText.text = context.getString(R.string.s_1820_still_short, "0")

        // No top user in the preload model, so the sheet prompts to name the gift and skips the
        // top user's details.
        if (preloadModel.topUid == 0L) {
            requireBinding().levelText.text = context.getString(R.string.s_1820_name_this_gift)
            return
        }

        // The current user is already the top entry, so a named message replaces the shortfall.
        if (response.top.uid == preloadModel.currentUid) {
            // 当前用户等于榜上用户
            requireBinding().countText.text = preloadModel.topUserNickname
            preloadModel.topUserAvatarImageUIModel?.let { requireBinding().senderAvatar.loadImageModel(it) }
            requireBinding().levelText.text = context.getString(R.string.s_1820_you_have_named)
            return
        }

        requireBinding().countText.text = preloadModel.topUserNickname
        preloadModel.topUserAvatarImageUIModel?.let { requireBinding().senderAvatar.loadImageModel(it) }
        // A positive me.balance is shown as is; otherwise the shortfall is the top count minus the
        // user's count, e.g. top 120 and me 20 gives 100.
        if (response.me.balance > 0) {
            requireBinding().levelText.text = context.getString(R.string.s_1820_still_short, "" + response.me.balance)
        } else {
            requireBinding().levelText.text =
                context.getString(R.string.s_1820_still_short, "" + (response.top.sendNum - response.me.sendNum))
        }
    }

    /**
     * Only logs the error, so the texts keep the placeholders from setupViews.
     */
    private fun onWallInfoError(throwable: Throwable) {
        LogUtil.e("RxNet", throwable.localizedMessage.toString())
    }

    private fun dismissAndNotify() {
        // Dismisses first and then calls the delegate, so the sheet is already closing when the
        // delegate acts.
        dismiss()
        delegate?.onSendClick()
    }

    private fun setupViews() {
        requireBinding().tipText.text = context.getString(R.string.s_1820_sent_, "0")
        requireBinding().levelText.text = context.getString(R.string.s_1820_name_this_gift)

        // Without a positive top uid, priceText is shown and contentLayout hidden, and both the
        // avatar click and the entry animation are skipped.
        if (preloadModel.topUid <= 0) {
            // 无榜一UID的情况
            requireBinding().priceText.alpha = 1.0f
            requireBinding().contentLayout.alpha = 0f
            return
        } else {
            requireBinding().priceText.alpha = 0f
            requireBinding().contentLayout.alpha = 1.0f
        }
        requireBinding().senderAvatar.setOnClickListener { view: View -> onAvatarClick(view) }

        // The root layout grows from 10% scale and alpha to full size and opacity, all three
        // together over 350 ms.
        val animRootLayoutX = ObjectAnimator.ofFloat(requireBinding().rootLayout, "scaleX", 0.1f, 1.0f)
        val animRootLayoutY = ObjectAnimator.ofFloat(requireBinding().rootLayout, "scaleY", 0.1f, 1.0f)
        val animRootLayoutAlpha = ObjectAnimator.ofFloat(requireBinding().rootLayout, "alpha", 0.1f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animRootLayoutX).with(animRootLayoutY).with(animRootLayoutAlpha)
        animatorSet.duration = 350L
        animatorSet.start()
    }
}
