/*
 * Builds a full-screen game center layout in code: a centered title, a back arrow, a web view and
 * a horizontal list. onMeasure sizes the web view to exactly the space left below the title.
 * onLayout places the title first, so the back arrow, web view and list can be positioned from its
 * bounds. The web view and the list both start at the title's bottom edge; the list is added
 * later, so it is drawn over the top 172dp of the web view.
 */
package com.pelridor.selnerex.ui.explore

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.AppWebView
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import rankinglayout.AppConfig

class GameCenterView(context: Context) : ScalableViewGroup(context) {
    private val titleView: AppCompatTextView
    val backButton: AppCompatImageView
    val webView: AppWebView
    val recyclerView: RecyclerView
    init {
        setBackgroundResource(R.drawable.bg_game_center_game_background)
        titleView = AppCompatTextView(context).also {
            // The top margin is AppConfig.topInset plus 10dp, and onLayout reads it back as the
            // title's y position.
            it.layoutParams =
                ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also { lp ->
                    lp.topMargin = AppConfig.topInset + getDp(10)
                }
            it.textSize = 18f
            it.setTextColor(DrawableUtils.getColor(it.resources, R.color.white))
            it.text = context.getString(R.string.room_game_center)
            addView(it)
        }
        backButton = AppCompatImageView(context).also {
            it.layoutParams =
                ScalableLayoutParams(getDp(24), getDp(24)).also { lp ->
                    lp.marginStart = getDp(12)
                }
            it.setImageResource(R.drawable.ic_baseline_white_arrow_back_24)
            addView(it)
        }
        webView = AppWebView(context).also {
            it.layoutParams =
                ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(it)
        }
        recyclerView = RecyclerView(context).also {
            it.layoutParams =
                ScalableLayoutParams(MATCH_PARENT, getDp(172))
            it.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            addView(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        titleView.layout(parentCenterX(titleView), (titleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        // The back arrow's marginStart is its x position and it is vertically centered on the
        // title, so the title must be laid out before it.
        backButton.layout((backButton.layoutParams as? MarginLayoutParams)?.marginStart ?: 0, backButton.alignCenterY(titleView))
        webView.layout(0, titleView.bottom)
        recyclerView.layout(0, titleView.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        titleView.autoMeasure()
        backButton.autoMeasure()
        // The height is the parent's size minus titleView.getMeasuredHeightWithMargin(); for
        // example, a 2000px tall view with a 150px title block gives the web view exactly 1850px,
        // starting at titleView.bottom.
        webView.measure(View.MeasureSpec.getSize(widthMeasureSpec).toExactlyMeasureSpec(),
            (View.MeasureSpec.getSize(heightMeasureSpec) - titleView.getMeasuredHeightWithMargin()).toExactlyMeasureSpec()
        )
        recyclerView.autoMeasure()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
