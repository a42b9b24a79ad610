/*
 * Shows a bottom sheet that states how many items are selected and asks the user to confirm
 * deleting them. The content is inflated in onCreate; confirm dismisses the sheet and then calls
 * the delegate, while cancel only dismisses it.
 */
package com.pelridor.selnerex.ui.audio.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import callbacks.DialogCallback
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.BottomSheetDialogDeleteSelectedItemTipsBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.utils.DelegateFactory

class DeleteSelectedItemTipsBottomSheetDialog(
    context: Context,
    private val selectedCount: Int
) : BaseBottomSheetDialog(context) {
    /**
     * Optional listener; when it is null, confirming just closes the sheet.
     */
    var delegate by DelegateFactory.create<DialogCallback>()
    private lateinit var binding: BottomSheetDialogDeleteSelectedItemTipsBinding

    companion object {
        fun create(
            context: Context,
            isSelectedCount: Int
        ): DeleteSelectedItemTipsBottomSheetDialog {
            return DeleteSelectedItemTipsBottomSheetDialog(context, isSelectedCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentView reads binding, so it can only be called after this inflation has run.
        binding = BottomSheetDialogDeleteSelectedItemTipsBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        // The count is passed as text to fill the string resource's format argument.
        binding.tipsText.text = context.getString(R.string.s_1930_delete_selected_, selectedCount.toString())
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    override fun getContentView(): View {
        return binding.root

    }

    /**
     * Initial visible height of the sheet, converted from the dimension resource to whole pixels.
     */
    override fun getPeekHeight(): Int {
        return context.resources.getDimension(R.dimen.sw_dp_200).toInt()
    }

    private fun onConfirm() {
        dismiss()
        delegate?.onConfirm()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onConfirm()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

}
