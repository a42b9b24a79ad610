/*
 * Marker view for the room menu that adds nothing to IMvpBaseView.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface RoomMenuView : IMvpBaseView
