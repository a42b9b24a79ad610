/*
 * Binds one MicConnectUser to a recycled MicConnectItemView row: avatar, nick and a video or voice
 * tip. Depending on isScoreZero, it then shows either the hang-up controls or the accept and
 * reject buttons. Each click passes the user's uid to the matching MicConnectViewModel call.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils

class MicConnectViewHolder(
    private val item: MicConnectItemView,
    private val viewModel: MicConnectViewModel
) :
    RecyclerView.ViewHolder(item) {
    fun bind(user: MicConnectUser) {
        ImageLoadUtils.loadAvatar(item.context, user.avatar, item.avatar, true)
        item.name.text = user.nick

        // Only the tip text depends on the type; the row looks the same otherwise.
        if (user.isVideoType()) {
            item.tips.text = item.context.getString(R.string.video_room_mic_connect_type_video_tips)
        } else {
            item.tips.text = item.context.getString(R.string.video_room_mic_connect_type_voice_tips)
        }


        // Both branches set all four visibilities and new listeners, so a recycled row never keeps
        // the other state's buttons or an earlier user's click handlers.
        if (user.isScoreZero()) {
            // 正在连麦中
            item.acceptButton.visibility = View.GONE
            item.rejectButton.visibility = View.GONE

            item.connectingIcon.visibility = View.VISIBLE
            item.hangupBackground.visibility = View.VISIBLE

            item.hangupBackground.setOnClickListener {
                // A null uid makes the click do nothing.
                user.uid?.let { uid ->
                    viewModel.quitMicConnect(uid.toInt())
                }
            }
        } else {
            // 等待连麦中
            item.acceptButton.visibility = View.VISIBLE
            item.rejectButton.visibility = View.VISIBLE

            item.connectingIcon.visibility = View.GONE
            item.hangupBackground.visibility = View.GONE

            item.acceptButton.setOnClickListener {
                user.uid?.let { uid ->
                    viewModel.acceptMicConnect(uid.toInt())
                }
            }

            item.rejectButton.setOnClickListener {
                user.uid?.let { uid ->
                    viewModel.rejectMicConnect(uid.toInt())
                }
            }
        }
    }
}
