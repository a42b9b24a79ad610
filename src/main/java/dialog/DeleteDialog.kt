/*
 * Shows a bottom sheet that asks the user to confirm deleting a number of selected items, and
 * reports a confirmation through the ConfirmListener stored in callback. onCreate inflates the
 * layout, puts selectedCount into the tip text and wires both buttons: confirm dismisses and then
 * notifies, while cancel only dismisses.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.BaseBottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import app.databinding.DeleteSelectedTipsBinding

class DeleteDialog(context: Context, private val selectedCount: Int) :
    BaseBottomSheetDialog(context) {

    companion object {

        fun create(context: Context, selectedCount: Int): DeleteDialog {
            return DeleteDialog(context, selectedCount)
        }
    }

    private val callbackDelegate = createEmptyWeakDelegate<ConfirmListener?>()
    var callback by callbackDelegate

    /**
     * Assigned only in onCreate, so getContentView throws an uninitialized-property error if it is
     * called before the dialog is created.
     */
    private lateinit var binding: DeleteSelectedTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DeleteSelectedTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tipsText.text = context.getString(R.string.s_1930_delete_selected_, selectedCount.toString())

        binding.confirmButton.setOnClickListener {
            this.onDeleteClick(it)
        }

        binding.cancelButton.setOnClickListener {
            this.onCancelClick(it)
        }
    }

    override fun getContentView(): View = binding.root

    override fun getDefaultPeekHeight(): Int {
        return context.resources.getDimension(R.dimen.sw_dp_200).toInt()
    }

    /**
     * Dismissing first means the listener runs with the sheet already closed; with no callback
     * set, confirming just closes it.
     */
    private fun confirmDelete() {
        dismiss()
        callback?.onConfirmed()
    }

    private fun onDeleteClick(view: View) {
        confirmDelete()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
