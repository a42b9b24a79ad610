/*
 * Saves and loads the beauty settings object and the room sticker list through MmkvStore, each
 * under its own fixed key. The reads and writes do not depend on each other, so they can be called
 * in any order.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import store.MmkvStore

object BeautyConfigStore {
    private var defaultValue = 1

    /**
     * 获取美颜信息
     */
    fun getFaceUnityConfig(): FaceUnityConfigure? {
        return MmkvStore.getObject("FaceUnityConfigure", FaceUnityConfigure::class.java)
    }

    /**
     * 记录美颜信息设置
     */
    fun saveFaceUnityConfig(configure: FaceUnityConfigure) {
        MmkvStore.putObject("FaceUnityConfigure", configure)
    }

    fun saveRoomStickers(stickers: List<StickerInfo>): Boolean {
        return MmkvStore.putList("roomStickerList", stickers)
    }

    fun getRoomStickers(): MutableList<StickerInfo> {
        // The stored list is copied into a new mutable list, so callers can add to or remove from
        // what they get back.
        return MmkvStore.getList("roomStickerList", StickerInfo::class.java).toMutableList()
    }
}
