/*
 * Shows a centered dialog telling the user that a barrage item has expired, and offers to buy it,
 * switch to the default barrage, or just close. The caller must pass the item through
 * setCommodity, and may set the two callbacks, before the dialog resumes. onCreateView sets up the
 * window and builds ExpiredContentView, a view group with a fixed 299 by 396 size that measures
 * and places its children itself. onResume fills in the texts and the preview, and wires the
 * buttons. Each button runs its callback, if one is set, and then dismisses the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.barrage

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.ui.widget.ScalableViewGroup.ScalableLayoutParams
import com.pelridor.xchat_core.user.CommodityInfo

/**
 * 弹幕过期弹窗
 */
class BarrageExpiredDialog : AppCompatDialogFragment() {

    /** 弹幕商品信息 */
    private var commodity: CommodityInfo? = null

    /** 立即购买回调 */
    private var onBuyClick: ((CommodityInfo) -> Unit)? = null

    /** 使用默认弹幕回调 */
    private var onDefaultBarrageClick: (() -> Unit)? = null

    /** 布局绑定 */
    lateinit var binding: ExpiredContentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is configured here, before the content view is returned. ColorDrawable(0) is
        // fully transparent, so only the rounded white shape of backgroundView is visible. The
        // window spans the full width, and its content is centered.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back and outside touches close the dialog without calling either callback.
        isCancelable = true
        binding = ExpiredContentView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This runs every time the dialog comes back to the foreground, so texts and listeners are set
     * again each time. New listeners replace the old ones rather than adding to them.
     */
    override fun onResume() {
        super.onResume()
        // A dialog the system recreated on its own has lost the values from the setters. It, like
        // one shown without setCommodity, closes itself right away.
        if (commodity == null) {
            dismiss()
            return
        }
        binding.title.text = getString(R.string.barrage_expire_tips, commodity!!.name)
        commodity?.picUrl?.also { picUrl ->
            binding.previewBarrageItemView.apply {
                // The scaling is posted so that width holds the measured value. The pivot sits at
                // the top center, so the preview shrinks to 55% toward its top edge. For example,
                // width 400 gives pivotX 200. If picUrl is null, the preview gets no data.
                post {
                    pivotX = width / 2f
                    pivotY = 0f
                    scaleX = 0.55f
                    scaleY = 0.55f
                    setData(picUrl)
                }
            }
        }
        binding.barrageName.text = commodity!!.name
        // A goldPrice of 300 with an effectiveTime of 7 gives "300/7" followed by the
        // R.string.tian text.
        binding.priceAndTime.text =
            "${commodity!!.goldPrice}/${commodity!!.effectiveTime}${resources.getString(R.string.tian)}"
        binding.notUseButton.setOnClickListener {
            dismiss()
        }
        binding.buyButton.setOnClickListener {
            // commodity was checked for null at the start of onResume. The callback gets that same
            // item, and then the dialog closes.
            onBuyClick?.invoke(commodity!!)
            dismiss()
        }
        binding.defaultBarrageButton.setOnClickListener {
            onDefaultBarrageClick?.invoke()
            dismiss()
        }
    }

    /** 设置弹幕商品 */
    fun setCommodity(commodity: CommodityInfo?) {
        this.commodity = commodity
    }

    /** 设置立即购买回调 */
    fun setOnBuyClick(onBuyClick: ((CommodityInfo) -> Unit)?) {
        this.onBuyClick = onBuyClick
    }

    /** 设置使用默认弹幕回调 */
    fun setOnDefaultBarrageClick(onDefaultBarrageClick: (() -> Unit)?) {
        this.onDefaultBarrageClick = onDefaultBarrageClick
    }

    class ExpiredContentView(context: Context) : ScalableViewGroup(context) {
        /** 背景 */
        private val backgroundView = View(context).apply {
            layoutParams = ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundResource(R.drawable.shape_white_round_12)
            // Each child adds itself in declaration order, and that is also the drawing order. The
            // background is added first, so it stays behind everything else.
            addView(this)
        }

