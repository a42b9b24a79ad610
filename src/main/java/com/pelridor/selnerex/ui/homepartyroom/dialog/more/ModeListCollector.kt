package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.widget.Toast
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.flow.FlowCollector
import me.drakeet.support.toast.ToastCompat as AppToast

/**
 * An empty list counts as a load failure: it shows a toast and closes the dialog instead of
 * showing an empty list.
 */
internal class ModeListCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<List<RoomModeDialogViewModel.RoomModeItem>> {
    override suspend fun emit(value: List<RoomModeDialogViewModel.RoomModeItem>) {
        if (value.isNotEmpty()) {
            RoomModeDialogFragment.viewModelOf(fragment).onModeListLoaded()
            // Without a selection, use the current room's mode, else the first mode
            val selected = RoomModeDialogFragment.viewModelOf(fragment).currentSelection()
                ?: value.firstOrNull {
                    AvRoomDataManager.get().currentRoomInfo?.roomMode == it.roomMode()
                }
            // If no mode matches the room's mode, selected stays null; value[0] exists because the
            // list is non-empty here.
            RoomModeDialogFragment.viewModelOf(fragment).selectMode(selected ?: value[0])
            // The adapter is rebuilt with the new list on every emission.
            fragment.getBinding().modeRecyclerView.adapter = RoomModeDialogFragment.RoomModeAdapter(
                value,
                RoomModeDialogFragment.viewModelOf(fragment),
                fragment.requireContext(),
            )
        } else {
            LogUtil.e("RoomModeDialogFragment", "modeList is empty")
            AppToast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.load_failure),
                Toast.LENGTH_LONG,
            ).show()
            fragment.dismiss()
        }
    }
}
