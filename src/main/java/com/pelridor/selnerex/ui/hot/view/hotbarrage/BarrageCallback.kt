package com.pelridor.selnerex.ui.hot.view.hotbarrage

class BarrageCallback(private val view: HotHeadBarrageView) : nn.c_2.d_2 {

    override fun a(danmaku: qn.c_2) {
        // do nothing
    }

    override fun b() {
        // do nothing
    }

    /**
     * Only this event reacts, by calling danmakuView.z(). The others are ignored.
     */
    override fun c() {
        view.danmakuView.z()
    }

    override fun d(timer: qn.e_2) {
        // do nothing
    }

}
