/*
 * Shows a spinning pointer on a circular stage, aims it at a microphone seat, then flies that
 * seat's avatar into the stage's center disc. startWithStyle resizes and resets the children.
 * showAtMicPosition places the avatar views on the seat's point and starts the pointer spin. When
 * the spin ends, startAvatarAnimation loads the avatar and runs the move-and-scale set. Both
 * animator sets are kept in fields so resetAnimations and hide can cancel them, and their
 * listeners carry a cancelled flag so a cancelled run does not go on to the next stage.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlin.math.abs
import kotlin.math.atan2

class TruthOrDareAnimationView(context: Context) : ScalableViewGroup(context) {

    /**
     * Turned about its bottom-center pivot; rotation 0 means pointing straight up, which the angle
     * math in playPointerAnimation assumes.
     */
    private val pointerView: AppCompatImageView
    /**
     * Called at the end of a full run: after the avatar reaches the center, or right after the
     * spin when the chosen seat has no avatar URL. Not called when a run is cancelled.
     */
    var onAnimationEndListener: (() -> Unit)? = null
    private val centerView: AppCompatImageView
    private val startView: AppCompatImageView
    /**
     * Spinning ring shown behind the avatar at the seat; it is twice the avatar's size and gets
     * its background in showAtMicPosition.
     */
    private val avatarAnimView: AppCompatImageView
    private val avatarView: AppCompatImageView
    /**
     * Pointer spin set, kept so resetAnimations can cancel it mid-run.
     */
    private var rotateAnimatorSet: AnimatorSet? = null
    private var moveAnimatorSet: AnimatorSet? = null
    /**
     * Read in onMeasure, where style 3 makes the avatar larger; a change takes effect only on the
     * next measure pass, which startWithStyle requests.
     */
    var roomModeStyle = 1

    init {
        val pointerView =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_pointer)
                addView(this)
            }

        this.pointerView = pointerView

        val centerView =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_center)
                addView(this)
            }

        this.centerView = centerView

        val startView =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_start)
                addView(this)
            }

        this.startView = startView

        val avatarAnimView =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(this)
            }

        this.avatarAnimView = avatarAnimView

        val avatarImageView =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(this)
            }

        this.avatarView = avatarImageView
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // centerView is centered horizontally with its vertical center at measuredHeight -
        // measuredWidth / 2, a width-sized square resting on the bottom edge; startAvatarAnimation
        // targets this same point.
        layout(
            centerView,
            parentCenterX() - centerView.measuredWidth / 2,
            (measuredHeight - measuredWidth / 2 - centerView.measuredHeight / 2)
        )
        layout(
            startView,
            alignCenterX(startView, centerView),
            alignCenterY(startView, centerView)
        )
        // The pointer's bottom edge sits at centerY(centerView), which matches the bottom-center
        // pivot set in playPointerAnimation.
        layout(
            pointerView,
            alignCenterX(pointerView, centerView),
            centerY(centerView) - pointerView.measuredHeight
        )
        // Avatar views are placed only while visible, using the margins written by
        // showAtMicPosition; those margins already subtract half the view size, so each view
        // centers on the seat point.
        if (avatarAnimView.isVisible) {
            layout(
                avatarAnimView,
                (avatarAnimView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0,
                (avatarAnimView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0
            )
        }
        if (avatarView.isVisible) {
            layout(
                avatarView,
                (avatarView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0,
                (avatarView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0
            )
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Every child gets an exact size from the available width; at 1080 px: avatar 1080 × 0.14
        // × 0.69 ≈ 104 px (style 3 ≈ 135 px), ring 208 px, center 216 px, start 155 × 51 px,
        // pointer 40 × 345 px.
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        avatarView.measure(
            toExactlyMeasureSpec((availableWidth * (if (roomModeStyle == 3) {
                0.182f
            } else {
                0.14f
            }) * 0.69f).toInt()),
            toExactlyMeasureSpec((availableWidth * (if (roomModeStyle == 3) {
                0.182f
            } else {
                0.14f
            }) * 0.69f).toInt())
        )
        // The ring doubles the avatar's measured size, so it has to be measured after avatarView.
        avatarAnimView.measure(
            toExactlyMeasureSpec((avatarView.measuredWidth * 2.0f).toInt()),
            toExactlyMeasureSpec((avatarView.measuredHeight * 2.0f).toInt())
        )
        centerView.measure(
            toExactlyMeasureSpec((availableWidth * 0.2f).toInt()),
            toExactlyMeasureSpec((availableWidth * 0.2f).toInt())
        )
        startView.measure(
            toExactlyMeasureSpec((availableWidth * 0.144f).toInt()),
            toExactlyMeasureSpec((availableWidth * 0.048f).toInt())
        )
        pointerView.measure(
            toExactlyMeasureSpec((availableWidth * 0.0375f).toInt()),
            toExactlyMeasureSpec((availableWidth * 0.32f).toInt())
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun startWithStyle(roomModeStyle: Int) {
        // The style is stored before requestLayout so the next onMeasure sizes the avatar for it.
        this.roomModeStyle = roomModeStyle
        resetAnimations()
        visibility = VISIBLE
        requestLayout()
    }

    fun hide() {
        resetAnimations()
        visibility = GONE
    }

    fun resetAnimations() {
        // Cancelling fires each set's onAnimationCancel, which marks it cancelled so its
        // onAnimationEnd returns early instead of starting the next stage. Below, both avatar
        // views go back to their starting transforms, no image and GONE, and the pointer points up
        // again.
        rotateAnimatorSet?.cancel()
        rotateAnimatorSet = null
        moveAnimatorSet?.cancel()
        moveAnimatorSet = null
        avatarAnimView.translationX = 0f
        avatarAnimView.translationY = 0f
        avatarAnimView.scaleX = 1f
        avatarAnimView.scaleY = 1f
        avatarAnimView.setImageDrawable(null)
        avatarAnimView.visibility = GONE
        avatarView.setImageDrawable(null)
        avatarView.visibility = GONE
        avatarView.translationX = 0f
        avatarView.translationY = 0f
        avatarView.scaleX = 1f
        avatarView.scaleY = 1f
        pointerView.rotation = 0f
    }

    /**
     * Needs a finished measure pass, because the margins subtract half of measuredWidth and
     * measuredHeight. A seat missing from mMicPointMap falls back to (0, 0).
     */
    fun showAtMicPosition(micPosition: Int) {
        // While a run is active, taps on this view show a hint instead of reaching views below;
        // the listener is cleared when the pointer spin ends.
        setOnClickListener {
            //拦截点击事件
            LogUtil.d("TruthOrDareAnimationVie", "intercept click")
            ToastUtils2.showLong(resources.getString(R.string.truth_or_dare_tips_animating))
        }
        val centerPoint = AvRoomDataManager.get().mMicPointMap.get(micPosition) ?: Point(0, 0)
        avatarAnimView.setBackgroundResource(R.drawable.icon_room_mode_truth_or_dare_avater_anim)
        val animViewLayoutParams = avatarAnimView.layoutParams as ViewGroup.MarginLayoutParams
        animViewLayoutParams.leftMargin = centerPoint.x - avatarAnimView.measuredWidth / 2
        animViewLayoutParams.topMargin = centerPoint.y - avatarAnimView.measuredHeight / 2
        avatarAnimView.layoutParams = animViewLayoutParams

        val viewLayoutParams = avatarView.layoutParams as ViewGroup.MarginLayoutParams
        viewLayoutParams.leftMargin = centerPoint.x - avatarView.measuredWidth / 2
        viewLayoutParams.topMargin = centerPoint.y - avatarView.measuredHeight / 2
        avatarView.layoutParams = viewLayoutParams
        playPointerAnimation(centerPoint.x, centerPoint.y, micPosition)
    }

    private fun playPointerAnimation(
        centerX: Int,
        centerY: Int,
        position: Int
    ) {
        // The pivot is at the bottom center, so the pointer swings around its base on the center
        // disc.
        pointerView.pivotX = pointerView.measuredWidth / 2f
        pointerView.pivotY = pointerView.measuredHeight.toFloat()
        val rotateAnim1 =
            ObjectAnimator
                .ofFloat(pointerView, "rotation", 0f, 360f)
        // Three repeats give four full turns, 4 × 1800 ms = 7.2 s, before the aiming turn.
        rotateAnim1.repeatCount = 3
        rotateAnim1.interpolator = LinearInterpolator()
        rotateAnim1.duration = (360 * 5).toLong()
        //指针从竖直向上转到目标麦位所需的角度
        val degree =
            atan2(
                (centerY - this.centerY(centerView)).toDouble(),
                (centerX - this.centerX(centerView)).toDouble()
            ) * (180 / Math.PI)
        // atan2 works in screen coordinates (y grows downward) and measures from the positive x
        // axis, while rotation 0 points up, so 90 is added. Examples: seat straight above gives
        // degree -90 and target 0; right gives 0 and 90; below gives 90 and 180; up-left gives
        // -135 and 450 - 135 = 315. The result stays in [0, 360).
        val targetDegree = if (degree < 0) {
            val base = if (abs(degree) > 90.toDouble()) {
                360 + 90
            } else {
                90
            }
            base - abs(degree)
        } else {
            90 + degree
        }
        val rotateAnim2 =
            ObjectAnimator
                .ofFloat(pointerView, "rotation", 0f, targetDegree.toFloat())
        // Same speed as the spin, 5 ms per degree (e.g. 90° takes 450 ms), so the speed does not
        // change at the hand-over.
        rotateAnim2.duration = (360 * 5 * targetDegree / 360).toLong()
        rotateAnim2.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        this.rotateAnimatorSet = animatorSet
        // rotateAnim2 starts from 0, which is where each full turn of rotateAnim1 ends.
        animatorSet.playSequentially(rotateAnim1, rotateAnim2)
        animatorSet.addListener(object : Animator.AnimatorListener {

            private var cancelled = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Click interception is lifted whether or not the run was cancelled; only an
                // uncancelled run goes on to the avatar stage.
                setOnClickListener(null)
                isClickable = false
                if (cancelled) return
                // If the seat has no member or an empty avatar, the run ends here with a toast and
                // isTruthOrDarePlaying is cleared.
                val avatarUrl =
                    AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                        ?.chatRoomMember?.avatar
                if (avatarUrl.isNullOrEmpty()) {
                    ToastUtils2.showLong(resources.getString(R.string.truth_or_dare_lucky_user_leave))
                    AvRoomDataManager.get().isTruthOrDarePlaying = false
                    onAnimationEndListener?.invoke()
                } else {
                    startAvatarAnimation(centerX, centerY, avatarUrl)
                }
            }

            // AnimatorSet.cancel calls onAnimationCancel before onAnimationEnd, so the flag is set
            // in time for the early return.
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * avatarCenterX and avatarCenterY are the seat point in this view's coordinates.
     */
    private fun startAvatarAnimation(
        avatarCenterX: Int,
        avatarCenterY: Int,
        avatarUrl: String?
    ) {
        avatarAnimView.visibility = VISIBLE
        avatarView.visibility = VISIBLE
        //加载头像图片
        if (avatarUrl != null) {
            ImageLoadUtils.loadAvatar(
                context,
                avatarUrl,
                avatarView,
                ScreenUtil2.dp58Px,
                ScreenUtil2.dp58Px,
                true
            )
        }
        val rotateAnim =
            ObjectAnimator
                .ofFloat(avatarAnimView, "rotation", 0f, 360f)
        // It spins every 1200 ms until the move set ends.
        rotateAnim.repeatCount = ValueAnimator.INFINITE
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.duration = 2 * 600L
        rotateAnim.start()
        // The target is centerView's center as laid out in onLayout: x = measuredWidth / 2, y =
        // measuredHeight - measuredWidth / 2. The offsets are relative to the avatar's laid-out
        // center, which is the seat point.
        val parentCenterX = measuredWidth / 2f
        val parentCenterY = (measuredHeight - parentCenterX)
        val xOffset = parentCenterX - avatarCenterX
        val yOffset = parentCenterY - avatarCenterY
        val transAnim = ObjectAnimator.ofFloat(avatarView, "translationX", 0f, xOffset)
        val transAnim2 = ObjectAnimator.ofFloat(avatarView, "translationY", 0f, yOffset)
        // The fallback sizes avoid dividing by zero when a view has not been measured. The end
        // scale is center size over avatar size, e.g. 216 / 104 ≈ 2.08, so the avatar grows to
        // cover the center disc.
        val scaleX =
            (if (avatarView.measuredWidth > 0) avatarView.measuredWidth else 2).toFloat()
        val scaleY =
            (if (avatarView.measuredHeight > 0) avatarView.measuredHeight else 2).toFloat()
        val centerWidth =
            (if (centerView.measuredWidth > 0) centerView.measuredWidth else 1).toFloat()
        val centerHeight =
            (if (centerView.measuredHeight > 0) centerView.measuredHeight else 1).toFloat()
        val scaleAmimX = ObjectAnimator.ofFloat(avatarView, "scaleX", 1f, centerWidth / scaleX)
        val scaleAmimY = ObjectAnimator.ofFloat(avatarView, "scaleY", 1f, centerHeight / scaleY)

        val animatorSet = AnimatorSet()
        this.moveAnimatorSet = animatorSet
        animatorSet.playTogether(
            scaleAmimX,
            scaleAmimY,
            transAnim,
            transAnim2
        )
        // The avatar waits 800 ms at the seat with the ring spinning, then moves and scales on
        // both axes for 1200 ms.
        animatorSet.startDelay = 800L
        animatorSet.duration = 1200L
        animatorSet.addListener(object : Animator.AnimatorListener {

            private var cancelled = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Only an uncancelled run gets here: the ring jumps to the avatar's final place and
            // scale, stops spinning, and the end listener fires.
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                avatarAnimView.translationX = xOffset
                avatarAnimView.translationY = yOffset
                val scaleX = avatarView.measuredWidth.toFloat()
                val scaleY = avatarView.measuredHeight.toFloat()
                if (scaleX > 0 && scaleY > 0) {
                    val scaleAmimX = centerView.measuredWidth / scaleX
                    val scaleAmimY = centerView.measuredWidth / scaleY
                    avatarAnimView.scaleX = scaleAmimX
                    avatarAnimView.scaleY = scaleAmimY
                }
                rotateAnim.cancel()
                onAnimationEndListener?.invoke()
            }

            // The ring's endless rotation is not part of this set, so it has to be stopped here.
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                rotateAnim.cancel()
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Taps on the center disc are handled by this listener, apart from the whole-view interception
     * set in showAtMicPosition.
     */
    fun setOnStartClickListener(onClick: OnClickListener) {
        centerView.setOnClickListener(onClick)
    }
}
