/*
 * Renders a user's couple card in one of two states chosen by isExistCP. The couple state shows
 * both avatars, the star level and a room image, and the empty state shows a heart image.
 * updateUiModel is the entry point: it either hides the layout or binds the chosen state. Both
 * states end in updateHeartState, which either drives effectView or runs an endless pulse on
 * leftImage that is kept in animator. The companion object routes clicks to the couple space
 * screen, a rule web page, a bottom-sheet couple list or the delegate listener. Attaching bounces
 * the whole layout in, and detaching cancels the pulse.
 */
package com.pelridor.selnerex.ui.user.userinfo.profile.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.couple.CoupleListBottomSheetDialog
import app.couple.CoupleListPreloadModel

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.common.BaseUrl

import com.github.florent37.viewanimator.ViewAnimator

import io.reactivex.disposables.CompositeDisposable

import couple.ui.OnUserCoupleLoadedListener
import couple.ui.UserCoupleUIModel

import app.databinding.LayoutUserCoupleBinding

class UserCoupleLayout(
        context: Context,
        attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val binding = LayoutUserCoupleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Set through createEmptyWeakDelegate. When it is null, avatar clicks fall back to the couple
     * list dialog.
     */
    var delegate: OnUserCoupleLoadedListener? by createEmptyWeakDelegate()
    val compositeDisposable = CompositeDisposable()

    var animator: ViewAnimator? = null

    fun updateUiModel(uiModel: UserCoupleUIModel, isVisible: Boolean) {
        // When hidden, this returns before touching listeners, images or animations, so the
        // previously bound state stays underneath.
        if (!isVisible) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // Set before the branch, so the card click is wired in both states. The companion picks
        // the target from isExistCP and level.
        binding.leftImage.setOnClickListener {
            onCoupleCardClick(uiModel, this@UserCoupleLayout)
        }
        val isExistCP = uiModel.isExistCP
        if (isExistCP) {
            setupCoupleUI(uiModel)
        } else {
            setupNoneCoupleUI(uiModel)
        }
    }

    /**
     * A nonzero level calls showEffect, passing true from level 7 up. Level 0 builds the ViewAnimator chain
     * on leftImage with ObjectAnimator.INFINITE, kept so detach can reach it.
     */
    private fun updateHeartState(uiModel: UserCoupleUIModel) {
        // Cancels any running pulse first, so repeated binds never stack two infinite animators on
        // leftImage. When the level is nonzero, the cancelled reference stays in animator.
        animator?.cancel()
        val level = uiModel.level
        if (level != 0) {
            // For example, level 7 gives setAnimating(true) and level 3 gives false.
            binding.effectView.setAnimating(level >= 7)
        } else {
            animator = ViewAnimator.animate(binding.leftImage)
                    .pulse()
                    .repeatCount(ObjectAnimator.INFINITE)
                    .duration(550)
                    .start()
        }
    }

    private fun setupCoupleUI(uiModel: UserCoupleUIModel) {
        binding.rightImage.startScaling(animate = true)
        uiModel.endActiveRoomRankingHeadUIModel?.let { binding.leftAvatar.bindUiModel(it) }
        uiModel.startActiveRoomRankingHeadUIModel?.let { binding.rightAvatar.bindUiModel(it) }
        uiModel.coupleStarLevelUIModel?.let {
            binding.starLevel.bindUiModel(it)
        }
        // Title and rightImage are hidden by alpha and leftImage is shown. setupNoneCoupleUI
        // applies the reverse, so each state sets all three.
        binding.title.alpha = 0f
        binding.rightImage.alpha = 0f
        binding.leftImage.alpha = 1f
        binding.background.setBackgroundResource(R.drawable.bg_couple_card)
        binding.leftImage.setImageResource(uiModel.coupleRoomDrawResId)
        binding.rightAvatar.setOnClickListener {
            showCoupleInfoDialog(this@UserCoupleLayout, uiModel)
        }
        binding.leftAvatar.setOnClickListener {
            onCoupleAvatarClick(uiModel, this@UserCoupleLayout)
        }
        updateHeartState(uiModel)
    }

    private fun setupNoneCoupleUI(uiModel: UserCoupleUIModel) {
        binding.rightImage.alpha = 1f
        binding.title.alpha = 1f
        binding.leftImage.alpha = 0f
        binding.rightImage.setImageResource(R.drawable.ic_3d_heart)
        binding.background.setBackgroundResource(R.drawable.bg_empty_couple_card)
        uiModel.startActiveRoomRankingHeadUIModel?.let { binding.rightAvatar.bindUiModel(it) }
        uiModel.endActiveRoomRankingHeadUIModel?.let { binding.leftAvatar.bindUiModel(it) }
        updateHeartState(uiModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fades alpha from 0 to 1 with a bounce over 250 ms, played once on each attach.
        ViewAnimator.animate(this).alpha(0f, 1f)
                .bounceIn()
                .duration(250)
                .repeatCount(0)
                .start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        // Stops the infinite pulse, which would otherwise keep repeating after the view is gone.
        animator?.cancel()
    }

    companion object {
        private fun showCoupleInfoDialog(layout: UserCoupleLayout, uiModel: UserCoupleUIModel) {
            CoupleListBottomSheetDialog(
                    layout.context,
                    CoupleListPreloadModel.create(uiModel.uid, uiModel.isSelf)
            ).show()
        }

        private fun onCoupleAvatarClick(
                uiModel: UserCoupleUIModel,
                layout: UserCoupleLayout
        ) {
            // With a delegate set, an avatar click hands the model to it instead of opening the
            // couple list dialog.
            if (layout.delegate != null) {
                uiModel.let { layout.delegate?.onUserCoupleLoaded(it) }
            } else {
                showCoupleInfoDialog(layout, uiModel)
            }
        }

        private fun onCoupleCardClick(uiModel: UserCoupleUIModel, layout: UserCoupleLayout) {
            // Only an existing couple with a level above 0 opens the couple space. For example,
            // isExistCP true with level 0 opens the rule page instead.
            if (uiModel.isExistCP && uiModel.level > 0) {
                layout.context.run {
                    startActivity(
                            CoupleSpaceActivity.createIntentFromUi(
                                    this,
                                    uiModel
                            )
                    )
                }
            } else {
                CommonWebViewActivity.start(layout.context, BaseUrl.cpRuleH5())
            }
        }
    }

}
