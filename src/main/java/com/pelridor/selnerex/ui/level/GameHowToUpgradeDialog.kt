/*
 * Shows a centred, screen-wide dialog about levelling up and fills its today-experience line from
 * exp. The fragment creates a LevelUpgradeView in onCreateView and stores it in binding.
 * onViewCreated then writes the label with the formatted value, so exp must be assigned before the
 * view is created.
 */
package com.pelridor.selnerex.ui.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.util.CoinFormatter

class GameHowToUpgradeDialog : AppCompatDialogFragment() {

    /**
     * This is not written to any saved state, so a recreated fragment shows the default 0.
     */
    var exp: Long = 0
    lateinit var binding: LevelUpgradeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 自定义对话框的背景
        dialog!!.window!!.apply {
            // 设置背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置布局位置
            setGravity(Gravity.CENTER)
            // 设置对话框窗口的动画样式
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // The window is full width but only as tall as the view, so the centre gravity keeps
            // it vertically centred.
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
        // DialogFragment，setCancelable表示，你的DialogFragment是可以取消的，即用户按对话框外面区域，按返回键都可以使对话框消失
        isCancelable = true

        binding = LevelUpgradeView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is the localised text, then "(+", the formatted exp, then ")".
        binding.todayExp.text = "${requireContext().getString(R.string.my_level_today_exp)}(+${CoinFormatter.toCoinFormat(exp, 0)})"
    }
}
