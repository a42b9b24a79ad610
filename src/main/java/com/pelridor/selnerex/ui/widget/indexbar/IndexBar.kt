package com.pelridor.selnerex.ui.widget.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import pinyin.PinyinUtil
import java.util.Locale

/**
 * The letter index beside a sorted list. setSourceData sorts the entries by the pinyin of their
 * query and gives each its section letter ("#" for anything that does not start with A-Z).
 * Touching a letter shows it in the hint view and scrolls the list to the first entry of that
 * section.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private var hintView: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var sourceData: List<IndexBarItem> = emptyList()
    private var realIndexEnabled = false
    private var indexes: List<String> = DEFAULT_INDEXES

    fun setHintView(hintView: TextView?): IndexBar {
        this.hintView = hintView
        return this
    }

    /**
     * When enabled, only the letters that the data holds are shown.
     */
    fun setRealIndexEnabled(enabled: Boolean): IndexBar {
        realIndexEnabled = enabled
        return this
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?): IndexBar {
        this.layoutManager = layoutManager
        return this
    }

    fun <T : IndexBarItem> setSourceData(data: MutableList<T>): IndexBar {
        for (item in data) {
            val query = item.getQuery()
            item.indexPinyin = if (item.isActive) {
                query.map { PinyinUtil.toPinyin(it) }.joinToString("").uppercase(Locale.ROOT)
            } else {
                query.uppercase(Locale.ROOT)
            }
            val first = item.indexPinyin.firstOrNull()
            item.indexTag = if (first != null && first in 'A'..'Z') first.toString() else "#"
        }
        // "#" sections go last; the sort is stable, so equal keys keep their order.
        data.sortWith(compareBy<T>({ it.indexTag == "#" }, { it.indexPinyin }))
        sourceData = data
        indexes = if (realIndexEnabled) data.map { it.indexTag }.distinct() else DEFAULT_INDEXES
        requestLayout()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexes.isEmpty()) return
        val rowHeight = rowHeight()
        val fontMetrics = paint.fontMetrics
        val baselineOffset = (rowHeight - fontMetrics.bottom - fontMetrics.top) / 2
        for ((i, index) in indexes.withIndex()) {
            canvas.drawText(index, width / 2f, paddingTop + rowHeight * i + baselineOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexes.isEmpty()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val i = ((event.y - paddingTop) / rowHeight()).toInt().coerceIn(0, indexes.size - 1)
                onIndexPressed(indexes[i])
            }
            else -> hintView?.visibility = GONE
        }
        return true
    }

    private fun onIndexPressed(index: String) {
        hintView?.apply {
            visibility = VISIBLE
            text = index
        }
        val position = sourceData.indexOfFirst { it.indexTag == index }
        if (position >= 0) layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    private fun rowHeight(): Float = (height - paddingTop - paddingBottom).toFloat() / indexes.size

    companion object {
        private val DEFAULT_INDEXES = ('A'..'Z').map { it.toString() } + "#"
    }
}
