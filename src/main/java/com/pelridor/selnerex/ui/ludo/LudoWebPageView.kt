/*
 * Shows a web page under an optional title bar. titleBackground spans the screen width and covers
 * the status bar plus 44dp, and the title and back icon are positioned inside that band. The web
 * view takes the rest of the height below the bar. Measure and layout skip the bar while it is not
 * visible.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

import rankinglayout.AppConfig

class LudoWebPageView(context: Context) : ScalableViewGroup(context) {
    val totalWidth = ScreenDimens.screenWidth
    val titleBackground: View
    val title: AppCompatTextView
    val back: View
    val webView: WebView

    init {
        setBackgroundColor(Color.TRANSPARENT)
        titleBackground = View(context).apply {
            // The height includes the status bar so the bar reaches up under it. For example, a 24
            // px status bar plus 132 px for 44dp gives 156 px.
            layoutParams = ViewGroup.LayoutParams(totalWidth, getDp(44) + AppConfig.statusBarHeight)
            setBackgroundColor(0xFF212121.toInt())
        }.also {
            addView(it)
        }
        title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Placing the title 10dp below the status bar puts it inside the 44dp band rather
                // than under the status bar.
                topMargin = AppConfig.statusBarHeight + getDp(10)
            }
            textSize = 18f
            setTextColor(Color.WHITE)
        }.also { addView(it) }
        back = View(context).apply {
            layoutParams = ScalableLayoutParams(getDp(25), getDp(24))
            setBackgroundResource(R.drawable.icon_ludo_back)
        }.also { addView(it) }
        webView = WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }.also { addView(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (titleBackground.isVisible) {
            layout(titleBackground, 0, 0)
            layout(title, parentCenterX(title), (title.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            // The back icon sits 14dp from the left and is centered vertically on the title, so
            // the title must be laid out first.
            layout(back, getDp(14), back.alignCenterY(title))
        }
        // The web view starts at the bar's bottom; if the bar is hidden and was never laid out,
        // that bottom is 0 and the page starts at the top.
        layout(webView, 0, titleBackground.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is taken as the spec's size whatever its mode, and the same value is later
        // passed to setMeasuredDimension.
        val totalHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        if (titleBackground.isVisible) {
            titleBackground.autoMeasure()
        }
        title.autoMeasure()
        back.autoMeasure()
        // The web view gets exactly the screen width and the height left under the bar, so a 2000
        // px spec with a 156 px bar leaves 1844 px.
        webView.measure(
            totalWidth.toExactlyMeasureSpec(),
            (totalHeight - titleBackground.measuredHeight).toExactlyMeasureSpec()
        )
        setMeasuredDimension(totalWidth, totalHeight)
    }
}
