/*
 * Shows a full-screen, dimmed pop-up for a room's top-3 ranking reward, filled from a
 * RankingRewardModel. onCreate inflates the binding. onStart wires the views and runs a 250 ms
 * scale-and-fade pop-in of the window, and only after that does it attach the Adapter so its
 * ViewHolder rows scale in. The host activity's stop dismisses the dialog, and the stop and
 * destroy callbacks cancel the animators. Tapping the avatar dismisses the dialog and opens the
 * room.
 */
package com.pelridor.selnerex.ui.homepartyroom.activeroomrankingtop3rewardtips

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
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogActiveRoomRankingTop3RewardTipsBinding
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_framework.util.Dimens
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import jp.wasabeef.recyclerview.animators.ScaleInAnimator
import rankinglayout.AppConfig

/**
 * Observes the host activity's lifecycle only when the given context is an AppCompatActivity;
 * otherwise the lifecycle hooks never run.
 */
class ActiveRoomRankingTop3RewardTipsDialog(
  private val parentActivity: Context,
  private val preloadModel: RankingRewardModel
) : AppCompatDialog(
  parentActivity, R.style.FallAnimationCommonDialog
), DefaultLifecycleObserver {
  companion object {
    private const val animationDuration = 250L
  }

  /**
   * Null until onCreate inflates it, so the binding getter below throws if used before then.
   */
  private var _binding: DialogActiveRoomRankingTop3RewardTipsBinding? = null

  private val binding: DialogActiveRoomRankingTop3RewardTipsBinding get() = _binding!!

  /**
   * Holds the window pop-in animation so the stop and destroy callbacks can strip its listener and
   * cancel it.
   */
  private var animator: ObjectAnimator? = null

  /**
   * Turns the halo a full 360 degrees about its own centre every 5000 ms, at a constant speed and
   * without end.
   */
  private val rotateAnimation = RotateAnimation(
    0F,
    360F,
    Animation.RELATIVE_TO_SELF,
    0.5F,
    Animation.RELATIVE_TO_SELF,
    0.5F
  )
    .apply {
      duration = 5000
      fillAfter = true
      repeatCount = Animation.INFINITE
      interpolator = LinearInterpolator()
    }

  /**
   * Built on first access, which normally happens in onStart after the binding exists, and then
   * reused by every start and cancel.
   */
  private val animatorSet by lazy {
    AnimatorSet().apply {
      // Without a binding, the set is left empty rather than failing on the views.
      if (_binding == null) return@apply
      playTogether(
        ObjectAnimator.ofFloat(binding.rankingNumberImageView, "scaleX", 0.8F, 1.2F, 0.8F).apply {
          duration = 1200
          interpolator = LinearInterpolator()
          repeatCount = Animation.INFINITE
        },
        ObjectAnimator.ofFloat(binding.rankingNumberImageView, "scaleY", 0.8F, 1.2F, 0.8F).apply {
          duration = 1200
          interpolator = LinearInterpolator()
          repeatCount = Animation.INFINITE
        }
      )
    }
  }

  init {
    (parentActivity as? AppCompatActivity)?.lifecycle?.addObserver(this)
  }

  /**
   * Leaving the activity closes the dialog, which in turn runs the dialog's own onStop cleanup.
   */
  override fun onStop(owner: LifecycleOwner) { dismiss() }
  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    animator?.removeAllListeners()
    _binding?.haloImageView?.clearAnimation()
    animator?.cancel()
    animatorSet.cancel()
  }

  /**
   * Unregisters from the activity so a dismissed dialog is not kept by its lifecycle, and halts
   * every running animation.
   */
  override fun onStop() {
    super.onStop()
    (parentActivity as? AppCompatActivity)?.lifecycle?.removeObserver(this)
    animator?.removeAllListeners()
    animator?.cancel()
    animatorSet.cancel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    _binding = DialogActiveRoomRankingTop3RewardTipsBinding.inflate(
      LayoutInflater.from(parentActivity)
    ).also { setContentView(it.root) }
  }

  override fun onStart() {
    super.onStart()
    (parentActivity as? AppCompatActivity)?.lifecycle?.addObserver(this)
    // Created now but attached only after the pop-in ends, so the items animate in at that point.
    val adapter = ScaleInAnimationAdapter(Adapter(preloadModel.headWearAvatars()))
    binding.recyclerView.itemAnimator = ScaleInAnimator(LinearInterpolator())
    binding.recyclerView.itemAnimator?.changeDuration = animationDuration
    binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    binding.haloImageView.animation = rotateAnimation
    // Lifts the whole content up by the configured top offset.
    binding.rootLayout.y -= AppConfig.topOffset
    window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window?.decorView?.let { decorView ->
      window?.attributes?.width = Dimens.screenWidth()
      window?.attributes?.height = Dimens.screenHeight()
      window?.attributes?.gravity = Gravity.CENTER
      decorView.setBackgroundColor(Color.TRANSPARENT)

      binding.dismissImageButton.setOnClickListener { dismiss() }

      animatorSet.start()

      // Grows the whole window from nothing to full size while it fades from 0 to 1 alpha, over
      // 250 ms.
      animator = ObjectAnimator.ofPropertyValuesHolder(
        decorView,
        PropertyValuesHolder.ofFloat("scaleX", 0F, 1F),
        PropertyValuesHolder.ofFloat("scaleY", 0F, 1F),
        PropertyValuesHolder.ofFloat("alpha", 0F, 1F),
      ).apply {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationEnd(animation: Animator) {
            // Sends the one-argument callback to the two-argument one, so the end logic runs
            // whichever form the framework calls.
            onAnimationEnd(animation, false)
          }

          override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            // Attach the adapter once the dialog has popped in so the items animate in
            binding.root.postDelayed(
              { binding.recyclerView.adapter = adapter },
              animationDuration
            )
            // Starts the ranking-number pulse again once the pop-in has finished.
            animatorSet.start()
          }
        })
      }
      animator?.duration = animationDuration
      animator?.start()
    }

    binding.backgroundImageView.setImageResource(preloadModel.backgroundResId())
    binding.rankingNumberImageView.setImageResource(preloadModel.rankingNumberResId())
    binding.rankingTop1LabelImageView.setImageResource(preloadModel.rankingTop1LabelResId())
    binding.headWearImageView.setImageResource(preloadModel.headWearResId())
    ImageLoader.loadAvatar(binding.corneredImageView, preloadModel.avatar())
    binding.nicknameTextView.text = preloadModel.nickname()
    // Shows the top-1 label group only for the top-ranked entry. Otherwise the group takes no
    // space.
    binding.rankingTop1Group.visibility = if (preloadModel.isRankingTop1()) {
      View.VISIBLE
    } else {
      View.GONE
    }
    binding.corneredImageView.setOnClickListener { enterRoom() }
  }

  /**
   * Dismisses first so the dialog is gone before the room screen for the model's room uid opens.
   */
  private fun enterRoom() {
    dismiss()
    AVRoomActivity.start(context, preloadModel.roomUid())
  }
}
