/*
 * Handles touches on the hot-room barrage: clicking an item whose tag is a Long room id opens that
 * room. Added and tapped events are left unconsumed.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * 热门房间首页的弹幕监听
 */
class HotHeadBarrageListener internal constructor(private val barrageView: HotHeadBarrageView) : DanmakuView.Listener {

    override fun onDanmakuAdded(danmakus: Danmakus): Boolean {
        return false
    }

    override fun onDanmakuClicked(danmakus: Danmakus): Boolean {
        val last = danmakus.last() ?: return false
        // A tag that is not a Long opens nothing, yet the click is still reported as handled.
        val roomId = last.tag as? Long
        roomId?.let {
            AVRoomActivity.launcher.start(barrageView.context, it)
        }
        return true
    }

    override fun onViewTapped(view: DanmakuView): Boolean {
        return false
    }

}