        /** 标题 */
        val title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(27)
            }
            textSize = 16f
            setPadding(getDp(4), 0, getDp(4), 0)
            // The title is measured at most as wide as the panel, so a long name wraps onto at
            // most two lines.
            maxLines = 2
            gravity = Gravity.CENTER
            setTextColor(0xFF333333.toInt())
            addView(this)
        }

        /** 弹幕预览背景 */
        private val previewFrame = View(context).apply {
            layoutParams = ScalableLayoutParams(getDp(220), getDp(72)).apply {
                topMargin = getDp(78)
            }
            // This fixed 220 by 72 box frames the preview. The preview's top is measured from this
            // frame's top, so the preview sits inside it.
            setBackgroundResource(R.drawable.shape_e5e5e5_round10)
            addView(this)
        }

        /** 弹幕预览 */
        val previewBarrageItemView = PreviewBarrageItemView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(19)
            }
            addView(this)
        }

        /** 弹幕名称 */
        val barrageName = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(6)
            }
            textSize = 16f
            setTextColor(0xFF333333.toInt())
            addView(this)
        }

        /** 金币图标 */
        private val goldIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(14), getDp(14)).apply {
                topMargin = getDp(9)
            }
            setImageResource(R.drawable.car_gold)
            addView(this)
        }

        /** 金币及时间 */
        val priceAndTime = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // marginStart is read in onLayout as the horizontal gap after the gold icon.
                marginStart = getDp(5)
            }
            textSize = 14f
            maxLines = 1
            setTextColor(0xFF666666.toInt())
            addView(this)
        }

        /** 立即购买 */
        val buyButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(187), getDp(47)).apply {
                topMargin = getDp(18)
            }
            textSize = 18f
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.bg_common_button)
            text = context.getString(R.string.barrage_buy_now)
            addView(this)
        }

        /** 使用默认弹幕 */
        val defaultBarrageButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(187), getDp(47)).apply {
                topMargin = getDp(16)
            }
            textSize = 18f
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.bg_common_button)
            text = context.getString(R.string.barrage_use_default_barrage)
            addView(this)
        }

        /** 不使用此弹幕 */
        val notUseButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, getDp(28)).apply {
                topMargin = getDp(15)
            }
            textSize = 12f
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(0xFF8E8E93.toInt())
            text = context.getString(R.string.barrage_not_use)
            addView(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // super.onMeasure runs first, but the size set at the end is fixed whatever specs the
            // parent passes. Text children are capped at the panel size. The others use
            // autoMeasure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = getDp(299)
            val height = getDp(396)
            backgroundView.measure(width.toExactlyMeasureSpec(), height.toExactlyMeasureSpec())
            title.measure(width.toAtMostMeasureSpec(), height.toAtMostMeasureSpec())
            previewFrame.autoMeasure()
            previewBarrageItemView.autoMeasure()
            barrageName.measure(width.toAtMostMeasureSpec(), height.toAtMostMeasureSpec())
            buyButton.autoMeasure()
            goldIcon.autoMeasure()
            priceAndTime.measure(width.toAtMostMeasureSpec(), height.toAtMostMeasureSpec())
            defaultBarrageButton.autoMeasure()
            // The button's height is taken exactly from its layout params height, getDp(28), while
            // its width follows its text.
            notUseButton.measure(width.toAtMostMeasureSpec(), notUseButton.layoutParams.height.toExactlyMeasureSpec())
            setMeasuredDimension(width, height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // The title and the preview frame sit at their own topMargin below the panel top, at
            // 27 and 78. Each later view starts at the previous view's bottom (or top, for the
            // preview) plus its own margin. That makes the order of these calls matter: moving one
            // would read a bound not yet set.
            backgroundView.layout(0, 0)
            title.layout(title.parentCenterX(), (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            previewFrame.layout(previewFrame.parentCenterX(), (previewFrame.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            previewBarrageItemView.layout(previewBarrageItemView.parentCenterX(), previewFrame.top + ((previewBarrageItemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            barrageName.layout(barrageName.parentCenterX(), previewBarrageItemView.bottom + ((barrageName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // The icon and the price text are centered as a pair. The icon's left is half the
            // panel width minus half their combined width. For example, a width of 299, an icon of
            // 14 and a price of 85 give 149 - 49 = 100, using integer division.
            goldIcon.layout(backgroundView.measuredWidth / 2 - (goldIcon.measuredWidth + priceAndTime.getMeasuredWidthWithMargin()) / 2, barrageName.bottom + ((goldIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // The price text is placed after the icon plus its marginStart, and centered
            // vertically on the icon. The buy button below is chained off this text's bottom.
            priceAndTime.layout(goldIcon.right + ((priceAndTime.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0), priceAndTime.alignCenterY(goldIcon))
            buyButton.layout(buyButton.parentCenterX(), priceAndTime.bottom + ((buyButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            defaultBarrageButton.layout(defaultBarrageButton.parentCenterX(), buyButton.bottom + ((defaultBarrageButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // The last button sits 15 below the default-barrage button. The fixed 396 height is
            // not adjusted to the children's real size.
            notUseButton.layout(notUseButton.parentCenterX(), defaultBarrageButton.bottom + ((notUseButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        }
    }
}
