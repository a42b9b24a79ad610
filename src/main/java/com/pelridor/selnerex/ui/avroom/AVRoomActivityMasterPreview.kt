/*
 * Configures the RTC engine, then starts the local camera preview on the first seat's texture
 * view.
 */
package com.pelridor.selnerex.ui.avroom

import agora.LocalVideoPreview

import com.pelridor.selnerex.ui.homepartyroom.VideoRoomFragment
import com.pelridor.xchat_core.manager.AgoraRtcEngine

private fun VideoRoomFragment.startMasterVideoPreview() {
    AgoraRtcEngine.configRtcEngine(true, true)
    LocalVideoPreview.startPreview(viewBinding!!.seatLayout.seat1.textureView!!)
}
