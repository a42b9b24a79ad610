/*
 * Shows a bottom-anchored dialog built on an ItemBaseViewHolder, which loads rows into the
 * dialog's layout and fills the shared preload model. onCreate inflates the layout, creates the
 * list with this dialog as click listener and starts the first load. Each finished load calls
 * onLoadFinished, which copies the preload model into the top-three heads, countdown and rank
 * texts and starts the halo animations. When the countdown ends, onEnd reloads the list, so
 * onLoadFinished runs again with fresh values. Each click on a ranked user dismisses the dialog
 * and opens their live room, or their profile if they are not live.
 */
package jalvilix

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatDialog
import app.databinding.DialogRankingListBinding
import listener.ItemClickListener
import jalvilix.ItemUIModel as RankingItemUIModel
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_framework.util.ScreenUtil2

class RoomOwnerInfoDialog(
    private val parentActivity: AVRoomActivity,
    private val preloadModel: ActiveRoomRankingListPreloadModel
) : AppCompatDialog(parentActivity, R.style.FallAnimationCommonDialog),
    ItemClickListener<RankingItemUIModel>, CountdownView.OnCountdownEndListener {

    /**
     * Fires when the countdown reaches zero. Refreshing reloads the ranking and, through
     * onLoadFinished, restarts the countdown with the new remaining time.
     */
    override fun onEnd(cv: CountdownView?) {
        itemListViewWrapper.refresh()
    }

    /**
     * Both lateinit fields are set in onCreate. onEnd, onLoadFinished and onStop use binding, so
     * they must not run before onCreate.
     */
    private lateinit var binding: DialogRankingListBinding
    private lateinit var itemListViewWrapper: ItemBaseViewHolder
    private var animator: ObjectAnimator? = null

    /**
     * Lazy, so the animator is built on the first onLoadFinished and reused by later ones. Each
     * start() replays the keyframes from 0.1 to a final 1.3 in 250 ms, leaving the halo at 1.3
     * times its width.
     */
    private val scaleXAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.toolbar.haloImageView,
            "scaleX",
            0.1f, 1.2f, 1.0f, 1.3f, 1.25f, 1.2f, 1.15f, 1.3f
        ).apply {
            duration = 250
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Uses the same keyframes and timing as scaleXAnimator, and both are started together, so the
     * halo scales evenly in both directions.
     */
    private val scaleYAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.toolbar.haloImageView,
            "scaleY",
            0.1f, 1.2f, 1.0f, 1.3f, 1.25f, 1.2f, 1.15f, 1.3f
        ).apply {
            duration = 250
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Makes one full turn around the view's center every 5 seconds and repeats without end until
     * onStop clears it.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(0.0f, 360.0f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 5000
            fillAfter = true
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    override fun onLoadFinished() {
        super.onLoadFinished()

        // getOrNull leaves a head view untouched when the last ranking has fewer entries. For
        // example, with two last ranks only top1 and top2 are bound, and top3 keeps any earlier
        // binding and listener.
        preloadModel.top3ActiveRoomRankingHeadUIModels?.getOrNull(0)?.let { model ->
            binding.toolbar.top1RankingHeadView.bindUiModel(model)
            // The dialog is dismissed first; a live user's room opens, otherwise that user's
            // profile. The two heads below follow the same rule.
            binding.toolbar.top1RankingHeadView.setOnClickListener {
                this.dismiss()
                if (model.isLive) {
                    AVRoomActivity.start(context, model.uid)
                } else {
                    UserInfoActivity.start(context, model.uid)
                }
            }
        }

        preloadModel.top3ActiveRoomRankingHeadUIModels?.getOrNull(1)?.let { model ->
            binding.toolbar.top2RankingHeadView.bindUiModel(model)
            binding.toolbar.top2RankingHeadView.setOnClickListener {
                this.dismiss()
                if (model.isLive) {
                    AVRoomActivity.start(context, model.uid)
                } else {
                    UserInfoActivity.start(context, model.uid)
                }
            }
        }

        preloadModel.top3ActiveRoomRankingHeadUIModels?.getOrNull(2)?.let { model ->
            binding.toolbar.top3RankingHeadView.bindUiModel(model)
            binding.toolbar.top3RankingHeadView.setOnClickListener {
                this.dismiss()
                if (model.isLive) {
                    AVRoomActivity.start(context, model.uid)
                } else {
                    UserInfoActivity.start(context, model.uid)
                }
            }
        }

        val builder = DynamicConfig.Builder()

        // After a failed load this is whatever the preload model held before, because onTerminate
        // calls onLoadFinished on errors too.
        val countdownInMills = preloadModel.countdownInMills
        // Days are shown only above 86,400,000 ms. For example, 90,000,000 ms (25 h) shows a day
        // field, while 3,600,000 ms (1 h) does not.
        when {
            countdownInMills > 1000L * 3600 * 24 -> builder.setShowDay(true)
        }
        binding.countdownView.dynamicShow(builder.build())
        binding.countdownView.start(countdownInMills)
        // Registers this dialog, so reaching zero triggers the next refresh through onEnd.
        binding.countdownView.setOnCountdownEndListener(this)

        // This value can be a spannable with image spans, so it is assigned as it is to keep its
        // icons.
        binding.tvRank.text = preloadModel.diffValueOfRankingPosition
        binding.toolbar.haloImageView.startAnimation(rotateAnimation)

        scaleXAnimator.start()
        scaleYAnimator.start()
        // A plain position string such as "12" or "50+".
        binding.tvStatus.text = preloadModel.rankingNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogRankingListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // setItemClickListener runs before refresh, so the listener is already in place when the
        // load's onTerminate calls onLoadFinished.
        itemListViewWrapper = ItemBaseViewHolder(binding.root, preloadModel).apply {
            setItemClickListener(this@RoomOwnerInfoDialog)
            refresh()
        }

        binding.tvSubtitle.text = preloadModel.roomOwnerNickname
        binding.cornerImage.loadImageInto(preloadModel.roomOwnerAvatarImageUIModel)

        binding.toolbar.helpTextView.setOnClickListener {
            openRankingRule()
        }
        binding.btnConfirm.setOnClickListener {
            showGiftDialog()
        }
        binding.cornerImage.setOnClickListener {
            openUserInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        window?.decorView?.apply {
            // Full screen width, three quarters of the height, anchored at the bottom. On a 1080 x
            // 2400 screen the window is 1080 x 1800.
            window?.attributes?.width = ScreenUtil2.screenWidth
            window?.attributes?.height = (ScreenUtil2.screenHeight * 0.75f).toInt()
            window?.attributes?.gravity = Gravity.BOTTOM
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Opens the room owner's profile using the uid from the preload model, dismissing the dialog
     * first.
     */
    private fun openUserInfo() {
        dismiss()
        UserInfoActivity.start(context, preloadModel.roomOwnerUid)
    }

    private fun openRankingRule() {
        // The only navigation here that leaves the dialog open.
        CommonWebViewActivity.start(context, BaseUrl.roomHourRankingRuleDescription())
    }

    private fun showGiftDialog() {
        dismiss()
        val fragment = parentActivity.supportFragmentManager.findFragmentByTag(PriteRixRoomFragment.TAG)
        // The gift dialog opens only if the fragment with that tag is a PriteRixRoomFragment.
        // Otherwise nothing follows the dismiss.
        when (fragment) {
            is PriteRixRoomFragment -> fragment.onShowGiftDialog()
        }
    }

    /**
     * The early return keeps a live user from also opening the profile screen.
     */
    override fun onItemClick(item: RankingItemUIModel, position: Int, tag: String?) {
        dismiss()
        if (item.isLive) {
            AVRoomActivity.start(context, item.uid)
            return
        }
        UserInfoActivity.start(context, item.uid)
    }

    /**
     * Dismissing the dialog reaches onStop. The rotation repeats without end, so it has to be
     * cleared here or it keeps running on the halo view.
     */
    override fun onStop() {
        super.onStop()
        animator?.cancel()
        binding.toolbar.haloImageView.clearAnimation()
        binding.toolbar.haloImageView.animation?.cancel()
        binding.toolbar.haloImageView.animate()?.cancel()
    }
}
