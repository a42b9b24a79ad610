/*
 * Builds a menu panel with two single-line rows, a rule entry and a mode entry, each showing a
 * start icon, a label and a trailing arrow on a shared menu background. Every size, margin and
 * padding is multiplied by the ScalableViewGroup ratio, but text sizes are not. onMeasure measures
 * this view first and then calls autoMeasure on both rows. onLayout places each row at x 0 and at
 * its own topMargin, so the rows are stacked by fixed offsets and not by each other's height. Both
 * rows are public vals, so outside code can reach them.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

/**
 * 菜单栏
 */
class LudoGameMenuView(context: Context) : ScalableViewGroup(context) {

    /** 规则 */
    val rule: AppCompatTextView = AppCompatTextView(context)

    /** 模式 */
    val mode: AppCompatTextView

    init {
        //规则
        rule.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (28f * ratio).toInt()
        ).apply {
            // This topMargin is read back in onLayout as the row's y position.
            topMargin = (8 * ratio).toInt()
        }
        // setTextSize(float) takes sp, so the text does not follow ratio the way the other
        // dimensions do.
        rule.textSize = 13f
        // 0xFF85C6FF is a Long literal in Kotlin, and toInt wraps it into the signed ARGB Int with
        // full alpha.
        rule.setTextColor(0xFF85C6FF.toInt())
        rule.setPadding((6f * ratio).toInt(), 0, (4f * ratio).toInt(), 0)
        //drawableLeft
        val drawableStart = ContextCompat.getDrawable(context, R.drawable.icon_ludo_game_container_menu_rule)
        // setCompoundDrawables draws with the bounds as given, so a drawable without bounds set
        // here would not show; a null drawable just leaves that side empty.
        drawableStart?.setBounds(0, 0, (28f * ratio).toInt(), (28f * ratio).toInt())
        //drawableEnd
        val drawableEnd = ContextCompat.getDrawable(context, R.drawable.icon_ludo_arrow_right)
        drawableEnd?.setBounds(0, 0, (18f * ratio).toInt(), (18f * ratio).toInt())
        //drawable
        rule.setCompoundDrawables(drawableStart, null, drawableEnd, null)
        // Gap in pixels between each icon and the label text.
        rule.compoundDrawablePadding = (6f * ratio).toInt()
        //显示内容
        rule.text = context.getString(R.string.ludo_game_container_menu_rule)
        //位置
        rule.gravity = Gravity.CENTER_VERTICAL
        //省略号
        rule.maxLines = 1
        // With one line allowed, a long label is cut with an ellipsis and stays clear of the end
        // arrow.
        rule.ellipsize = TextUtils.TruncateAt.END
        //进行添加
        addView(rule)
        //模式
        mode = AppCompatTextView(context)
        mode.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (28f * ratio).toInt()
        ).apply {
            // The rule row spans 8 to 36 times ratio (8 + 28), so a 49 offset leaves a 13 times
            // ratio gap before the mode row.
            topMargin = (49 * ratio).toInt()
        }
        mode.textSize = 13f
        mode.setTextColor(0xFF85C6FF.toInt())
        mode.setPadding((6 * ratio).toInt(), 0, (4 * ratio).toInt(), 0)
        //drawableLeft
        val drawableStart2 = ContextCompat.getDrawable(context, R.drawable.icon_ludo_game_container_menu_game_mode)
        drawableStart2?.setBounds(0, 0, (28f * ratio).toInt(), (28f * ratio).toInt())
        //drawableEnd
        val drawableEnd2 = ContextCompat.getDrawable(context, R.drawable.icon_ludo_arrow_right)
        drawableEnd2?.setBounds(0, 0, (18f * ratio).toInt(), (18f * ratio).toInt())
        //drawable
        mode.setCompoundDrawables(drawableStart2, null, drawableEnd2, null)
        mode.compoundDrawablePadding = (6 * ratio).toInt()
        //显示内容
        mode.text = context.getString(R.string.ludo_game_container_menu_mode)
        mode.gravity = Gravity.CENTER_VERTICAL
        mode.maxLines = 1
        mode.ellipsize = TextUtils.TruncateAt.END
        //进行添加
        addView(mode)
        //背景
        setBackgroundResource(R.drawable.bg_ludo_game_container_menu)
    }

    /**
     * The l, t, r and b bounds are not used; if a row's params are not MarginLayoutParams, it is
     * placed at y 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //规则
        val ruleParams = rule.layoutParams
        layout(rule, 0, if (ruleParams is MarginLayoutParams) ruleParams.topMargin else 0)
        //模式
        val modeParams = mode.layoutParams
        layout(mode, 0, if (modeParams is MarginLayoutParams) modeParams.topMargin else 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base class sets this view's own size, and the rows are measured after it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //规则
        rule.autoMeasure()
        //模式
        mode.autoMeasure()
    }

}
