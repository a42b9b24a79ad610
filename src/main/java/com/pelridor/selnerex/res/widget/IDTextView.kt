/*
 * Horizontal layout that shows an optional 24-by-24 SVGA image view followed by an ID label. Both
 * views are built lazily by the companion factories the first time they are read. When inflated
 * from XML, the constructor reads the text color, text size and icon-only flag, then adds the
 * image view and the text view in that order; created from code, it adds neither. On each call,
 * updateDisplay chooses between the medal file, the id_icon drawable or a hidden icon, then writes
 * the ID text unless the view is icon-only. clearView is applied to the image view on detach and
 * before leaving the medal case.
 */
package com.pelridor.selnerex.res.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.res.R
import caltador.clearView
import com.pelridor.xchat_framework.util.ScreenUtil2 as TaskItem

/**
 * 支持动画的 ID Text Widget
 *
 */
class IDTextView : LinearLayoutCompat {

    /**
     * Starts as #999999, but the XML attribute replaces it, and that attribute falls back to
     * white, so inflated views default to white. It is also the default color argument of both
     * update methods.
     */
    private var textColor: Int = DEFAULT_TEXT_COLOR

    /**
     * Read once from XML. When it is true, updateDisplay never changes the ID text, and the text
     * view stays GONE.
     */
    private var showIconOnly = false
    val parser: SVGAParser = SVGAParser.shareParser()

    /**
     * 动画用的组件，懒加载
     */
    private val svgaImageLazy = lazy { createSvgaImageView(this) }
    /**
     * Each delegate builds its view on first read, so whichever comes first (the constructor, an
     * update or a detach) creates and caches the single instance.
     */
    private val svgaImageView by svgaImageLazy

    /**
     * ID显示用的 text，懒加载
     */
    private val idTextLazy = lazy { createIdTextView(this) }
    private val idTextView by idTextLazy

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {

        orientation = HORIZONTAL
        if (attrs == null) {
            // 不在 xml 中创建，不用加载
            return
        }
        // defStyle is passed as both the style attribute and the default style resource. The
        // finally block recycles the array even when reading throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IDTextView, defStyle, defStyle)
        try {
            textColor = ta.getColor(R.styleable.IDTextView_textColor, Color.WHITE)
            val textSize = ta.getDimension(
                R.styleable.IDTextView_textSize,
                TaskItem.dpToPx(12).toFloat()
            )
            showIconOnly = ta.getBoolean(R.styleable.IDTextView_showIconOnly, false)

            // Both branches add the image view first so the icon sits before the text. Only the
            // non-icon-only branch applies the XML color and pixel size to the text view.
            if (showIconOnly) {
                addView(svgaImageView)
                idTextView.visibility = GONE
            } else {
                addView(svgaImageView)
                idTextView.apply {
                    visibility = VISIBLE
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
            // Added in both modes, so after XML inflation the text view is always the second
            // child, either GONE or visible.
            addView(idTextView)
        } catch (e: Exception) {
            // A failure is only logged. Views that were already added stay, and the remaining
            // setup is skipped.
            LogUtil.e(TAG, e.localizedMessage)
        } finally {
            ta.recycle()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearView(svgaImageView)
    }


    @SuppressLint("SetTextI18n")
    /**
     * ID显示：
     * id 在 1000~9999 之间且 showMedal 为 true 时播放勋章动画；否则按 showIcon 显示或隐藏图标
     *
     * 非 show icon only 模式下显示 ID 文本
     *
     * @param id id，若为 0 则不显示
     * @param showIcon 是否显示ICON，true：显示
     * @param showMedal 是否显示勋章动画，true：显示
     * @param color ID 文本颜色
     */
    fun updateDisplay(
        id: Long = 0,
        showIcon: Boolean = false,
        showMedal: Boolean = false,
        color: Int = textColor
    ) {
        // The medal range is 1000..9999 inclusive. For example, 999 or 10000 falls to the icon
        // branch even when showMedal is true.
        if (id >= 1000 && id < 10000 && showMedal) {
            svgaImageView.visibility = VISIBLE
            // Hands k the medal file under the app files directory, with options built from
            // dpToPx(24) for both dimensions.
            svgaImageView.k(
                context.filesDir.toString() + "/base_resource/top_pretty_account_medal.svga",
                SvgaParseOptions(
                    TaskItem.dpToPx(24),
                    TaskItem.dpToPx(24),
                    true
                )
            )
        } else {
            clearView(svgaImageView)
            if (showIcon) {
                svgaImageView.visibility = VISIBLE
                svgaImageView.setImageResource(R.drawable.id_icon)
            } else {
                svgaImageView.visibility = GONE
                // Resource 0 removes the drawable, so a hidden icon keeps no stale image.
                svgaImageView.setImageResource(0)
            }
        }
        if (!showIconOnly) {
            // Id 0 gives empty text. Otherwise a leading space separates the label from the icon,
            // so 1234 shows " ID:1234".
            idTextView.text = if (id == 0L) "" else " ID:$id"
        }
        // The color is applied in every mode, including icon-only, where the text itself is not
        // changed.
        idTextView.setTextColor(color)
    }

    /**
     * id 为数字字符串，为空或无法解析时按 0 处理
     */
    @SuppressLint("SetTextI18n")
    fun updateDisplayFromString(
        id: String? = "",
        showIcon: Boolean,
        showMedal: Boolean = false,
        color: Int = textColor
    ) {
        // Null, blank or non-numeric input such as "abc" becomes 0 and shows no ID text; "0042"
        // parses to 42.
        updateDisplay(id?.toLongOrNull() ?: 0L, showIcon, showMedal, color)
    }


    companion object {
        private const val TAG = "IDTextView"

        private val DEFAULT_TEXT_COLOR = Color.parseColor("#999999")

        /**
         * 创建一个默认的文本显示
         */
        private fun createIdTextView(context: IDTextView): AppCompatTextView {
            return AppCompatTextView(context.context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                // Gravity is set on the layout params to place the view in the row, and on the
                // view itself to place the text inside its box.
                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                // This 12sp default is replaced only by the XML textSize, and only in
                // non-icon-only mode.
                textSize = 12f
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
            }
        }

        /**
         * 创建一个默认动画
         */
        private fun createSvgaImageView(context: IDTextView): SVGAImageView {
            return SVGAImageView(context.context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    TaskItem.dpToPx(24),
                    TaskItem.dpToPx(24)
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
        }
    }
}
