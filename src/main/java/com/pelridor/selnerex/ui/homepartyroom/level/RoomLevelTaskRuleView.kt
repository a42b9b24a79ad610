/*
 * Shows a rules page in a web view that fills this overlay, with a close icon in the top corner.
 * The page loads only when loadRuleUrl is called. Tapping the icon hides the whole overlay by
 * setting it to GONE, so the same instance can be shown again. In right-to-left layouts the icon
 * moves to the left corner and keeps the same margin from that edge.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.AppWebView
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.xchat_core.common.BaseUrl

class RoomLevelTaskRuleView(context: Context) : ScalableViewGroup(context) {

    val webview = AppWebView(context).also {
        // If the context is not an Activity, the cast throws. The catch prints the trace, and the
        // steps after it, including addView, are skipped.
        try {
            it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundColor(ResourceUtils.getColor(it.resources, R.color.transparent))
            it.addJavascriptInterface(JSInterface2(context as Activity), "androidJsObj")
            val settings = it.settings
            settings.userAgentString += "exampleAppAndroid"
            addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    val closeIcon = AppCompatImageView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(34), toRatio(34)).also { params ->
            params.rightMargin = toRatio(25)
            params.topMargin = toRatio(15)
        }

        val sp = toRatio(5)
        it.setPadding(sp, sp, sp, sp)
        it.setImageResource(R.drawable.ic_room_level_task_help_close)
        // visibility here is this overlay's own visibility, not the icon's.
        it.setOnClickListener {
            visibility = View.GONE
        }
        addView(it)
    }

    fun loadRuleUrl() {
        webview.loadUrl(BaseUrl.roomLevelTaskRuleNew())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        webview.layout(0, 0)
        // In RTL, x is the rightMargin measured from the left edge; otherwise the icon's right
        // side sits rightMargin in from the right edge. y is the topMargin in both cases.
        closeIcon.layout(if (isRtl()) {
            (closeIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        } else {
            measuredWidth - closeIcon.getMeasuredWidthWithMargin()
        }, (closeIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // No setMeasuredDimension follows, so the overlay keeps the size that super computes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        webview.autoMeasure()
        closeIcon.autoMeasure()
    }
}
