/*
 * Shows a full-screen dialog announcing a room's top-3 ranking reward from a preloaded model.
 * onCreate inflates the binding, and onStart fills the views, spins the medal and pulses the close
 * image. It also pops the window in and then attaches the contributor list. When the host is an
 * AppCompatActivity, its stop dismisses the dialog and its destroy tears the animations down,
 * while the dialog's own onStop cancels the animators. The binding must exist before onStart or
 * the pulse set is first read.
 */
package app.ranking2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.DialogActiveRoomRankingTop3RewardTipsBinding

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_framework.util.ScreenUtil2

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import rankinglayout.AppConfig

/**
 * Dialog showing the reward tips of an active room that reached the top 3 of the ranking.
 *
 * Dismisses itself when the hosting activity stops.
 */
class RankingTop3RewardDialog(
    private val parentActivity: Context,
    private val preloadModel: ActiveRoomRankingTop3RewardTipsPreloadModel
) : AppCompatDialog(
    parentActivity,
    R.style.FallAnimationCommonDialog
), DefaultLifecycleObserver {

    private var binding: DialogActiveRoomRankingTop3RewardTipsBinding? = null
    private var decorAnimator: ObjectAnimator? = null

    /**
     * Spins a full turn about the centre every 5000 ms at constant speed, 72 degrees per second,
     * repeating without end.
     */
    private val rotateAnimation =
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 5000
            setFillAfter(true)
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

    /**
     * Built on first read and cached; if read while binding is null the cached set stays empty, so
     * the first read must come after onCreate.
     */
    private val pulseAnimatorSet by lazy {
        AnimatorSet().apply {
            binding ?: return@apply

            // Scales 0.8 to 1.2 and back over 1200 ms, each half taking 600 ms at linear speed;
            // scaleY uses the same values so the image grows evenly.
            val animator1 = ObjectAnimator.ofFloat(binding!!.closeImage, "scaleX", 0.8f, 1.2f, .8f)
            animator1.duration = 1_200

            val interpolator = LinearInterpolator()
            animator1.interpolator = interpolator
            animator1.repeatCount = ObjectAnimator.INFINITE

            val animator2 = ObjectAnimator.ofFloat(binding!!.closeImage, "scaleY", 0.8f, 1.2f, .8f)
            animator2.duration = 1_200

            animator2.interpolator = LinearInterpolator()
            animator2.repeatCount = ObjectAnimator.INFINITE

            playTogether(animator1, animator2)
        }
    }

    /**
     * Only an AppCompatActivity host registers this observer; with any other context the activity
     * stop and destroy callbacks never run.
     */
    init {
        val activity = parentActivity as? AppCompatActivity

        activity?.lifecycle?.addObserver(this)
    }

    /**
     * Throws if read before onCreate has inflated the binding.
     */
    private val requireBinding: DialogActiveRoomRankingTop3RewardTipsBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatDialog>.onCreate(savedInstanceState)

        binding = DialogActiveRoomRankingTop3RewardTipsBinding.inflate(LayoutInflater.from(parentActivity))
        setContentView(binding!!.root)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Listeners go first because cancel also calls onAnimationEnd, which would otherwise post
        // the adapter and restart the pulse.
        decorAnimator?.removeAllListeners()

        binding?.medalImage?.clearAnimation()
        decorAnimator?.cancel()
        pulseAnimatorSet.cancel()
    }

    override fun onStart() {
        super<AppCompatDialog>.onStart()

        val rankingAdapter = RankingAdapter(preloadModel.contributorAvatars)
        val alphaInAdapter = AlphaInAnimationAdapter(rankingAdapter)

        // Items fade in over 250 ms once the adapter is attached after the pop-in.
        requireBinding.rewardList.itemAnimator = FadeInAnimator(LinearInterpolator()).apply {
            addDuration = 250
        }

        requireBinding.rewardList.run {
            layoutManager = LinearLayoutManager(this@RankingTop3RewardDialog.context, LinearLayoutManager.HORIZONTAL, false)
        }

        requireBinding.medalImage.setAnimation(rotateAnimation)

        // Shifts the layout up by AppConfig.topOffset from its current y.
        requireBinding.thirdLayout.y = requireBinding.thirdLayout.y - AppConfig.topOffset

        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val decorView = window?.decorView

        // Window sizing, the close handler and both animations run only when the window has a
        // decor view.
        if (decorView != null) {
            // Stretches the window to ScreenUtil2's screen size, centred.
            window?.attributes?.apply {
                width = ScreenUtil2.screenWidth
                height = ScreenUtil2.screenHeight
                this.gravity = Gravity.CENTER
            }

            decorView.setBackgroundColor(Color.TRANSPARENT)
            requireBinding.crownImage.setOnClickListener(::onCloseClick)

            pulseAnimatorSet.start()

            // Pops the window from zero scale and full transparency to normal over 250 ms.
            decorAnimator = ObjectAnimator.ofPropertyValuesHolder(
                decorView,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // Forwards to the overload with isReverse, so the same work runs whichever
                    // callback the platform calls.
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationEnd(
                            animation,
                            false
                        )
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        // Attached 250 ms after the pop-in ends, about 500 ms after start, so the
                        // rows fade in once the window is fully shown.
                        requireBinding.root.postDelayed({
                            requireBinding.rewardList.adapter = alphaInAdapter
                        }, 250)

                        pulseAnimatorSet.start()
                    }
                })
                duration = 250
            }
            decorAnimator?.start()
        }

        requireBinding.also {
            it.rankImage.setImageResource(
                preloadModel.backgroundDrawableRes
            )
            it.closeImage.setImageResource(
                preloadModel.rankingLabelTextDrawableRes
            )
            it.arrowImage.setImageResource(
                preloadModel.rankingNumberLabelDrawableRes
            )
            it.badgeImage.setImageResource(
                preloadModel.headWearDrawableRes
            )
            it.avatarImage.loadImageInto(preloadModel.imageUIModel)
            it.tipsText.text = preloadModel.nickname

            it.rewardGroup.run {
                visibility = if (preloadModel.isTopRank) View.VISIBLE else View.GONE
            }

            // Tapping the headline avatar dismisses the dialog and opens the room by roomId.
            it.avatarImage.setOnClickListener { openRoom() }
        }
    }

    /**
     * The host activity stopping dismisses the dialog.
     */
    override fun onStop(owner: LifecycleOwner) {
        dismiss()
    }

    /**
     * The dialog's own stop cancels both animators.
     */
    override fun onStop() {
        super<AppCompatDialog>.onStop()

        decorAnimator?.cancel()
        pulseAnimatorSet.cancel()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun openRoom() {
        dismiss()
        AVRoomActivity.launcher.start(
            context,
            preloadModel.roomId
        )
    }
}
