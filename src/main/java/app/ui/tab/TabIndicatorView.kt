/*
 * Draws a fixed bitmap under a MagicIndicator tab bar and slides it sideways as the pager scrolls.
 * The navigator hands in tab bounds through onPositionDataProvide. onPageScrolled uses those
 * bounds to place indicatorRect and requests a redraw, and onDraw scales the bitmap into that
 * rectangle. The rectangle's top is set in init, but its bottom and horizontal edges are set only
 * in onPageScrolled, so the indicator has no size until the first scroll callback after tab data
 * arrives.
 */
package app.ui.tab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageLoaderUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import android.graphics.Rect as TabItem

class TabIndicatorView(val c: Context) : View(c), IPagerIndicator {

    private val interpolator: Interpolator = LinearInterpolator()
    /**
     * Rect is imported under the name TabItem, and each entry holds one tab's bounds. The list is
     * null until the navigator supplies it.
     */
    private var tabItems: List<TabItem?>? = null
    private val indicatorRect: RectF
    private val indicatorWidth: Int
    private val indicatorHeight: Int
    val paint: Paint
    private val indicatorBitmap: Bitmap
    override fun onPositionDataProvide(tabItems: List<TabItem?>?) {
        this.tabItems = tabItems
    }

    protected override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(indicatorBitmap, null, indicatorRect, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Without tab bounds there is nothing to place the indicator against, so the rectangle
        // keeps its last position.
        if (tabItems == null || tabItems!!.isEmpty()) {
            return
        }
        val current = FragmentContainerHelper.getImitativePositionData(tabItems, position)
        // position + 1 can lie past the last tab. When the scroll rests there, positionOffset is
        // 0, so the next tab gets no weight.
        val next = FragmentContainerHelper.getImitativePositionData(tabItems, position + 1)
        // Center the indicator under the current and next tabs, then interpolate between them
        val leftX: Float = current.left + (current.width() - indicatorWidth) / 2f
        val rightX: Float = next.left + (next.width() - indicatorWidth) / 2f
        // LinearInterpolator returns the offset unchanged, so the indicator moves at the same rate
        // as the page.
        indicatorRect.left = leftX + (rightX - leftX) * interpolator.getInterpolation(positionOffset)
        indicatorRect.right = indicatorRect.left + indicatorWidth
        // bottom is recomputed on each scroll from the fixed top, which gives the 16 dp height.
        indicatorRect.bottom = indicatorRect.top + indicatorHeight
        invalidate()
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    init {
        // Decoded once for each view, and onDraw stretches it to indicatorWidth by
        // indicatorHeight.
        indicatorBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.icon_main_top_tab_indicator)
        indicatorRect = RectF()
        indicatorRect.top = ImageLoaderUtils.dpToPx(16).toFloat()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicatorWidth = ImageLoaderUtils.dpToPx(34)
        indicatorHeight = ImageLoaderUtils.dpToPx(16)
    }
}
