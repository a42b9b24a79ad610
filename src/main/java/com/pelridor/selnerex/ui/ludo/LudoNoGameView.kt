/*
 * Shows an empty state made of an image with two centred text lines under it, inside a fixed box
 * of screen width by 580 times ratio. onMeasure gives the image an exact 153 by 99 times ratio,
 * lets each text grow to at most the screen width less its side margins, and then reports the
 * fixed box whatever the parent asked for. onLayout centres each child across the width with
 * parentCenterX and chains them down from a fixed top, each child placed below the bottom of the
 * one before.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ImageSizes

/**
 * 暂无对局
 */
class LudoNoGameView(context: Context) : ScalableViewGroup(context) {


    //总宽度
    val totalWidth: Int = ImageSizes.screenWidth

    //总高度
    val totalHeight: Int = (580 * ratio).toInt()

    //图片
    private val imageView: AppCompatImageView = AppCompatImageView(context)

    //标题1
    private val tipsView: AppCompatTextView = AppCompatTextView(context)

    //标题2
    private val descriptionView: AppCompatTextView = AppCompatTextView(context)

    init {
        //提示1
        imageView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The image is later measured to an exact size, so the WRAP_CONTENT params above do not
        // decide its size.
        imageView.setImageResource(R.drawable.icon_ludo_dialog_top)
        addView(imageView)
        //提示2
        tipsView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // onMeasure subtracts these margins from the width limit, so with ratio 1 on a 1080 px
            // screen a text can be at most 1016 px wide.
            marginStart = (32 * ratio).toInt()
            marginEnd = (32 * ratio).toInt()
        }
        tipsView.textSize = 20F
        // CENTER aligns each wrapped line inside the text's own width, while parentCenterX centres
        // that width in the panel.
        tipsView.gravity = Gravity.CENTER
        tipsView.setTextColor(0xFFCBE7FF.toInt())
        tipsView.text = context.getString(R.string.ludo_no_game_tips)
        addView(tipsView)
        //提示3
        descriptionView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = (32 * ratio).toInt()
            marginEnd = (32 * ratio).toInt()
        }
        descriptionView.textSize = 16F
        descriptionView.gravity = Gravity.CENTER
        descriptionView.setTextColor(0xFF9ED2FF.toInt())
        descriptionView.text = context.getString(R.string.ludo_no_game_tips_description)
        addView(descriptionView)
    }

    /**
     * The order here matters, because tipsView reads imageView.bottom and descriptionView reads
     * tipsView.bottom; the image top is at 192 times ratio, then gaps of 17 and 9 times ratio
     * follow.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //提示1
        layout(imageView, parentCenterX(imageView), (192 * ratio).toInt())
        //提示2
        layout(tipsView, parentCenterX(tipsView), imageView.bottom + (17 * ratio).toInt())
        //提示3
        layout(descriptionView, parentCenterX(descriptionView), tipsView.bottom + (9 * ratio).toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set here is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //Logo
        imageView.measure(
                (153 * ratio).toInt().toExactlyMeasureSpec(),
                (99 * ratio).toInt().toExactlyMeasureSpec()
        )
        //提示1
        tipsView.measure(
                (totalWidth - tipsView.marginStart - tipsView.marginEnd).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
        )
        //提示2
        descriptionView.measure(
                (totalWidth - descriptionView.marginStart - descriptionView.marginEnd).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
        )
        //总体大小
        setMeasuredDimension(totalWidth, totalHeight)
    }
}
