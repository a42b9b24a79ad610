/*
 * Bottom sheet that shows where one gift stands for a target user: the current user's name and
 * avatar, the send count, the top sender and how many more are still needed. onCreate inflates the
 * binding, fills the fixed views and runs showInitialState for placeholder text and the entry
 * animation. It then asks GiftService for the details and overwrites the count and subtitle on
 * success, and the request is added to disposables. Tapping the action button dismisses the sheet
 * and then tells delegate.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomNamespaceGiftDetailsBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeWithHandlers
import com.pelridor.xchat_framework.util.withProgress
import io.reactivex.rxkotlin.addTo

class NamespaceGiftDetailsBottomSheetDialog private constructor(context: Context, val preloadModel: PreloadModel) :
    BaseBottomSheetDialog(context, R.style.WallOfFameBottomSheetDialog, R.dimen.dialog_sheet_bottom_wall_of_fema) {

    var delegate: GiftDetailsListener? by DelegateFactory.create()

    /**
     * Null until onCreate runs; all view access goes through requireBinding.
     */
    private var binding: DialogSheetBottomNamespaceGiftDetailsBinding? = null; private set

    /**
     * Throws NullPointerException if used before onCreate, and that includes getContentView.
     */
    private val requireBinding: DialogSheetBottomNamespaceGiftDetailsBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is stored inside also, before setContentView receives the root, so
        // requireBinding works on every line below.
        setContentView(DialogSheetBottomNamespaceGiftDetailsBinding.inflate(LayoutInflater.from(context), null, false).also {
            binding = it
        }.root)

        requireBinding.iconImageView.setOnClickListener { dismiss() }

        requireBinding.titleTextView.text = preloadModel.currentUserName

        val avatar = preloadModel.currentUserAvatar
        ImageLoader.load(requireBinding.currentUserCircleImageView, avatar)

        // When targetUid is the local user, the action button and subtitle are hidden; otherwise
        // both are set visible explicitly.
        if (AvRoomDataManager.get().isMySelf(preloadModel.targetUid)) {
            requireBinding.actionButton.visibility = View.GONE
            requireBinding.subtitleTextView.visibility = View.GONE
        }else {
            requireBinding.actionButton.visibility = View.VISIBLE
            requireBinding.subtitleTextView.visibility = View.VISIBLE
        }

        requireBinding.actionButton.setOnClickListener {
            dismissAndNotifyListener()
        }

        // Placeholders are set before the request, so the sheet shows a zero count until a result
        // arrives; on failure only a log line is written and the placeholders stay.
        showInitialState()

        GiftService.shared.getPrinoLiaInfo(preloadModel.targetUid, preloadModel.currentUid, preloadModel.giftId)
            .withProgress(true)
            .subscribeWithHandlers(
                onSuccess = { namespaceGiftDetails ->
                    requireBinding.countTextView.text = context.getString(R.string.s_1820_sent_, "${namespaceGiftDetails.top.sendNum}")
                    requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_still_short, "0")

                    if (preloadModel.topUid == 0L) {
                        // A topUid of 0 means there is no top sender, so this replaces the
                        // still-short text set two lines above.
                        requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_name_this_gift)
                    }else {

                        // The top sender reported by the server is the current user, so the
                        // subtitle says they have named the gift.
                        if (namespaceGiftDetails.top.uid == preloadModel.currentUid) {
                            requireBinding.topUserNameTextView.text = preloadModel.topUserName

                            preloadModel.topUserAvatar?.let { ImageLoader.load(requireBinding.circleImageView, it) }

                            requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_you_have_named)
                        }else {

                            requireBinding.topUserNameTextView.text = preloadModel.topUserName

                            preloadModel.topUserAvatar?.let { ImageLoader.load(requireBinding.circleImageView, it) }

                            // A positive balance is shown as it is; otherwise the gap is computed,
                            // for example top sent 50 and me sent 30 gives 20.
                            if (namespaceGiftDetails.me.balance > 0) {
                                requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_still_short, "${namespaceGiftDetails.me.balance}")
                            }else {
                                requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_still_short, "${namespaceGiftDetails.top.sendNum - namespaceGiftDetails.me.sendNum}")
                            }
                        }
                    }
                },
                onFailure = { throwable ->
                    LogUtil.e("RxNet", "${throwable.localizedMessage}")
                }
            )
            .addTo(disposables)
    }

    /**
     * Valid only after onCreate, since it reads requireBinding.
     */
    override fun getContentView(): ViewGroup = requireBinding.root as ViewGroup

    private fun showInitialState() {
        requireBinding.countTextView.text = context.getString(R.string.s_1820_sent_, "0")
        requireBinding.subtitleTextView.text = context.getString(R.string.s_1820_name_this_gift)

        // Either the price text or the top-sender layout is visible, swapped by alpha rather than
        // visibility, so both keep their space; the avatar click and the animation are set up only
        // when a top sender exists.
        if (preloadModel.topUid <= 0) {
            requireBinding.priceTextView.alpha = 1f
            requireBinding.rootLayout.alpha = 0f
        }else {
            requireBinding.priceTextView.alpha = 0f
            requireBinding.rootLayout.alpha = 1f

            requireBinding.circleImageView.setOnClickListener {
                UserInfoActivity.start(context, preloadModel.topUid)
            }

            // The frame grows and fades in from 10% to full size and opacity, with all three
            // animators running together over 350 ms.
            val scaleXAnimator = ObjectAnimator.ofFloat(requireBinding.frameContainer, "scaleX", 0.1f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(requireBinding.frameContainer, "scaleY", 0.1f, 1f)
            val alphaAnimator = ObjectAnimator.ofFloat(requireBinding.frameContainer, "alpha", 0.1f, 1f)

            val animatorSet = AnimatorSet()
            animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator)
            animatorSet.duration = 350L
            animatorSet.start()
        }
    }

    private fun dismissAndNotifyListener() {
        // Dismisses before notifying, so the listener runs while the sheet is already closing.
        dismiss()
        delegate?.onCloseRequested()
    }

    companion object Factory {
        /**
         * The constructor is private, so this is the only way to build the sheet.
         */
        fun create(context: Context, preloadModel: PreloadModel): NamespaceGiftDetailsBottomSheetDialog {
            return NamespaceGiftDetailsBottomSheetDialog(context, preloadModel)
        }
    }
}
