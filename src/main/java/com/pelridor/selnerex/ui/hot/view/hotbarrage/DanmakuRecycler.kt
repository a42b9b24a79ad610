package com.pelridor.selnerex.ui.hot.view.hotbarrage

import android.text.SpannableStringBuilder

class DanmakuRecycler : master.flame.danmaku.danmaku.model.android.b_2.a_2() {

    override fun a(danmaku: qn.c_2, k: Boolean) {
        // do nothing
    }

    override fun b(danmaku: qn.c_2) {
        // Only when danmaku.s() holds is the spannable emptied. Its image span and cached
        // reference are dropped then.
        if (danmaku.s()) {
            (danmaku.c as? SpannableStringBuilder)?.clear()
            (danmaku.c as? SpannableStringBuilder)?.clearSpans()
            danmaku.c = ""
            danmaku.e = null
        }
    }
}
