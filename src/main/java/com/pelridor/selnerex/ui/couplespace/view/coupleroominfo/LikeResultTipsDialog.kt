/*
 * Shows a centered dialog with the result of a like, taken from an ActiveRoomRankingModel.
 * onCreate hides the title, subtitle, icon and message depending on which model fields are empty
 * or zero, then sets the texts. onStart styles the window each time the dialog is shown, and
 * confirm runs the completion callback and then dismisses the dialog.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogLikeSuccessfulTipsBinding

class LikeResultTipsDialog(
    private val _context: Context, private val preloadModel: ActiveRoomRankingModel,
    private val completion: () -> Unit = {}
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {


    private lateinit var binding: DialogLikeSuccessfulTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLikeSuccessfulTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.titleTextView.text = String.format(binding.titleTextView.text.toString(), preloadModel)
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        // The subtitle is treated as non-null here, while the title may be null.
        if (preloadModel.subtitle.isEmpty()) {
            binding.subtitleTextView.visibility = View.GONE
        }
        if (preloadModel.title.isNullOrEmpty()) {
            binding.titleTextView.visibility = View.GONE
        }

        // A zero count hides the icon and message, and also the subtitle when a title exists. So
        // count 0 with both texts set leaves only the title and the confirm button.
        if (preloadModel.count == 0) {
            binding.iconImageView.visibility = View.GONE
            binding.messageTextView.visibility = View.GONE
            if (!preloadModel.title.isNullOrEmpty()) {
                binding.subtitleTextView.visibility = View.GONE
            }
        }
        // The texts are set after the visibility checks, so hidden views still receive them.
        binding.subtitleTextView.text = preloadModel.subtitle
        binding.titleTextView.text = preloadModel.title
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // A transparent window background leaves the inflated layout to draw the dialog's
            // look.
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.attributes.dimAmount = 0.3f
            it.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)
    }


    private fun onConfirmClick(view: View) {
        // The callback runs before the dialog is dismissed.
        completion.invoke()
        dismiss()
    }

    companion object
}
