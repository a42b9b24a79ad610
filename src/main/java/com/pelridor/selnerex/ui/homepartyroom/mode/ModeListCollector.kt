/*
 * Reacts to each emitted list of room modes by choosing which mode starts selected and installing
 * the list's adapter. On an empty list it logs, shows a load-failure toast and dismisses the
 * dialog instead.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.widget.Toast
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtils2

class ModeListCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<List<RoomModeDialogViewModel.RoomMode>> {

    override suspend fun emit(value: List<RoomModeDialogViewModel.RoomMode>) {
        if (value.isNotEmpty()) {
            RoomModeDialogFragment.getViewModelOf(fragment).updateTruthOrDareStyle()

            // A mode the view model already holds takes priority over the room's own mode.
            var currentMode = RoomModeDialogFragment.getViewModelOf(fragment).currentMode
            if (currentMode == null) {
                // Fall back to the mode the current room is in
                for (mode in value) {
                    // This is read inside the loop, so the room info is fetched once per mode
                    // until a match. A null room info means no mode matches.
                    val serverMode = AvRoomDataManager.get().currentRoomInfo
                    if (serverMode != null && mode.modeType == serverMode.roomMode) {
                        currentMode = mode
                        break
                    }
                }
            }

            // For example, with mode types [1, 3], room mode 3 and no prior selection, the second
            // mode is selected; with no match the first is. The list is non-empty here, so
            // value[0] exists.
            RoomModeDialogFragment.getViewModelOf(fragment).selectRoomMode(currentMode ?: value[0])

            // A new adapter is built on every non-empty emission, and each one is handed the same
            // view model instance.
            fragment.binding.rvModes.adapter = RoomModeDialogFragment.ModeAdapter(
                value,
                RoomModeDialogFragment.getViewModelOf(fragment),
                fragment.requireContext()
            )
        } else {
            LogUtil.e("RoomModeDialogFragment", "modeList is empty")
            ToastUtils2.makeToast(fragment.requireContext(), fragment.getString(R.string.load_failure), Toast.LENGTH_LONG).show()
            fragment.dismiss()
        }
    }
}
