/*
 * Shows a list inside a bottom sheet dialog and passes the item the user picks to its delegate.
 * onCreate inflates the binding and sets it as the content. It then builds the list wrapper over
 * the root, passing preloadModel as a Long and registering this dialog as the wrapper's item
 * listener. Picking an ItemUIModel forwards it to the delegate and closes the sheet. onClick
 * dismisses the dialog for a view whose id is root_layout.
 */
package com.pelridor.selnerex.ui.roomlabels

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomRoomLabelBinding
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.DelegateFactory

class RoomLabelBottomSheetDialog(context: Context, preloadModel: Int) :
    BaseBottomSheetDialog(
        context, themeResId = R.style.WallOfFameBottomSheetDialog
    ), View.OnClickListener, ItemListViewWrapperDelegate<HotListItem> {

    /**
     * Assigned in onCreate; reading it earlier, for example through getContentView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSheetBottomRoomLabelBinding

    private lateinit var itemListWrapper: RoomLabelItemListViewWrapper

    var delegate: RoomLabelBottomSheetDialogDelegate? by DelegateFactory.create()

    private val preloadModel = preloadModel

    override fun getContentView(): View {
        return binding.root
    }

    override fun onClick(view: View) {
        if (view.id == R.id.root_layout) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DialogSheetBottomRoomLabelBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Both the back action and a touch outside the sheet cancel the dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Registering this dialog as the listener routes item taps back to onItemSelected below.
        itemListWrapper = RoomLabelItemListViewWrapper(
            binding.root,
            preloadModel.toLong()
        ).also { w ->
            w.setItemActionListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the dim flag is applied again each time the dialog
        // appears.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onItemSelected(item: HotListItem, position: Int, clickTag: String?) {
        // Only ItemUIModel items are acted on; any other HotListItem is ignored and the sheet
        // stays open.
        when (item) {
            is ItemUIModel -> {
                // The delegate receives the item before the dialog is dismissed.
                delegate?.selectItem(item)
                this.dismiss()
            }
        }
    }

}
