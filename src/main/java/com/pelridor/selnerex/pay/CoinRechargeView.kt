/*
 * Builds a recharge panel in code. A bottom sheet of fixed scaled height is pinned to the bottom
 * of a view whose height is the screen height less AppConfig.topOffset. A back button and title
 * share the sheet's first row, a coin icon and balance text form the second, and a three-column
 * grid fed by RechargeAdapter2 fills the rest. A looping Lottie loading view sits at the centre.
 * onMeasure sizes each child and gives the grid the height the two rows leave, and onLayout places
 * children in dependency order, each positioned from the edges of views already laid out.
 */
package com.pelridor.selnerex.pay

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import rankinglayout.AppConfig

class CoinRechargeView(context: Context) : ScalableViewGroup(context) {

    val totalWidth = toRatio(375)
    /**
     * Height ignores the parent's measure spec, and the area above the bottom sheet is left empty.
     */
    val totalHeight: Int = ScreenDimens.screenHeight - AppConfig.topOffset
    val bottomHeight = toRatio(437)

    val bottomBackgroundView: View = View(context).also {
        addView(it, ScalableLayoutParams(totalWidth, bottomHeight))
        it.setBackgroundResource(R.drawable.shape_coin_recharge_bg)
    }

    val backImage: AppCompatImageView = AppCompatImageView(context).also {
        addView(
            it, ScalableLayoutParams(toRatio(30), toRatio(30)).apply {
                marginStart = toRatio(10)
                topMargin = toRatio(8)
            }
        )
        it.setPadding(toRatio(6), toRatio(6), toRatio(6), toRatio(6))
        it.setImageResource(R.drawable.ic_coin_recharge_back)

        // Mirrors the back arrow horizontally in right-to-left layouts so it points toward the
        // start edge.
        if (isRtl) {
            it.scaleX = -1f
        }
    }

    val title: AppCompatTextView = AppCompatTextView(context).also {
        addView(
            it, ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = toRatio(50)
            }
        )

        it.text = context.getString(R.string.coin_recharge_title)
        it.textSize = 20f
        it.setTextColor(Color.WHITE)
        it.typeface = Typeface.DEFAULT_BOLD
    }

    val coinImage: AppCompatImageView = AppCompatImageView(context).also {
        addView(
            it, ScalableLayoutParams(toRatio(18), toRatio(18)).apply {
                marginStart = toRatio(16)
                topMargin = toRatio(16)
            }
        )

        it.setImageResource(R.drawable.car_gold)
    }

    val coinText: AppCompatTextView = AppCompatTextView(context).also {
        addView(
            it, ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = toRatio(39)
            }
        )

        it.textSize = 14f
        it.setTextColor(Color.WHITE)
    }

    /**
     * Exposed so callers can push ChargeBean lists and the click callback straight to the grid.
     */
    val rechargeAdapter = RechargeAdapter2(context)

    val rechargeRecyclerView: RecyclerView = RecyclerView(context).also {
        addView(it)
        // With three columns, five items fill one full row and two cells of the second.
        it.layoutManager = GridLayoutManager(context, 3)
        it.adapter = rechargeAdapter
        it.overScrollMode = View.OVER_SCROLL_NEVER
        // With no item animator, the notifyDataSetChanged refresh from setData is not animated.
        it.itemAnimator = null
        it.setPadding(toRatio(3), 0, toRatio(3), 0)
    }

    val loadingView: LottieAnimationView = LottieAnimationView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(84), toRatio(84))
        // Loops forever once played, but nothing here sets an animation or starts it.
        it.repeatCount = LottieDrawable.INFINITE
        addView(it)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        autoMeasure(bottomBackgroundView)
        autoMeasure(backImage)
        // Text views are capped at the panel width and sheet height and otherwise wrap their
        // content.
        title.measure(
            toAtMostMeasureSpec(totalWidth),
            toAtMostMeasureSpec(bottomHeight)
        )
        // coinImage must be measured before the grid, whose height subtracts it. For example, with
        // bottomHeight 437, rows of 38 and 34 including margins, and a gap of 8, the grid is
        // exactly 357 tall. A negative remainder is clamped to 0.
        autoMeasure(coinImage)
        coinText.measure(
            toAtMostMeasureSpec(totalWidth),
            toAtMostMeasureSpec(bottomHeight)
        )

        // The list takes the bottom area left below the back button and coin row
        rechargeRecyclerView.measure(
            toExactlyMeasureSpec(totalWidth),
            toExactlyMeasureSpec(
                (
                        bottomHeight - getMeasuredHeightWithMargin(backImage) - getMeasuredHeightWithMargin(
                            coinImage
                        ) - toRatio(8)
                        ).coerceAtLeast(0)
            )
        )
        autoMeasure(loadingView)

        // Reports these fixed sizes whatever specs the parent passes.
        setMeasuredDimension(totalWidth, totalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The sheet is bottom-aligned, and the rows below are positioned from its top, so it must
        // be laid out first.
        layout(bottomBackgroundView, 0, measuredHeight - bottomBackgroundView.measuredHeight)
        layout(
            backImage,
            (backImage.layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
            bottomBackgroundView.top + ((backImage.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
        // The title is vertically centred on the back button, so it has to follow backImage.
        layout(
            title,
            (title.layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
            alignCenterY(title, backImage),
            isRtl
        )

        // The coin row starts below the back button, offset by the coin icon's own top margin.
        layout(
            coinImage,
            (coinImage.layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
            backImage.bottom + ((coinImage.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
        layout(
            coinText,
            (coinText.layoutParams as? MarginLayoutParams)?.marginStart ?: 0, alignCenterY(coinText, coinImage),
            isRtl
        )

        // The grid's bottom meets the view's bottom, so it fills the lower part of the sheet under
        // the coin row.
        layout(
            rechargeRecyclerView,
            0,
            measuredHeight - rechargeRecyclerView.measuredHeight,
            isRtl
        )

        // Centred on the whole view rather than on the sheet.
        layout(loadingView, parentCenterX(loadingView), parentCenterY(loadingView))
    }
}
