/*
 * Shows a rules panel as a bottom sheet that the companion's create builds from a context.
 * onCreate inflates the binding, makes it the content, wires the close image to dismiss the dialog
 * and lets the title text scroll. getContentView reads that same binding, so it only works once
 * onCreate has run.
 */
package elrora

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.dialog.BaseBottomSheetDialog
import app.databinding.ElroRaRuleBinding
import com.pelridor.selnerex.R

class ElroRaDetailRuleDialog(
    private val parentActivity: Context,
) : BaseBottomSheetDialog(
    parentActivity,
    R.style.WallOfFameBottomSheetDialog2,
    R.dimen.dialog_sheet_bottom_gift_bomb_detail_rule
) {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ElroRaRuleBinding

    companion object ElroRaDetailRuleDialogCompanion {

        private fun onCloseClick(dialog: ElroRaDetailRuleDialog, view: View) {
            dialog.dismiss()
        }

        fun create(context: Context): ElroRaDetailRuleDialog {
            return ElroRaDetailRuleDialog(
                parentActivity = context,
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElroRaRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImage.setOnClickListener { onCloseClick(this, it) }
        // With ScrollingMovementMethod the title TextView scrolls its own text when the text is
        // taller than the view.
        binding.titleText.movementMethod = ScrollingMovementMethod()
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun getDefaultPeekHeight(): Int {
        // Converts the dimension resource to pixels and truncates it to an Int for the sheet's
        // default peek height.
        return context.resources.getDimension(getPeekHeightRes()).toInt()
    }
}
