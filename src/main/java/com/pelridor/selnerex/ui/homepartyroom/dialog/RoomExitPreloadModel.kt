/*
 * Carries one flag, whether a Ludo game is playing, built through create.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

/**
 * 房间退出提前加载数据 Model
 */
data class RoomExitPreloadModel(private val isLudoGamePlaying: Boolean) {

    companion object {
        fun create(isLudoGamePlaying: Boolean) = RoomExitPreloadModel(isLudoGamePlaying)
    }
}
