/*
 * Shows a dialog that previews barrage messages inside a fixed-size card built entirely in code,
 * where two copies of the commodity's picture slide right to left across a small room image.
 * onCreateView styles the dialog window and creates BarrageGuideView, onViewCreated hands the
 * picture to both barrage items and wires the button, and onResume posts the start of two
 * endlessly looping animators once the views have sizes. The submit button dismisses the dialog
 * and fires dismissCallback at most once, and onDestroy cancels the animators.
 */
package com.pelridor.selnerex.ui.homepartyroom.barrage

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.AnchorLayout
import com.pelridor.xchat_core.user.CommodityInfo

class BarrageGuideFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BarrageGuideView
    /**
     * Must be set before the dialog resumes. It is not kept in arguments or saved state, so a
     * recreated fragment sees null and dismisses itself in onResume.
     */
    var commodity: CommodityInfo? = null
    /**
     * Only the submit button invokes this; closing the dialog with back or an outside tap
     * (isCancelable is true) never calls it.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Kept so that a repeated onResume can cancel the running animators before creating new ones,
     * and so that onDestroy can stop them.
     */
    private var barrage1Animator: ObjectAnimator? = null
    private var barrage2Animator: ObjectAnimator? = null

    private fun createBarrageAnimator(
        view: View,
        startDelay: Long
    ): ObjectAnimator {
        // The items are laid out with their left edge at the room's right edge, so moving by room
        // width plus item width carries an item until its right edge meets the room's left edge.
        // For example, with a 187-wide room and a 100-wide item the end value is -287, so the left
        // edge travels from 187 to -100. The widths used are unscaled measured widths.
        return ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            -(binding.roomBackground.measuredWidth + view.measuredWidth).toFloat(),
        ).apply {
            interpolator = LinearInterpolator()
            duration = 8000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The delay applies only before the first run, and RESTART repeats follow immediately,
            // so barrage2 stays 2000 ms behind barrage1 on every loop.
            this.startDelay = startDelay
        }
    }

    private fun startBarrageAnimations() {
        val scale = 0.54f
        // The pivot is top-centre, so the 0.54 scale shrinks each item towards the middle of its
        // top edge and keeps its row at the y set in the room's onLayout.
        binding.roomBackground.barrage1.apply {
            pivotX = measuredWidth / 2f
            pivotY = 0f
        }
        binding.roomBackground.barrage2.apply {
            pivotX = measuredWidth / 2f
            pivotY = 0f
        }
        binding.roomBackground.barrage1.scaleX = scale
        binding.roomBackground.barrage1.scaleY = scale
        binding.roomBackground.barrage2.scaleX = scale
        binding.roomBackground.barrage2.scaleY = scale

        // onResume can run more than once, for example after returning from the background;
        // without these cancels two animators would drive the same translationX.
        barrage1Animator?.cancel()
        barrage2Animator?.cancel()
        barrage1Animator = createBarrageAnimator(binding.roomBackground.barrage1, 0).apply {
            start()
        }
        barrage2Animator = createBarrageAnimator(binding.roomBackground.barrage2, 2000).apply {
            start()
        }
    }

    private fun onSubmitClick(view: View) {
        // The callback is cleared after it runs, so a second tap made before the dialog disappears
        // does not fire it again.
        dismiss()
        dismissCallback?.invoke()
        dismissCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both !! operators throw if the fragment is not shown as a dialog. The transparent window
        // background leaves only the view's own drawables visible.
        dialog!!.window!!.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        isCancelable = true
        // The view is built in code, so inflater and container are unused.
        binding = BarrageGuideView(requireContext())
        return binding
    }

    /**
     * The animators repeat forever, so they are cancelled here; otherwise they would keep running
     * and keep holding the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        barrage1Animator?.cancel()
        barrage2Animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (commodity == null) {
            dismiss()
            return
        }

        // Posting defers the start until the views have been measured. If it ran while
        // measuredWidth was still 0, both the pivot and the slide distance would be computed from
        // 0.
        binding.post {
            startBarrageAnimations()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both items show the same picUrl. A null commodity or picUrl leaves them without data.
        commodity?.let { commodity ->
            commodity.picUrl?.let {
                binding.roomBackground.barrage1.setData(it)
                binding.roomBackground.barrage2.setData(it)
            }
        }
        binding.submit.setOnClickListener(::onSubmitClick)
    }

    class BarrageGuideView(context: Context) : AnchorLayout(context) {
        private val background: View
        val roomBackground: BarrageRoomBackgroundView
        private val levelIcon: AppCompatImageView
        private val titleView: AppCompatTextView
        private val descriptionView: AppCompatTextView
        val submit: AppCompatTextView

        init {
            background = View(context).apply {
                // A 34 top margin plus a 538 height gives the 572 height set in onMeasure; the 34
                // band above the background is where the level icon sits, at y 0.
                layoutParams = AnchorLayoutParams(297.dp, 538.dp).apply {
                    topMargin = 34.dp
                }
                setBackgroundResource(R.drawable.barrage_guide_bg_2)
                addView(this)
            }
            roomBackground = BarrageRoomBackgroundView(context).apply {
                layoutParams = AnchorLayoutParams(187.dp, 373.dp).apply {
                    topMargin = 57.dp
                }
                this@BarrageGuideView.addView(this)
            }
            levelIcon = AppCompatImageView(context).apply {
                layoutParams = AnchorLayoutParams(58.dp, 58.dp)
                setImageResource(R.drawable.ic_room_level_guide_app)
                addView(this)
            }
            titleView = AppCompatTextView(context).apply {
                layoutParams = AnchorLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 16f
                setTextColor(context.getColor(R.color.white))
                text = context.getString(R.string.barrage_guide_title)
                addView(this)
            }
            descriptionView = AppCompatTextView(context).apply {
                layoutParams = AnchorLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 16f
                setPadding(4.dp, 0, 4.dp, 0)
                gravity = Gravity.CENTER
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(context.getColor(R.color.white))
                text = context.getString(R.string.barrage_guide_dialog_description)
                addView(this)
            }
            submit = AppCompatTextView(context).apply {
                layoutParams = AnchorLayoutParams(118.dp, 40.dp).apply {
                    bottomMargin = 18.dp
                }
                setBackgroundResource(R.drawable.shape_white_round_26)
                textSize = 18f
                setTextColor(context.getColor(R.color.color_0CD39D_new))
                gravity = Gravity.CENTER
                text = context.getString(R.string.barrage_guide_dialog_try_new)
                addView(this)
            }
        }

        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int
        ) {
            // Order matters: the background is placed first because later children read its top
            // and bottom, and submit comes before descriptionView because the description is
            // positioned from submit.top.
            background.apply {
                layout(
                    parentCenterX(this),
                    (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                )
            }
            roomBackground.layout(
                parentCenterX(roomBackground),
                background.top + ((roomBackground.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            )
            levelIcon.apply {
                // With a 297-wide parent and a 58-wide icon, x is 297 - 58 + 2 = 241, so the icon
                // overhangs the right edge by 2.
                layout(
                    this@BarrageGuideView.measuredWidth - measuredWidth + 2.dp,
                    0,
                )
            }
            titleView.apply {
                layout(
                    parentCenterX(this),
                    this@BarrageGuideView.background.top + 20.dp,
                )
            }
            submit.apply {
                layout(
                    parentCenterX(this),
                    this@BarrageGuideView.background.bottom - getMeasuredHeightWithMargin(this),
                )
            }
            descriptionView.apply {
                layout(
                    parentCenterX(this),
                    roomBackground.bottom + (submit.top - roomBackground.bottom) / 2 - measuredHeight / 2,
                )
            }
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
        ) {
            // The size is fixed and the incoming specs are ignored; the children are still
            // measured so that onLayout can use their measured sizes.
            val width = 297.dp
            val height = 572.dp
            autoMeasure(background)
            autoMeasure(roomBackground)
            autoMeasure(levelIcon)
            autoMeasure(titleView)
            autoMeasure(descriptionView)
            autoMeasure(submit)
            setMeasuredDimension(width, height)
        }

    }

    class BarrageRoomBackgroundView(context: Context) : AnchorLayout(context) {
        var barrage1: PreviewBarrageItemView
        var barrage2: PreviewBarrageItemView

        init {
            setBackgroundResource(R.drawable.barrage_guide_room_bg)
            barrage1 = PreviewBarrageItemView(context).apply {
                layoutParams = AnchorLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                this@BarrageRoomBackgroundView.addView(this)
            }
            barrage2 = PreviewBarrageItemView(context).apply {
                layoutParams = AnchorLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                this@BarrageRoomBackgroundView.addView(this)
            }
        }

        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int
        ) {
            // Setting x to this view's own width starts each item just past the right edge, which
            // is the start position the fragment's translationX animation assumes; y separates the
            // two rows.
            barrage1.layout(measuredWidth, 52.dp)
            barrage2.layout(measuredWidth, 104.dp)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The superclass measures this view first, so the items are then measured against its
            // final width and height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            barrage1.measure(
                measuredWidth.toAtMostMeasureSpec(),
                measuredHeight.toAtMostMeasureSpec()
            )
            barrage2.measure(
                measuredWidth.toAtMostMeasureSpec(),
                measuredHeight.toAtMostMeasureSpec()
            )
        }

    }

}
