/*
 * A library proxy that frees a danmaku's resources on release. When s() is true, it empties the
 * spannable text and its spans and resets the text to empty. It also drops obj, where BubbleDrawer
 * keeps its StaticLayout.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import android.text.SpannableStringBuilder
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

class DanmakuRecycler : BaseCacheStuffer.Proxy() {

    override fun prepareDrawing(danmaku: BaseDanmaku, k: Boolean) {
        // do nothing
    }

    override fun releaseResource(danmaku: BaseDanmaku) {
        if (danmaku.s()) {
            (danmaku.text as? SpannableStringBuilder)?.clear()
            (danmaku.text as? SpannableStringBuilder)?.clearSpans()
            danmaku.text = ""
            danmaku.obj = null
        }
    }
}
