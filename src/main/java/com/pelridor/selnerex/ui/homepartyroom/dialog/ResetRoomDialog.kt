package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.rank.RoomRepository
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.subscribeOnMain

/**
 * Official tool opened by a long press on a room card: resets the room's avatar (type 1) or its
 * name (type 3) to the default. status is the room's operator status when it was opened (0 or 1).
 */
class ResetRoomDialog(
    context: Context,
    val status: Int,
    private val roomUid: Long,
    private val roomType: Int
) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.user_reset_default_setting)
        .setItems(
            arrayOf(context.getString(R.string.user_reset_avatar), context.getString(R.string.user_reset_room_name))
        ) { _, which -> reset(if (which == 0) 1 else 3) }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private fun reset(type: Int) {
        RoomRepository.getInstance().resetRoomInfo(roomUid, type, roomType)
            .subscribeOnMain(ResetRequestSuccessCallback(this), ResetRequestErrorCallback)
    }
}
