/*
 * Shows the items built from an ActivitiesDialogArgs as a three-column grid in a centered dialog
 * with a transparent background. The chosen item is reported to a RoomSetSeatDialogDelegate. The
 * constructor is private, so instances come only from Factory.create. onCreate inflates the
 * binding, and onStart sets up the window, the grid and a fresh Adapter whose delegate is the
 * dialog itself. A click returns through onItemClick, which closes the dialog and forwards the
 * item.
 */
package com.pelridor.selnerex.ui.roomsetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.databinding.BottomSheetSingleChooseDialogBinding as DialogBottomSheetSingleChooseCommonBinding
import com.pelridor.selnerex.utils.propertyDelegate
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import roomseat.ActivitiesDialogArgs
import roomseat.ActivitiesDialogInfo
import roomseat.RoomSetSeatDialogDelegate

class RoomSetSeatDialog private constructor(
    context: Context,
    private val uiModel: ActivitiesDialogArgs
    ): AppCompatDialog(context), ItemListViewWrapperDelegate<ActivitiesDialogInfo> {

    var delegate: RoomSetSeatDialogDelegate? by propertyDelegate()

    private lateinit var binding: DialogBottomSheetSingleChooseCommonBinding

    override fun onItemClick(item: ActivitiesDialogInfo, position: Int, clickTag: String?) {
        // Dismisses the dialog before the delegate is called, so the delegate handles the
        // selection with the dialog already closing.
        this.dismiss()
        this.delegate?.onItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding =
            DialogBottomSheetSingleChooseCommonBinding.inflate(this@RoomSetSeatDialog.layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.dimAmount = 0.3f
            setGravity(Gravity.CENTER)

        }

        this.binding.recyclerView.layoutManager = GridLayoutManager(context, this.spanCount, RecyclerView.VERTICAL, false)
        // onStart runs again each time the dialog is shown. The count check keeps spacing
        // decorations from stacking, while the layout manager and adapter are simply replaced.
        if (this.binding.recyclerView.itemDecorationCount == 0) {
            this.binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    this.spanCount, Dimens.dp12, false)
            )
        }

        // A new adapter on each start means the initial selection comes from createItems again,
        // not from the last click.
        val adapter = Adapter(ActivitiesDialogInfo.createItems(uiModel))
        adapter.delegate = this
        binding.recyclerView.adapter = adapter
    }

    private val spanCount: Int = 3

    companion object Factory {

        fun create(context: Context, uiModel: ActivitiesDialogArgs): RoomSetSeatDialog {
            return RoomSetSeatDialog(context, uiModel)
        }
    }

}
