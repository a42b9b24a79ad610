package com.pelridor.selnerex.ui.webview.game

/**
 * 房间行为
 *
 * NONE 无任何行为
 * JOIN 打开游戏选择界面
 * WATCH 加入房间，开始观看模式
 * CREATE 自动创建一个房间，直接开始游戏
 *
 */
enum class RoomBehavior(val value: Int) {
    NONE(0),
    JOIN(1),
    WATCH(2),
    CREATE(3)
}
