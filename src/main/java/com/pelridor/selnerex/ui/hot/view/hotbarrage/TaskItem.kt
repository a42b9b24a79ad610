package com.pelridor.selnerex.ui.hot.view.hotbarrage

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

/**
 * Parses danmaku data in the XML form <d p="seconds,type,size,color">text</d>: each entry becomes
 * one comment shown at its time, with its text size and colour.
 */
class TaskItem : BaseDanmakuParser() {

    override fun parse(): Danmakus = Danmakus().apply {
        val xml = (mDataSource as? ByteArray)?.toString(Charsets.UTF_8) ?: return@apply
        Regex("<d p=\"([^\"]*)\">([^<]*)</d>").findAll(xml).forEach { match ->
            val p = match.groupValues[1].split(",")
            items.add(BaseDanmaku(p.getOrNull(1)?.toIntOrNull() ?: 1).apply {
                setTime(((p.getOrNull(0)?.toFloatOrNull() ?: 0f) * 1000).toLong())
                textSize = p.getOrNull(2)?.toFloatOrNull() ?: 0f
                textColor = (p.getOrNull(3)?.toLongOrNull() ?: 0L).toInt() or 0xFF000000.toInt()
                text = match.groupValues[2]
            })
        }
    }
}
