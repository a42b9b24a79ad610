package com.pelridor.selnerex.ui.hot.view.hotbarrage

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

class BarrageCallback(private val view: HotHeadBarrageView) : DrawHandler.Callback {

    override fun danmakuShown(danmaku: BaseDanmaku) {
        // do nothing
    }

    override fun drawingFinished() {
        // do nothing
    }

    /**
     * Only this event reacts, by calling danmakuView.start(). The others are ignored.
     */
    override fun prepared() {
        view.danmakuView.start()
    }

    override fun updateTimer(timer: DanmakuTimer) {
        // do nothing
    }

}
