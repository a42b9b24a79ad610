package com.pelridor.selnerex.ui.hot.view.hotbarrage

/**
 * Parses danmaku data in the XML form <d p="seconds,type,size,color">text</d>: each entry becomes
 * one comment shown at its time, with its text size and colour.
 */
class TaskItem : tn.a_2() {

    override fun e(): rn.c_2 = rn.c_2().apply {
        val xml = (dataSource as? ByteArray)?.toString(Charsets.UTF_8) ?: return@apply
        Regex("<d p=\"([^\"]*)\">([^<]*)</d>").findAll(xml).forEach { match ->
            val p = match.groupValues[1].split(",")
            items.add(qn.c_2(p.getOrNull(1)?.toIntOrNull() ?: 1).apply {
                B(((p.getOrNull(0)?.toFloatOrNull() ?: 0f) * 1000).toLong())
                l = p.getOrNull(2)?.toFloatOrNull() ?: 0f
                g = (p.getOrNull(3)?.toLongOrNull() ?: 0L).toInt() or 0xFF000000.toInt()
                c = match.groupValues[2]
            })
        }
    }
}
