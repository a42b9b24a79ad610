/*
 * Confirmation dialog for starting an exploration, showing an icon and an "xN" count for each of
 * levels 1 to 4. The caller supplies the counts with setLevelCounts and the start action with
 * setCallback. onCreateView builds the ExploreConfirmView, and onViewCreated then runs
 * setupButtons, which reads the counts once, styles the title and wires both buttons. Only the
 * start button runs the callback; cancel, back and outside taps just close the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R

class ExploreConfirmFragment : AppCompatDialogFragment() {

    /**
     * Keyed by the level number as a string, "1" to "4". It is read once in setupButtons, so it
     * must be set before the view is created.
     */
    private var levelCounts: Map<String, Int>? = null

    /**
     * Read at click time, so it can be set any time before start is pressed.
     */
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    lateinit var binding: ExploreConfirmView

    /**
     * 设置探险计数数据
     */
    fun setLevelCounts(counts: Map<String, Int>?) {
        this.levelCounts = counts
    }

    /**
     * 应用文本渐变
     */
    fun applyGradient(textView: TextView, colors: IntArray) {
        val text = textView.text.toString()
        val paint = textView.paint
        paint.measureText(text)

        // Vertical gradient from the top of the text down to textSize pixels. Null positions
        // spread the colors evenly, so four colors sit at 0, 1/3, 2/3 and 1.
        val gradient = LinearGradient(
            0f, 0f, 0f, textView.textSize,
            colors, null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        textView.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        isCancelable = true
        
        val view = ExploreConfirmView(requireContext())
        binding = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    /**
     * 获取等级对应的图标资源ID
     */
    fun getLevelIcon(level: Int): Int {
        // Levels outside 1 to 4 fall back to the level 1 icon.
        return when (level) {
            1 -> R.drawable.ic_room_level_task_fragment_collected_1
            2 -> R.drawable.ic_room_level_task_fragment_collected_2
            3 -> R.drawable.ic_room_level_task_fragment_collected_3
            4 -> R.drawable.ic_room_level_task_fragment_collected_4
            else -> R.drawable.ic_room_level_task_fragment_collected_1
        }
    }

    /**
     * 设置标题渐变、按钮监听器及各等级显示
     */
    fun setupButtons() {
        binding.post {
            applyGradient(binding.titleView, intArrayOf(
                android.graphics.Color.parseColor("#FFFFA9"),
                android.graphics.Color.parseColor("#F6D03F"),
                android.graphics.Color.parseColor("#FCDC4B"),
                android.graphics.Color.parseColor("#FFFFA9")
            ))
        }

        // 取消按钮点击事件
        binding.cancelButton.setOnClickListener {
            dismiss() // 直接关闭对话框
        }

        // 开始按钮点击事件
        binding.startButton.setOnClickListener {
            // Closes first, then runs the callback; the cancel button skips the callback entirely.
            dismiss()
            callback?.invoke()
        }

        //设置等级对应图标及数量
        for (level in 1..4) {
            // A null map or a missing key gives 0. For example, {"2": 5} shows level 2 with its
            // own icon and x5, and the other three levels disabled.
            val count = levelCounts?.get(level.toString()) ?: 0

            // Negative counts also land in the else branch and are shown as x0.
            if (count > 0) {
                binding.getFragmentIconAt(level).setImageResource(getLevelIcon(level))
                binding.getFragmentCountTextAt(level).text = "x$count"
            } else {
                binding.getFragmentIconAt(level).setImageResource(R.drawable.ic_room_level_task_fragment_collected_disable)
                binding.getFragmentCountTextAt(level).text = "x0"
            }
        }
    }
}
