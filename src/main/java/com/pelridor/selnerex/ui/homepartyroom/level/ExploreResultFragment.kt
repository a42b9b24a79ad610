/*
 * Result dialog that shows the gold earned by an exploration and closes on confirm. It reads the
 * reward from levelRewardFlow on an AVRoomViewModel shared with the host activity, so whatever
 * posts a reward there updates this dialog without a direct reference to it. onCreateView builds
 * the ExploreResultView. onViewCreated then wires the confirm button and title gradient before
 * starting a collection tied to the view's lifecycle.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.xchat_framework.util.util.CoinFormatter
import kotlinx.coroutines.launch

class ExploreResultFragment : AppCompatDialogFragment() {

    lateinit var binding: ExploreResultView

    // 获取AVRoomViewModel共享实例
    val viewModel: AVRoomViewModel by activityViewModels()

    private var callback: (() -> Unit)? = null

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
        // Back and outside taps also close the dialog, without running the confirm handler.
        isCancelable = true
        
        val view = ExploreResultView(requireContext())
        binding = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // 观察结果
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it returns
            // to that state. Null results are skipped, so the coin text keeps its previous value
            // until a non-null reward arrives.
            viewModel.levelRewardFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    result?.let { binding.coinCount.text = CoinFormatter.formatNumber(it.gold) }
                }
        }
    }

    /**
     * Called from onViewCreated, after binding has been assigned in onCreateView.
     */
    fun setupListeners() {
        // 应用标题渐变
        binding.post {
            // Deferred with post until the view is attached.
            applyGradient(binding.titleView, intArrayOf(
                android.graphics.Color.parseColor("#FFFFA9"),
                android.graphics.Color.parseColor("#F6D03F"),
                android.graphics.Color.parseColor("#FCDC4B"),
                android.graphics.Color.parseColor("#FFFFA9")
            ))
        }

        // 设置确认按钮点击事件
        binding.confirmButton.setOnClickListener {
            // 回调后关闭对话框
            callback?.invoke()
            dismiss()
        }
    }

    /**
     * 应用文本渐变
     */
    fun applyGradient(textView: TextView, colors: IntArray) {
        val text = textView.text.toString()
        val paint = textView.paint
        paint.measureText(text)

        // Same vertical gradient as the other dialogs: colors evenly spaced from the text top down
        // to textSize, with edge colors clamped beyond that range.
        val gradient = LinearGradient(
            0f, 0f, 0f, textView.textSize,
            colors, null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        textView.invalidate()
    }
}
