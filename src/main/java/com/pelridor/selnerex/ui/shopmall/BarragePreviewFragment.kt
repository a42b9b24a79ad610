/*
 * Shows a centered dialog that previews two PreviewBarrageItemView rows scrolling right to left
 * forever inside a fixed-size card. The constructor's url is passed to both rows in onViewCreated.
 * onResume dismisses the dialog when url is null or empty. Otherwise it posts the animation start
 * so it runs after layout, when measured widths are known. The animators are kept in fields so
 * onDestroy can cancel them, while RoomBackgroundView and BarrageContainerView size and place the
 * card and rows in dp.
 */
package com.pelridor.selnerex.ui.shopmall

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.barrage.PreviewBarrageItemView
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class BarragePreviewFragment(
    url: String
) : AppCompatDialogFragment() {

    /**
     * Nullable copy of the constructor argument: onViewCreated skips setData when it is null, and
     * onResume dismisses when it is null or empty.
     */
    private var url: String? = url
    /**
     * Root view built in onCreateView; being lateinit, it must not be read before onCreateView has
     * run.
     */
    lateinit var binding: RoomBackgroundView
    /**
     * Kept so onDestroy can cancel the infinite animations; null until startBarrageAnimations
     * runs.
     */
    private var barrageAnimator1: ObjectAnimator? = null
    private var barrageAnimator2: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog and its window are asserted non-null here; the transparent background leaves only
        // the card's rounded shape visible, full width and wrap height, centered.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        binding = RoomBackgroundView(requireContext())
        return binding
    }

    /**
     * Moves the view left by container width plus view width from where it was laid out. Rows are
     * laid out at x = container measuredWidth, so with a 300px container and a 200px row the end
     * value is -500, which puts the row's left edge at -200, wholly past the left side. It reads
     * measured sizes, so it only works after layout.
     */
    private fun createTranslationAnimator(view: View, delay: Long = 0): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            -(binding.roomBackground.measuredWidth.toFloat() + view.measuredWidth)
        ).apply {
            interpolator = LinearInterpolator()
            // Each pass takes 8 s at constant speed and then jumps back to translation 0.
            duration = 8000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // startDelay applies only to the first start, not to each repeat, so the gap between
            // the two rows is kept on every cycle.
            startDelay = delay  // 添加启动延迟
        }
    }

    /**
     * Pivot at top center makes the scale shrink each row toward its top middle, so the rows keep
     * their 65 dp and 128 dp top offsets. Each call creates new animators and replaces the field
     * references.
     */
    private fun startBarrageAnimations() {
        // 设置弹幕缩放的中心点为弹幕水平居中、顶部
        binding.roomBackground.barrage1.pivotX = binding.roomBackground.barrage1.measuredWidth / 2f
        binding.roomBackground.barrage1.pivotY = 0f
        binding.roomBackground.barrage2.pivotX = binding.roomBackground.barrage2.measuredWidth / 2f
        binding.roomBackground.barrage2.pivotY = 0f
        
        // 应用缩放比例
        binding.roomBackground.barrage1.scaleX = 0.54f
        binding.roomBackground.barrage1.scaleY = 0.54f
        binding.roomBackground.barrage2.scaleX = 0.54f
        binding.roomBackground.barrage2.scaleY = 0.54f
        
        // 第一条弹幕动画
        barrageAnimator1 = createTranslationAnimator(binding.roomBackground.barrage1)
        barrageAnimator1?.start()

        // 第二条弹幕动画，延迟启动
        barrageAnimator2 = createTranslationAnimator(binding.roomBackground.barrage2, 2000)
        barrageAnimator2?.start()
    }

    override fun onResume() {
        super.onResume()
        // binding.post defers the start until after the pending layout pass, when the measured
        // widths that createTranslationAnimator needs are set.
        if (!url.isNullOrEmpty()) {
            binding.post { startBarrageAnimations() }
        } else {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both rows show the same url.
        url?.let {
            binding.roomBackground.barrage1.setData(it)
            binding.roomBackground.barrage2.setData(it)
        }
    }

    /**
     * A card of fixed 299x443 dp, whatever the incoming measure specs, with a white rounded
     * background and the barrage container centered in it.
     */
    class RoomBackgroundView(context: Context) : ScalableViewGroup(context) {

        private val background: View
        private val barrageContainer: BarrageContainerView

        init {
            background = View(context).also {
                it.layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.setBackgroundResource(R.drawable.shape_white_round_12)
                addView(it)
            }

            barrageContainer = BarrageContainerView(context).also {
                it.layoutParams = ScalableLayoutParams(getDp(235), getDp(387))
                addView(it)
            }
        }

        val roomBackground: BarrageContainerView
            get() = barrageContainer

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The background is measured at exactly the card size, so placing it at 0,0 fills the
            // card; the container is centered with parentCenterX/Y.
            background.layout(0, 0)
            barrageContainer.layout(
                parentCenterX(barrageContainer),
                parentCenterY(barrageContainer)
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Ignores the given measure specs and always reports 299x443 dp.
            val measureWidth = getDp(299)
            val measureHeight = getDp(443)

            background.measure(measureWidth.toExactlyMeasureSpec(), measureHeight.toExactlyMeasureSpec())
            barrageContainer.autoMeasure()

            setMeasuredDimension(measureWidth, measureHeight)
        }
    }

    /**
     * Holds the two preview rows; both start at the container's right edge and are moved across
     * only by the translation animators.
     */
    class BarrageContainerView(context: Context) : ScalableViewGroup(context) {

        var barrage1: PreviewBarrageItemView
        var barrage2: PreviewBarrageItemView

        init {
            setBackgroundResource(R.drawable.bg_barrage_preview_room)

            barrage1 = PreviewBarrageItemView(context).also {
                it.layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(it)
            }

            barrage2 = PreviewBarrageItemView(context).also {
                it.layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(it)
            }

        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // A left edge of measuredWidth places each row just right of the container; the rows
            // sit 65 dp and 128 dp from the top.
            barrage1.layout(measuredWidth, getDp(65))
            barrage2.layout(measuredWidth, getDp(128))

        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // super.onMeasure sets the container's own size first, so measuredWidth and
            // measuredHeight can bound the rows through AT_MOST specs.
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

    /**
     * Either animator may be null if onResume never started them.
     */
    override fun onDestroy() {
        super.onDestroy()
        barrageAnimator1?.cancel()
        barrageAnimator2?.cancel()
    }

}
