/*
 * Reacts to each mode list from the view model. A non-empty list picks an initial selection and
 * puts a new adapter on the mode recycler view. An empty list logs, shows a load-failure toast and
 * closes the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.widget.Toast
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.mode.RoomModeDialogViewModel
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.flow.FlowCollector
import me.drakeet.support.toast.ToastCompat as AppToast

internal class ModeListCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<List<RoomModeDialogViewModel.RoomMode>> {
    override suspend fun emit(value: List<RoomModeDialogViewModel.RoomMode>) {
        if (value.isNotEmpty()) {
            fragment.roomModeViewModel.updateTruthOrDareStyle()
            // Without a selection, use the current room's mode, else the first mode
            val selected = fragment.roomModeViewModel.getCurrentMode()
                ?: value.firstOrNull {
                    AvRoomDataManager.get().currentRoomInfo?.roomMode == it.getModeType()
                }
            fragment.roomModeViewModel.onRoomModeSelected(selected ?: value[0])
            // A new adapter is built for every non-empty emission and replaces the previous one.
            fragment.binding.recyclerViewRoomMode.adapter = RoomModeDialogFragment.RoomModeAdapter(
                value,
                fragment.roomModeViewModel,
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
