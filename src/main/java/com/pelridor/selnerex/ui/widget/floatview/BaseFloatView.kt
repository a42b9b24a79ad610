/*
 * A draggable floating view base meant to sit inside a RelativeLayout, which it positions only
 * through margins. A touch down records the finger's offset from the current margins. Each move
 * turns the finger position into new margins and clamps them to the screen, using the lazily
 * computed bottom reserve. A release that comes soon enough after the down counts as a click and
 * runs completion. saveMargins and restorePosition keep one margin pair so updatePosition can put
 * the view back later.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils

open class BaseFloatView: ConstraintLayout {
    /**
     * xDelta and yDelta hold the finger's raw offset from the view's margins, taken at ACTION_DOWN
     * and reused on every ACTION_MOVE.
     */
    protected var xDelta = 0
    protected var yDelta = 0
    /**
     * In onTouchEvent this field is the lowest top margin allowed during a drag, because the local
     * maxYDelta values there go out of scope before that check.
     */
    protected var maxYDelta = 100

    open var completion: (() -> Unit)? = null
    var initializedPosition = false

    // Offset reserved at the bottom: 50dp plus the navigation bar or status bar height
    protected val mbottomViewHeight: Int by lazy {
        if (context is AppCompatActivity) {
            ScreenUtil2.toPxFromFloatDp(50f) + ImmersionBar.getNavigationBarHeight(context as AppCompatActivity)
        } else {
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")

            ScreenUtil2.toPxFromFloatDp(50f) + if (resourceId > 0) {
                // 尝试获取状态栏的高度
                resources.getDimensionPixelSize(resourceId)
            } else {
                // 如果无法获取状态栏高度，使用默认值
                ScreenUtil2.toPxFromFloatDp(20f)
            }
        }
    }

    protected var mDownTimeMillis: Long = 0L

    private var savedTopMargin: Int? = null
    private var savedHorizontalMargin: Int? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Requires RelativeLayout params, or the cast throws. The saved horizontal value is marginEnd
     * under isRtl() and marginStart otherwise, which matches how updatePosition applies it.
     */
    fun saveMargins() {
        val layoutParams = (layoutParams as RelativeLayout.LayoutParams)
        savedHorizontalMargin =
            if (isRtl()) layoutParams.marginEnd else layoutParams.marginStart
        savedTopMargin = layoutParams.topMargin
    }

    fun restorePosition() {
        val horizontal = savedHorizontalMargin
        val top = savedTopMargin

        // Nothing happens until saveMargins has run at least once, so both values are non-null.
        if (horizontal != null && top != null) {
            updatePosition(horizontal, top)
        }
    }

    open fun hide() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    open fun updatePosition(
        horizontalMargin: Int? = null,
        topMargin: Int
    ) {
        // The flag is set before the parent check, so a detached view is still marked as
        // positioned.
        initializedPosition = true
        val parent = parent ?: return
        val relativeLayout = parent as RelativeLayout

        // 获取当前布局参数
        val layoutParams = (layoutParams as RelativeLayout.LayoutParams)

        // 使用传入值或默认逻辑
        val finalHorizontalMargin = horizontalMargin
            ?: if (isRtl()) 5.dpToPx() else (ScreenUtil2.screenWidth - layoutParams.width - 5.dpToPx())
        val finalTopMargin = topMargin


        // Set RTL layout direction margins
        if (LanguageUtils.isRtl()) {
            // In RTL the view is pinned to the parent's end, so marginEnd measures from that edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = finalHorizontalMargin
        } else {
            layoutParams.marginStart = finalHorizontalMargin
        }

        layoutParams.topMargin = finalTopMargin

        this.layoutParams = layoutParams
        // Apart from the top margin, only the direction-specific margin changes, so the other
        // horizontal margin keeps whatever value it had.
        relativeLayout.invalidate()
    }

    open fun show() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // This stops the parent from intercepting the drag. ACTION_UP and ACTION_CANCEL
                // release it again.
                parent?.requestDisallowInterceptTouchEvent(true)
                mDownTimeMillis = System.currentTimeMillis()
                // Width and height are read from the params, so this math assumes fixed pixel
                // sizes and not WRAP_CONTENT or MATCH_PARENT constants.
                val marginLayoutParams = layoutParams as RelativeLayout.LayoutParams
                xDelta = x - marginLayoutParams.leftMargin
                yDelta = y - marginLayoutParams.topMargin
            }

            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                parseMotionEvent(this)
            }

            MotionEvent.ACTION_MOVE -> {
                val relativeLayoutParams = layoutParams as RelativeLayout.LayoutParams
                val mHeight = relativeLayoutParams.height
                val width = relativeLayoutParams.width
                // The new margins are the raw finger position minus the offset saved at down, so
                // the view keeps its grab point under the finger.
                var layoutXDelta = x - xDelta
                var layoutYDelta = y - yDelta

                // Handle position constraints
                if (this.id == R.id.egg_container || this.id == R.id.turntable_container) {
                    // Egg and turntable view position constraints
                    val maxXDelta = ScreenUtil2.screenWidth - width - 10
                    // Example: a screen of 1080 and a width of 200 give a limit of 870, so a
                    // computed 900 becomes 870.
                    if (layoutXDelta > maxXDelta) {
                        layoutXDelta = maxXDelta
                    }

                    val maxYDelta = ScreenUtil2.screenHeight - mHeight - mbottomViewHeight
                    if (layoutYDelta > maxYDelta) {
                        layoutYDelta = maxYDelta
                    }

                    if (layoutXDelta < 10) {
                        layoutXDelta = 10
                    }
                } else {
                    // Other float view constraints
                    val maxXDelta = ScreenUtil2.screenWidth - width - 10
                    if (layoutXDelta > maxXDelta) {
                        layoutXDelta = maxXDelta
                    }

                    val maxYDelta = ScreenUtil2.screenHeight - mHeight - mbottomViewHeight
                    if (layoutYDelta > maxYDelta) {
                        layoutYDelta = maxYDelta
                    }

                    if (layoutXDelta < 10) {
                        layoutXDelta = 10
                    }
                }

                // This compares against the field maxYDelta, which defaults to 100, so the top
                // margin never goes below that value, whatever the upper clamp allowed.
                if (layoutYDelta < maxYDelta) {
                    layoutYDelta = maxYDelta
                }

                // Set RTL layout direction margins
                if (isRtl()) {
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    relativeLayoutParams.marginEnd = layoutXDelta
                } else {
                    relativeLayoutParams.marginStart = layoutXDelta
                }

                relativeLayoutParams.topMargin = layoutYDelta
                layoutParams = relativeLayoutParams
            }
        }
        // Every event is consumed, so this view handles all touches itself and the parent gets no
        // click from them.
        return true
    }

    /**
     * A release counts as a tap only if it comes within 150 ms of the down and the view is
     * visible. A release at 120 ms runs completion, and one at 200 ms is treated as a drag.
     */
    protected fun parseMotionEvent(view: View) {
        //防止拖动滑动触发点击事件
            val diffTime = System.currentTimeMillis() - mDownTimeMillis
            if (diffTime <= 150 && view.visibility == View.VISIBLE) {
                completion?.invoke()
            }

    }

    /**
     * Replaces any earlier callback. Passing null turns taps into no-ops.
     */
    fun setFloatViewClickListener(completion: (() -> Unit)?) {
        this.completion = completion
    }


}
