/*
 * Shows the rules text in a bottom sheet built on BaseBottomSheetDialog, which gets its style and
 * peek-height dimension from resources. onCreate inflates the layout, sets it as the content,
 * wires the close button to dismiss, and lets the rule text scroll inside its own TextView.
 */
package com.pelridor.selnerex.ui.elrora

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.BottomSheetDialogElroRaRuleIntroduceBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog

@StabilityInferred(parameters = 0)
class ElroRaRuleIntroduceBottomSheetDialog(private val parentContext: Context) :
    BaseBottomSheetDialog(parentContext, R.style.WallOfFameBottomSheetDialog2, R.dimen.dialog_sheet_bottom_gift_bomb_detail_rule){

    companion object {

        fun create(context: Context): ElroRaRuleIntroduceBottomSheetDialog {
            return ElroRaRuleIntroduceBottomSheetDialog(context)
        }
    }

    private lateinit var binding: BottomSheetDialogElroRaRuleIntroduceBinding

    /**
     * Reads binding, so it is usable only after onCreate has run.
     */
    override val contentView: View
        get() = with(binding) { root }

    /**
     * getDimension gives pixels for the current density, and toInt drops the fraction, so 240.6 px
     * becomes 240.
     */
    override val peekHeight: Int
        get() = context.resources.getDimension(peekHeightResId).toInt()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetDialogElroRaRuleIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The method reference takes the clicked View, which matches the listener's single
        // parameter.
        binding.closeButton.setOnClickListener(this::dismissFromClick)

        // Lets text longer than the TextView's height be scrolled inside it rather than cut off.
        binding.ruleTextView.movementMethod = ScrollingMovementMethod()
    }

    private fun dismissFromClick(v: View) {
        dismiss()
    }
}
