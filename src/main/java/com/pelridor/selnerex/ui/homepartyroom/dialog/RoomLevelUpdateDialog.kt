/*
 * Shows an animated room-level-up dialog. On each start the window pops in from zero scale while a
 * background image spins and a content image bounces. Only when the pop-in finishes are the level
 * texts filled from the current room in AvRoomDataManager. The close button runs a matching
 * shrink-out animation whose end stops the spin and dismisses the dialog. The animators are kept
 * in fields so onStop can cancel them, and initView must bind the views before onStart and
 * initEvents touch them.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.hanks.htextview.scale.ScaleTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager

/**
 * 房间等级更新对话框
 */
class RoomLevelUpdateDialog : BaseDialogFragment() {

    companion object {
        fun create() = RoomLevelUpdateDialog()
    }

    /**
     * Kept so onStop can cancel the pop-in; it is reassigned on every onStart, so only the latest
     * run is held.
     */
    private var openAnimator: ObjectAnimator? = null

    /**
     * The two scale animators are kept so onStop can cancel them too.
     */
    private var scaleYAnimator: ObjectAnimator? = null

    private var scaleXAnimator: ObjectAnimator? = null

    private lateinit var tvLevel: ScaleTextView
    private lateinit var tvLevelInfo: AppCompatTextView
    private lateinit var ivClose: ImageView
    private lateinit var ivBg: ImageView
    private lateinit var contentImageView: ImageView

    override fun onStart() {
        super.onStart()

        // Without a dialog or its window the rest of onStart is skipped, including the spin and
        // the bounce.
        val theDialog = dialog ?: return

        val decorView = theDialog.window?.decorView ?: return

        // Scales the whole window from 0 to 1 on both axes and fades it in, over the 250 ms set
        // below.
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            decorView,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        openAnimator = animation
        animation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The one-argument form only forwards, so the text is filled once per end whichever
            // overload the framework calls.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd(animation, false)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // The fragment may be detached by the time the animation ends, since cancelling in
                // onStop also ends it, and getString needs an attached context.
                if (context == null) return
                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                // With no current room, both texts keep their layout values.
                if (roomInfo != null) {
                    tvLevelInfo.text = getString(
                        R.string.room_level_update_info,
                        roomInfo.title,
                        roomInfo.roomLevelV2
                    )
                    // For roomLevelV2 = 5, the scale text animates in "Lv.5".
                    tvLevel.animateText("Lv.${roomInfo.roomLevelV2}")
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animation?.duration = 250
        animation?.start()

        // Spins about the image's centre, one turn every 5000 ms at constant speed, forever, until
        // animateDismiss clears it.
        val rotateAnimation =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        rotateAnimation.duration = 5000
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        ivBg.startAnimation(rotateAnimation)

        // 缩放动画
        scaleXAnimator = ObjectAnimator.ofFloat(
            contentImageView,
            "scaleX",
            0.1f,
            1.2f,
            1.0f,
            1.3f,
            1.25f,
            1.2f,
            1.15f,
            1.0f
        ).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
        }

        scaleYAnimator = ObjectAnimator.ofFloat(
            contentImageView,
            "scaleY",
            0.1f,
            1.2f,
            1.0f,
            1.3f,
            1.25f,
            1.2f,
            1.15f,
            1.0f
        ).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
        }

        // X and Y share the same values and timing, so the image scales evenly.
        scaleXAnimator?.start()
        scaleYAnimator?.start()
    }

    /**
     * Cancels the pop-in and the bounce; a cancelled pop-in still reaches its end listener.
     */
    override fun onStop() {
        super.onStop()
        openAnimator?.cancel()
        scaleYAnimator?.cancel()
        scaleXAnimator?.cancel()
    }

    /**
     * Binds the views; each !! throws if the layout lacks that id.
     */
    override fun initView(view: View?) {
        if (view != null) {
            tvLevel = view.findViewById<ScaleTextView>(R.id.tv_level)!!
            tvLevelInfo = view.findViewById<AppCompatTextView>(R.id.tv_level_info)!!
            ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
            ivBg = view.findViewById<ImageView>(R.id.iv_bg)!!
            contentImageView = view.findViewById<ImageView>(R.id.content_image_view)!!
        }
    }

    override fun getLayoutId() = R.layout.layout_dialog_room_level_update

    override fun initData3() {

    }

    /**
     * Closing goes through the shrink-out animation rather than dismissing at once.
     */
    override fun initEvents() {
        ivClose.setOnClickListener {
            animateDismiss()
        }
    }

    /**
     * Reverses the pop-in: it shrinks the window to 0 and fades it to 0.2 over 250 ms, then on end
     * stops the background spin and dismisses. Without a window it returns and the dialog stays
     * open.
     */
    private fun animateDismiss() {
        val decorView = dialog?.window?.decorView ?: return

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            decorView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f)
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                ivBg.clearAnimation()
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.duration = 250
        animator.start()
    }
}
