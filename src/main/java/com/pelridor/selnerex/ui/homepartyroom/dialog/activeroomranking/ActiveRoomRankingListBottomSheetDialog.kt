/*
 * Shows a bottom-anchored dialog over the room activity with a room ranking, all filled from
 * preloadModel. The ranking has a paged list run by ActiveRoomRankingItemListViewWrapper, a
 * top-three block, a countdown, and the host's name and avatar. onCreate inflates the binding,
 * wires the wrapper and the click handlers, and loads page 1. bindRankingData then binds the top
 * three, starts the countdown and starts the like-icon animations, so it relies on onCreate having
 * run first. Tapping any ranked entry closes the dialog and opens either that user's live room or
 * their profile, and when the countdown ends page 1 is loaded again.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.activeroomranking

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatDialog
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomActiveRoomRankingListBinding
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.LastRankItem
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_framework.util.Dimens
import listwrapper.ItemActionListener

/**
 * The same instance is registered both as the row click listener of the paged list (in onCreate)
 * and as the countdown end listener (in bindRankingData).
 */
class ActiveRoomRankingListBottomSheetDialog(
    private val parentActivity: AVRoomActivity,
    private val preloadModel: RankingListView
) : AppCompatDialog(parentActivity, R.style.FallAnimationCommonDialog), ItemActionListener<ActiveRoomRankingItem>, CountdownView.OnCountdownEndListener {
    /**
     * Assigned only in onCreate; reading it earlier, including through the lazy animators below,
     * throws because it is lateinit.
     */
    private lateinit var binding: DialogSheetBottomActiveRoomRankingListBinding
    private lateinit var itemListViewWrapper: ActiveRoomRankingItemListViewWrapper
    private var animator: ObjectAnimator? = null

    /**
     * Uses preloadModel.uid, the host of the shown ranking, and closes the dialog before starting
     * the profile screen.
     */
    private fun openHostProfile() {
        dismiss()
        context.let { UserInfoActivity.start(it, preloadModel.uid) }
    }

    private fun openRoomRankingRule() {
        context.let {
            CommonWebViewActivity.start(
                it,
                BaseUrl.roomHourRankingRuleDescription()
            )
        }
    }

    /**
     * The click handlers ignore the view argument and only forward to the matching action.
     */
    private fun onRuleClicked(view: View) {
       openRoomRankingRule()
    }

    private fun onGiftClicked(view: View) {
        showGiftDialog()
    }

    private fun onHostProfileClicked(view: View) {
        openHostProfile()
    }

    /**
     * Passes through eight keyframes from 0.1 to 1.3 in 250 ms and stays at 1.3 after finishing;
     * the X animator uses identical values so the icon scales evenly. Lazy, so it is built on
     * first start in bindRankingData, after binding exists.
     */
    private val likeIconScaleYAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding!!.top3LayoutBinding.likeIconImageView,
            "scaleY",
            0.1f,
            1.2f,
            1.0f,
            1.3f,
            1.25f,
            1.2f,
            1.15f,
            1.3f
        ).apply {
            duration = 250
            interpolator = AccelerateInterpolator()
        }
    }
    private val likeIconScaleXAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding!!.top3LayoutBinding.likeIconImageView,
            "scaleX",
            0.1f,
            1.2f,
            1.0f,
            1.3f,
            1.25f,
            1.2f,
            1.15f,
            1.3f
        ).apply {
            duration = 250
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * One full turn every 5000 ms about the icon's own center (pivot 0.5 of its width and height),
     * at constant speed and repeating with no end; fillAfter keeps the last angle if it stops.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = (5 * 1000).toLong()
            fillAfter = true
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Same rule for every ranked entry: close the dialog, then open the live room when isLive is
     * true, otherwise the user's profile, both keyed by item.uid.
     */
    private fun onSecondRankClicked(item: LastRankItem, view: View) {
        dismiss()

        if (item.isLive) {
            AVRoomActivity.start(context, item.uid)
        } else {
            UserInfoActivity.start(context, item.uid)
        }
    }

    private fun onThirdRankClicked(item: LastRankItem, view: View) {
        dismiss()

        if (item.isLive) {
            AVRoomActivity.start(context, item.uid)
        } else {
            UserInfoActivity.start(context, item.uid)
        }
    }

    private fun onFirstRankClicked(item: LastRankItem, view: View) {
        dismiss()

        if (item.isLive) {
            AVRoomActivity.start(context, item.uid)
        } else {
            UserInfoActivity.start(context, item.uid)
        }
    }

    /**
     * If no fragment has that tag, or it is not a PriteRixRoomFragment, the dialog still closes
     * but no gift dialog opens.
     */
    private fun showGiftDialog() {
        dismiss()
        parentActivity.supportFragmentManager.findFragmentByTag(
            PriteRixRoomFragment.fragmentTag()
        ).takeIf {
            it is PriteRixRoomFragment
        }.let {
            (it as PriteRixRoomFragment?)?.onShowGiftDialog()
        }
    }

    /**
     * Indices 0, 1 and 2 fill the first, second and third slots. With only two items, getOrNull(2)
     * is null, so the third slot keeps its layout state and gets no click listener; a null list
     * leaves all three slots untouched.
     */
    override fun bindRankingData() {
        super.bindRankingData()
        preloadModel.rankingItems?.getOrNull(0).let { firstRankItem ->
            firstRankItem?.let { item ->
                binding!!.top3LayoutBinding.firstRankItem.bind(item)
                binding!!.top3LayoutBinding.firstRankItem.setOnClickListener {
                    onFirstRankClicked(item, it)
                }
            }
        }
        preloadModel.rankingItems?.getOrNull(1).let { secondRankItem ->
            secondRankItem?.let { item ->
                binding!!.top3LayoutBinding.secondRankItem.bind(item)
                binding!!.top3LayoutBinding.secondRankItem.setOnClickListener {
                    onSecondRankClicked(item, it)
                }
            }
        }
        preloadModel.rankingItems?.getOrNull(2).let { thirdRankItem ->
            thirdRankItem?.let { item ->
                binding!!.top3LayoutBinding.thirdRankItem.bind(item)
                binding!!.top3LayoutBinding.thirdRankItem.setOnClickListener {
                    onThirdRankClicked(item, it)
                }
            }
        }
        DynamicConfig.Builder().let { it ->
            val countdownMillis = preloadModel.countdownMillis
            // Countdowns longer than a day also show the day part
            if (countdownMillis > DateUtils.DAY_IN_MILLIS) {
                it.setShowDay(true)
            }
            // The display config is applied before start, and this dialog is set as the end
            // listener so onEnd runs when the time reaches zero.
            binding.countdownView.dynamicShow(it.build())
            binding.countdownView.start(countdownMillis)
            binding.countdownView.setOnCountdownEndListener(this)
        }
        binding!!.rankingDiffTextView.text = preloadModel.rankingDiff
        // The rotation and both scale animators all run on the same icon at the same time.
        binding!!.top3LayoutBinding.likeIconImageView.startAnimation(rotateAnimation)
        likeIconScaleXAnimator.start()
        likeIconScaleYAnimator.start()
        binding!!.rankingPositionTextView.text = preloadModel.rankingPosition
    }

    /**
     * Rows of the paged list follow the same live-room-or-profile choice; position and clickTag
     * are not read.
     */
    override fun onRankingItemClick(item: ActiveRoomRankingItem, position: Int, clickTag: String?) {
        dismiss()

        if (item.isLive) {
            AVRoomActivity.start(context, item.uid)
        } else {
            UserInfoActivity.start(context, item.uid)
        }
    }

    override fun onEnd(cv: CountdownView?) {
        // Once the countdown hits zero, the list is loaded again from its first page; the wrapper
        // exists because onCreate set it up.
        itemListViewWrapper.loadPage(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomActiveRoomRankingListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The listener is attached before the first loadPage call, so clicks on the first rows
        // already reach onRankingItemClick.
        itemListViewWrapper = ActiveRoomRankingItemListViewWrapper(binding!!.root, preloadModel)
        itemListViewWrapper.setItemActionListener(this@ActiveRoomRankingListBottomSheetDialog)
        itemListViewWrapper.loadPage(1)

        binding.nicknameTextView.text = preloadModel.nickname
        ImageLoader.load(binding.avatarCorneredImageView, preloadModel.avatarUrl)

        binding.top3LayoutBinding.ruleTextView.setOnClickListener {
            onRuleClicked(it)
        }

        binding.sendGiftButton.setOnClickListener {
            onGiftClicked(it)
        }

        binding.avatarCorneredImageView.setOnClickListener {
            onHostProfileClicked(it)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val decorView: View? = window?.decorView
        decorView?.let {
            // Width and height are written into the window's attributes in place; with a
            // screenHeight of 2000 px the dialog height becomes 1500 px.
            window?.attributes?.width = Dimens.screenWidth
            // We are specifying that we want the dialog's height to be 75% (.75) of the
            // phone's height
            window?.attributes?.height = (Dimens.screenHeight * .75f).toInt()

            var params: WindowManager.LayoutParams? = window?.attributes
            // Bottom gravity anchors the dialog to the screen's lower edge, and the transparent
            // decor background leaves only the layout's own background visible.
            params?.gravity = Gravity.BOTTOM
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the rotation started with startAnimation and cancels any ViewPropertyAnimator on
        // the icon, so the endless rotation does not keep running while the dialog is stopped.
        animator?.cancel()
        binding.top3LayoutBinding.likeIconImageView.clearAnimation()
        binding.top3LayoutBinding.likeIconImageView.animation?.cancel()
        binding.top3LayoutBinding.likeIconImageView.animate().cancel()
    }
}
