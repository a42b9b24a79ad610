/*
 * Shows the result of a couple-room cleaning in a full-screen dialog whose content depends on the
 * status of the given CoupleCleanInfo. onCreate inflates the view binding and fills the title,
 * subtitle, label and icon for that status. For statuses 2 and 0 it also plays a pulse animation
 * and a local SVGA effect. onStart then sizes and styles the window. The confirm button runs the
 * completion callback and dismisses the dialog, and touches outside the dialog do not cancel it.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.florent37.viewanimator.ViewAnimator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogCleanCoupleRoomResultTipsBinding
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.utils.SVGUtil

class CleanCoupleRoomResultTipsDialog(
    private val _context: Context,
    private val preloadModel: CoupleCleanInfo,
    private val completion: () -> Unit = {}
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogCleanCoupleRoomResultTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCleanCoupleRoomResultTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.contentTextView.text = String.format(binding.contentTextView.text.toString(), preloadModel)
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }

        with(preloadModel) {
            // Statuses 2 and 0 both report earned points. Status 2 also fills the label and says
            // the partner has not cleaned yet, while 0 says both have cleaned. Any other value
            // hides everything but the subtitle and confirm button.
            when (status()) {
                2 -> {
                    binding.iconImageView.setImageUrl(iconUrl())
                    ViewAnimator.animate(binding.iconImageView).pulse().repeatCount(1).duration(350).start()
                    binding.titleTextView.text = context.getString(R.string.empty_s_1910_cleaning_successful1)
                    // The same intimacyPoints() value is the format argument for both the subtitle
                    // and the label.
                    binding.subtitleTextView.text = context.getString(R.string.s_1910_you_have_earned_3_intimacy_points, intimacyPoints())
                    binding.labelTextView.text = context.getString(R.string.couple_intimacy_point_x, intimacyPoints())
                    binding.contentTextView.text = context.getString(R.string.s_1910_your_cp_hasnt_cleaned_the_house_today)
                    SVGUtil.playLocalSvg("svga/couple/clear_room.svga", binding.clearRoomSvgaImageView)
                }
                0 -> {
                    ViewAnimator.animate(binding.iconImageView).pulse().repeatCount(1).duration(350).start()
                    binding.iconImageView.setImageUrl(iconUrl())
                    binding.titleTextView.text = context.getString(R.string.empty_s_1910_cleaning_successful1)
                    binding.subtitleTextView.text = context.getString(R.string.s_1910_you_have_earned_3_intimacy_points, intimacyPoints())
                    binding.contentTextView.text = context.getString(R.string.s_1910_both_you_and_your_cp_have_already_cleaned_the_house_today)
                    SVGUtil.playLocalSvg("svga/couple/clear_room.svga", binding.clearRoomSvgaImageView)
                }
                else -> {
                    binding.labelTextView.visibility = View.GONE
                    binding.titleTextView.visibility = View.GONE
                    binding.contentTextView.visibility = View.GONE
                    binding.iconImageView.visibility = View.GONE
                    binding.imageContainer.visibility = View.GONE
                    binding.subtitleTextView.text = context.getString(R.string.s_1910_you_have_already_cleaned_the_house_today)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes.dimAmount = 0.3f
            attributes.gravity = Gravity.CENTER
            // horizontalMargin is a fraction of the screen width, not pixels, so the 36dp size is
            // divided by the width. For example, 108 px on a 1080 px screen gives 0.1.
            attributes.horizontalMargin = Dimens.getDp36().toFloat() / context.resources.displayMetrics.widthPixels
            setGravity(Gravity.CENTER)
        }
        // With outside taps ignored, completion is reached through the confirm button rather than
        // a tap beside the dialog.
        setCanceledOnTouchOutside(false)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        completion()
        dismiss()
    }

    companion object
}
