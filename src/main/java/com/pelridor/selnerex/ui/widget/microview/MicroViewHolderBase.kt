/*
 * Gives mic-seat holders one bind call; the animation key and listener may be null, the other
 * arguments may not.
 */
package com.pelridor.selnerex.ui.widget.microview

import com.pelridor.xchat_core.bean.RoomQueueInfo

/**
 * 麦位列表 ViewHolder 的公共绑定入口
 */
interface MicroViewHolderBase {
    fun bind(info: RoomQueueInfo, micPosition: Int, animStartKey: String?, microView: MicroView, listener: MicroViewAdapter.MicroViewListener?)
}
