/*
 * Non-cancelable dialog shown while an exploration runs: it plays a search animation for 3000 ms
 * and then swaps itself for ExploreResultFragment. onViewCreated posts one step that colors the
 * title and calls startSearchAnimation, which loads the animation, schedules the hand-off on the
 * view and starts playback. The hand-off closes this dialog and adds the result dialog through the
 * same parent fragment manager, so the result appears without any action from the caller.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.animation.ValueAnimator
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

class ExploringFragment : AppCompatDialogFragment() {

    lateinit var binding: ExploringView
    private var animator: ValueAnimator? = null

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
        // The user cannot dismiss this dialog; only the delayed hand-off closes it.
        isCancelable = false

        val view = ExploringView(requireContext())
        binding = view
        return view
    }

    /**
     * 应用渐变文本效果
     */
    fun applyGradient(textView: TextView, colors: IntArray) {
        val text = textView.text.toString()
        val paint = textView.paint
        paint.measureText(text)

        val gradient = LinearGradient(
            0f, 0f, 0f, textView.textSize,
            colors, null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        textView.invalidate()
    }

    /**
     * 启动搜索动画
     */
    private fun startSearchAnimation() {
        binding.exploringView.setAnimation("searching.json")
        // 3秒后自动关闭并显示结果
        binding.postDelayed({
            binding.exploringView.pauseAnimation()
            // Skips the hand-off if the fragment was removed in the meantime, since
            // parentFragmentManager needs the fragment to still be attached.
            if (isAdded && !isDetached) {
                // The app may be in the background by now, with the state saved; the result still opens.
                dismissAllowingStateLoss()
                val resultFragment = ExploreResultFragment()
                // Tagged with the class's simple name, "ExploreResultFragment".
                parentFragmentManager.beginTransaction().add(resultFragment, ExploreResultFragment::class.java.simpleName).commitAllowingStateLoss()
            }
        }, 3000L)
        binding.exploringView.playAnimation()
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.post {
            applyGradient(binding.titleView, intArrayOf(
                android.graphics.Color.parseColor("#FFFFA9"),
                android.graphics.Color.parseColor("#F6D03F"),
                android.graphics.Color.parseColor("#FCDC4B"),
                android.graphics.Color.parseColor("#FFFFA9")
            ))

            startSearchAnimation()
        }
    }
}
