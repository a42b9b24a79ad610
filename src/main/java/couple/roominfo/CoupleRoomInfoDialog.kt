/*
 * Shows a centered dialog whose title, subtitle, icon and action text are filled in or hidden from
 * a LikeResultTipsPreloadModel. onCreate inflates the binding and decides what is visible, and
 * onStart styles the window each time the dialog starts. The confirm button runs the completion
 * and then dismisses the dialog.
 */
package couple.roominfo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.databinding.LikeSuccessTipsBinding
import app.dialog2.PresentationDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.couplespace.view.coupleroominfo.LikeResultTipsPreloadModel

class CoupleRoomInfoDialog(
    private val _context: Context,
    private val preloadModel: LikeResultTipsPreloadModel,
    private val completion: () -> Unit = {
        emptyCompletion()
    }
) : PresentationDialog(_context, R.style.FallAnimationCommonDialog) {
    private lateinit var binding: LikeSuccessTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LikeSuccessTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.titleText.text = String.format(binding.titleText.text.toString(), preloadModel)
        binding.confirmButton.setOnClickListener { onCloseClicked(it) }
        if (preloadModel.subtitle.isEmpty()) {
            binding.subtitleText.visibility = View.GONE
        }
        if (preloadModel.content.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        }
        // Type 0 also hides the icon and action text, and here the subtitle stays only when
        // content is null or empty, so at most one of title and subtitle is visible.
        if (preloadModel.type == 0) {
            binding.iconImage?.visibility = View.GONE
            binding.actionText.visibility = View.GONE
            if (!preloadModel.content.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.GONE
            }
        }
        // Texts are set after the visibility checks and replace the title formatted above, so the
        // shown title is the raw content.
        binding.subtitleText.text = preloadModel.subtitle
        binding.titleText.text = preloadModel.content
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.dimAmount = 0.3f
            setGravity(Gravity.CENTER)
        }
        // Taps outside the window do not close the dialog; the confirm button's handler is what
        // runs completion.
        setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Declared in the companion yet able to read the private completion; completion runs
         * before dismiss, while the dialog is still showing.
         */
        private fun CoupleRoomInfoDialog.onCloseClicked(view: View) {
            completion.invoke()
            dismiss()
        }

        private fun emptyCompletion() {}
    }
}
