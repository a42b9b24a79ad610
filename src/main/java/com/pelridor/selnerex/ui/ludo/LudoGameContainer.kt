/*
 * A game window frame around a square board area (gameContainer) that other code fills. It adds a
 * title bar, close, minimize, menu and voice icons, and a menu view that the menu icon toggles.
 * onMeasure sizes the background from the board, then the whole view as background height plus
 * menu height. onLayout places every child relative to the background's top and side edges.
 * Whether the close icon is visible decides where minimize goes. Only the menu icon gets a click
 * listener here; the other icons are exposed as public fields.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class LudoGameContainer(context: Context, attrs: AttributeSet) : ScalableViewGroup(context, attrs) {

    val menuView: LudoGameMenuView
    private val contentBackground: View
    val gameContainer: FrameLayout
    val title: AppCompatTextView
    val closeIcon: View
    val minimizeIcon: View
    val menuIcon: View
    val voiceIcon: View

    init {
        // The menu starts GONE and is laid out at the very top, offset 7 units from the start
        // edge, above the background area.
        menuView = LudoGameMenuView(context).apply {
            layoutParams =
                ScalableLayoutParams((146 * ratio).toInt(), (92 * ratio).toInt()).apply {
                    marginStart = (7 * ratio).toInt()
                }
            visibility = View.GONE
            this@LudoGameContainer.addView(this)
        }
        // The WRAP_CONTENT params are not used for sizing: onMeasure measures this view exactly at
        // full width and at the board's height with margins.
        contentBackground = View(context).apply {
            layoutParams =
                ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            setBackgroundResource(R.drawable.bg_ludo_game_container_bg)
            addView(this)
        }
        // A 359 x 359 board. The 37-unit top margin clears the icon row, whose icons sit at top 4
        // with height 32 and so end at 36.
        gameContainer = FrameLayout(context).apply {
            layoutParams = ScalableLayoutParams((359 * ratio).toInt(), (359 * ratio).toInt()).apply {
                topMargin = (37 * ratio).toInt()
                bottomMargin = (5 * ratio).toInt()
            }
            this@LudoGameContainer.addView(this)
        }
        title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams((151 * ratio).toInt(), (31 * ratio).toInt()).apply {
                topMargin = (4 * ratio).toInt()
            }
            textSize = 14f
            setBackgroundResource(R.drawable.shape_4baaff_round7)
            setTextColor(android.graphics.Color.WHITE)
            setPadding((12 * ratio).toInt(), 0, (9 * ratio).toInt(), 0)
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.icon_ludo_game_container_title_icon
            )
            // setCompoundDrawables draws using the drawable's own bounds, so without this 22-unit
            // bound the title icon would have no size.
            drawable?.setBounds(0, 0, (22 * ratio).toInt(), (22 * ratio).toInt())
            setCompoundDrawables(drawable, null, null, null)
            gravity = Gravity.CENTER
            addView(this)
        }
        closeIcon = View(context).apply {
            layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).apply {
                topMargin = (4 * ratio).toInt()
                marginEnd = (6 * ratio).toInt()
            }
            setBackgroundResource(R.drawable.bg_ludo_result_close)
            addView(this)
        }
        // Minimize shares close's size and margins because onLayout puts it in close's slot when
        // close is hidden.
        minimizeIcon = View(context).apply {
            layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).apply {
                topMargin = (4 * ratio).toInt()
                marginEnd = (6 * ratio).toInt()
            }
            setBackgroundResource(R.drawable.icon_ludo_mini)
            addView(this)
        }
        menuIcon = View(context).apply {
            layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).apply {
                topMargin = (4 * ratio).toInt()
                marginStart = (6 * ratio).toInt()
            }
            setBackgroundResource(R.drawable.icon_ludo_game_container_menu)
            addView(this)
            // The menu icon is the only child given a listener here; it flips the menu view
            // between GONE and VISIBLE.
            setOnClickListener { toggleMenuView(it) }
        }
        voiceIcon = View(context).apply {
            layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).apply {
                topMargin = (4 * ratio).toInt()
                marginStart = (6 * ratio).toInt()
            }
            setBackgroundResource(R.drawable.icon_ludo_game_container_voice_on)
            addView(this)
        }
    }

    private fun toggleMenuView(view: View) {
        if (menuView.isVisible) {
            menuView.visibility = View.GONE
        } else {
            menuView.visibility = View.VISIBLE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        menuView.run {
            val menuLayoutParams = layoutParams as? MarginLayoutParams
            layout(menuLayoutParams?.marginStart ?: 0, 0)
        }
        contentBackground.run {
            // Bottom-aligned: the background's top is the view height minus its own height, which
            // leaves the menu view's band above it.
            layout(0, this@LudoGameContainer.measuredHeight - contentBackground.measuredHeight)
        }
        gameContainer.run {
            val gameLayoutParams = gameContainer.layoutParams as? MarginLayoutParams
            // The board is centered horizontally, and its y is the background top plus the 37-unit
            // margin.
            layout(gameContainer.parentCenterX(), contentBackground.top + (gameLayoutParams?.topMargin ?: 0))
        }
        title.run {
            val titleLayoutParams = layoutParams as? MarginLayoutParams
            layout(title.parentCenterX(), contentBackground.top + (titleLayoutParams?.topMargin ?: 0))
        }
        // With close visible, close takes the right edge and minimize sits just left of it. Each
        // is offset by its width plus its 6-unit end margin.
        if (closeIcon.isVisible) {
            closeIcon.run {
                val closeLayoutParams = layoutParams as? MarginLayoutParams
                layout(
                    contentBackground.right - measuredWidthWithMargin,
                    contentBackground.top + (closeLayoutParams?.topMargin ?: 0)
                )
            }
            minimizeIcon.run {
                val minimizeLayoutParams = layoutParams as? MarginLayoutParams
                layout(
                    closeIcon.left - measuredWidthWithMargin,
                    contentBackground.top + (minimizeLayoutParams?.topMargin ?: 0)
                )
            }
        } else {
            // With close hidden, minimize moves to the right edge in close's place.
            minimizeIcon.run {
                val minimizeLayoutParams = layoutParams as? MarginLayoutParams
                layout(
                    contentBackground.right - measuredWidthWithMargin,
                    contentBackground.top + (minimizeLayoutParams?.topMargin ?: 0)
                )
            }
        }
        menuIcon.run {
            val menuLayoutParams = layoutParams as? MarginLayoutParams
            layout(
                contentBackground.left + (menuLayoutParams?.marginStart ?: 0),
                contentBackground.top + (menuLayoutParams?.topMargin ?: 0)
            )
        }
        // Voice follows the menu icon to the right, separated by its own 6-unit start margin.
        voiceIcon.run {
            val voiceLayoutParams = layoutParams as? MarginLayoutParams
            layout(
                menuIcon.right + (voiceLayoutParams?.marginStart ?: 0),
                contentBackground.top + (voiceLayoutParams?.topMargin ?: 0)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the spec's size whatever its mode, and the background is forced to
        // exactly that width.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The board is measured first because the background's exact height is taken from the
        // board's height including its margins.
        gameContainer.autoMeasure()
        contentBackground.measure(
            width.toExactlyMeasureSpec(),
            (gameContainer.measuredHeightWithMargin).toExactlyMeasureSpec()
        )
        closeIcon.autoMeasure()
        minimizeIcon.autoMeasure()
        menuIcon.autoMeasure()
        voiceIcon.autoMeasure()
        title.autoMeasure()
        menuView.autoMeasure()
        // Total height stacks the background and the menu view; width is the incoming spec size.
        setMeasuredDimension(
            width,
            contentBackground.measuredHeightWithMargin + menuView.measuredHeightWithMargin
        )
    }

}
