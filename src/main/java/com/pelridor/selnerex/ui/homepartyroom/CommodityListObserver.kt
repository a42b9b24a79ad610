/*
 * Feeds the room view model's commodity flow into the panel binder. With collectLatest, a bind
 * that is still running is cancelled when a newer list arrives.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.collectLatest

/**
 * 商品列表观察者
 */
internal class CommodityListObserver(private val fragment: VideoRoomFragment) {

    suspend fun observe() {
        val lambda = CommodityListLambda(fragment)
        val flow = fragment.roomViewModel().commodityFlow()
        flow.collectLatest(lambda::invoke)
    }

}
