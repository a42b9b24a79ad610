package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.subscribeOnMain

/**
 * The official's unblock from the room menu: once confirmed, the owner of targetUid's room may
 * change its cover (the avatar, reset type 1 in ResetRoomDialog) again.
 */
object RoomCoverDialog {

    fun showUnblockDialog(context: Context, targetUid: Long, roomType: Int) {
        AlertDialog.Builder(context)
            .setMessage(R.string.s_1990_unblock_modification_of_room_cover)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                RxNet.get().serverApi.unBlockRoom(targetUid, 1, roomType)
                    .subscribeOnMain(UnlockCoverSuccessCallback(dialog as? android.app.Dialog), UnlockCoverErrorCallback)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
