package com.pelridor.selnerex.ui.homepartyroom.barrage

import android.animation.ObjectAnimator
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.user.CommodityInfo

/**
 * Dialog that shows a barrage commodity with two sample barrages scrolling over a preview
 * background, plus a buy button; set commodity, onSubmit and onDismiss before it is shown.
 */
class BarragePurchaseFragment : AppCompatDialogFragment() {

    /**
     * Read in onViewCreated and onResume; if it is still null there, the dialog dismisses itself
     * instead of showing anything.
     */
    var commodity: CommodityInfo? = null

    var onSubmit: (() -> Unit)? = null

    /**
     * Called from onDestroy only when the buy button did not close the dialog, so a purchase never
     * fires both callbacks.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Set by the buy click before dismiss(), so it is already true when onDestroy runs.
     */
    private var submitted = false

    /**
     * Assigned in onCreateView and used as the dialog's whole content view, so the later lifecycle
     * methods rely on onCreateView having run.
     */
    lateinit var binding: PurchaseView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the rounded white card show its corners; the
        // window spans the full width, while PurchaseView draws at its own fixed size.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        isCancelable = true
        binding = PurchaseView(requireContext())
        return binding
    }

    /**
     * Kept so that onResume can replace them and onDestroy can stop them.
     */
    private var barrage1Animator: ObjectAnimator? = null
    private var barrage2Animator: ObjectAnimator? = null

    // Scrolls the barrage leftwards across the preview background, repeating forever.
    private fun createBarrageAnimator(barrage: View, startDelay: Long = 0): ObjectAnimator {
        // The end value moves the view left by the preview's width plus its own. For example, with
        // a 500 px preview and a 300 px barrage placed at x = 500, it travels to x = -300 and ends
        // fully past the left edge.
        return ObjectAnimator.ofFloat(
            barrage,
            "translationX",
            0f,
            -(binding.roomBackground.measuredWidth + barrage.measuredWidth).toFloat()
        ).apply {
            interpolator = LinearInterpolator()
            // Both barrages use the same 8 s pass, so the gap set by startDelay stays the same on
            // every repeat.
            duration = 8000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            this.startDelay = startDelay
        }
    }

    private fun startBarrageAnimations() {
        // The pivot is at the top centre, so the 0.44 scale keeps each barrage on its lane's top
        // line and shrinks it evenly from both sides.
        binding.roomBackground.barrage1.pivotX =
            binding.roomBackground.barrage1.measuredWidth.toFloat() / 2
        binding.roomBackground.barrage1.pivotY = 0f
        binding.roomBackground.barrage2.pivotX =
            binding.roomBackground.barrage2.measuredWidth.toFloat() / 2
        binding.roomBackground.barrage2.pivotY = 0f
        binding.roomBackground.barrage1.scaleX = 0.44f
        binding.roomBackground.barrage1.scaleY = 0.44f
        binding.roomBackground.barrage2.scaleX = 0.44f
        binding.roomBackground.barrage2.scaleY = 0.44f
        barrage1Animator =
            createBarrageAnimator(binding.roomBackground.barrage1).also {
                it.start()
            }
        barrage2Animator =
            createBarrageAnimator(binding.roomBackground.barrage2, 2000).also {
                it.start()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinite animators from running on after the dialog has been
        // destroyed.
        barrage1Animator?.cancel()
        barrage2Animator?.cancel()
        // Only report a plain dismissal when the dialog was not closed by the buy button.
        if (!submitted) {
            onDismiss?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        if (commodity == null) {
            dismiss()
            return
        }
        // Posted so it runs after layout, when the measured widths that the end values depend on
        // are set. Cancelling first keeps a pause and resume from leaving two animators on the
        // same view.
        binding.post {
            barrage1Animator?.cancel()
            barrage2Animator?.cancel()
            startBarrageAnimations()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (commodity == null) {
            dismiss()
            return
        }
        binding.name.text = commodity!!.name
        // Joins the price, a slash, the time and a string resource; a goldPrice of 100 and an
        // effectiveTime of 7 give "100/7" followed by that resource's text.
        binding.priceAndTime.text =
            "${commodity!!.goldPrice}/${commodity!!.effectiveTime}${resources.getString(R.string.tian)}"
        // When picUrl is null, setData is never called and the barrages get no data.
        commodity?.picUrl?.let { url ->
            binding.roomBackground.barrage1.setData(url)
            binding.roomBackground.barrage2.setData(url)
        }
        binding.submit.setOnClickListener {
            // The flag is set before dismiss() so that onDestroy skips onDismiss; onSubmit runs
            // only after the dismissal has been requested.
            submitted = true
            dismiss()
            onSubmit?.invoke()
        }
    }

    /**
     * Card view built in code with no XML, which measures and places each child by hand.
     */
    class PurchaseView(context: Context) : ScalableViewGroup(context) {
        private val background = View(context)
        val roomBackground = BarrageBackground(context).apply {
            layoutParams = ScalableLayoutParams(this@PurchaseView.getDp(187), this@PurchaseView.getDp(280))
                .also { lp ->
                    lp.topMargin = this@PurchaseView.getDp(28)
                }
        }
        val name = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textSize = 16f
            setTextColor(context.getColor(R.color.color_333333))
            maxLines = 1
        }
        private val goldIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(14), getDp(14))
            setImageResource(R.drawable.car_gold)
        }
        val priceAndTime = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.marginStart = getDp(5)
            }
            textSize = 14f
            maxLines = 1
            setTextColor(context.getColor(R.color.color_666666))
        }
        val submit = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(187), getDp(47))
                .also { lp -> lp.bottomMargin = getDp(18) }
            setBackgroundResource(R.drawable.bg_common_button)
            textSize = 18f
            setTextColor(context.getColor(R.color.white))
            gravity = Gravity.CENTER
            text = context.getString(R.string.barrage_buy_now)
        }

        /**
         * Children are added in this order so the white background is drawn first, behind all the
         * others.
         */
        init {
            background.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background.setBackgroundResource(R.drawable.shape_white_round_12)
            addView(background)
            addView(roomBackground)
            addView(name)
            addView(goldIcon)
            addView(priceAndTime)
            addView(submit)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            background.layout(0, 0)
            // Centred horizontally, with the preview's top margin used as its y position.
            roomBackground.layout(parentCenterX(roomBackground), roomBackground.layoutParams.run {
                if (this is ViewGroup.MarginLayoutParams) topMargin else 0
            })
            name.layout(parentCenterX(name), roomBackground.bottom + getDp(11))
            // Centres the icon and price text together as one group. For example, a 600 px card, a
            // 28 px icon and 200 px of text plus margin give x = 300 - 114 = 186.
            goldIcon.layout(
                (background.measuredWidth / 2 - (goldIcon.measuredWidth + priceAndTime.getMeasuredWidthWithMargin()) / 2),
                name.bottom + getDp(9)
            )
            // The price text starts one marginStart to the right of the icon and is lined up on
            // the icon's vertical centre.
            priceAndTime.layout(
                goldIcon.right + priceAndTime.layoutParams.run { if (this is ViewGroup.MarginLayoutParams) marginStart else 0 },
                priceAndTime.alignCenterY(goldIcon)
            )
            // The button sits at the card's bottom edge, moved up by its measured height plus
            // margin.
            submit.layout(parentCenterX(submit), background.bottom - submit.getMeasuredHeightWithMargin())
        }

        /**
         * The incoming specs are ignored and the card is always 299 by 448 dp. The two text views
         * may take up to the card's size, and the other children measure from their own layout
         * params.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = getDp(299)
            val h = getDp(448)
            background.measure(w.toExactlyMeasureSpec(), h.toExactlyMeasureSpec())
            roomBackground.autoMeasure()
            name.measure(
                background.measuredWidth.toAtMostMeasureSpec(),
                background.measuredHeight.toAtMostMeasureSpec()
            )
            goldIcon.autoMeasure()
            priceAndTime.measure(
                background.measuredWidth.toAtMostMeasureSpec(),
                background.measuredHeight.toAtMostMeasureSpec()
            )
            submit.autoMeasure()
            setMeasuredDimension(w, h)
        }
    }

    /**
     * Preview background that holds two barrage lanes; the fragment's animators move the lanes
     * sideways.
     */
    class BarrageBackground(context: Context) : ScalableViewGroup(context) {
        var barrage1: PreviewBarrageItemView
        var barrage2: PreviewBarrageItemView

        init {
            this.setBackgroundResource(R.drawable.bg_barrage_purchase_dialog)
            barrage1 = PreviewBarrageItemView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this@BarrageBackground.addView(this)
            }
            barrage2 = PreviewBarrageItemView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this@BarrageBackground.addView(this)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The super call sets this view's own size first, so the barrages can be limited to at
            // most that size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            barrage1.measure(measuredWidth.toAtMostMeasureSpec(), measuredHeight.toAtMostMeasureSpec())
            barrage2.measure(measuredWidth.toAtMostMeasureSpec(), measuredHeight.toAtMostMeasureSpec())
        }

        // Both barrages start just past the right edge and are moved in by the animators.
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // The two lanes sit 54 dp and 104 dp from the top so the scrolling barrages do not
            // overlap.
            barrage1.layout(measuredWidth, getDp(54))
            barrage2.layout(measuredWidth, getDp(104))
        }
    }
}
