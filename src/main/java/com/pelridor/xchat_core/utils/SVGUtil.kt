package com.pelridor.xchat_core.utils

import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView

/**
 * A null receiver does nothing, so callers can skip the null check.
 */
fun SVGAImageView?.release(){
    if (this != null) {
        clearsAfterDetached = true
        G(true)
        setVideoItem(null)
        clearAnimation()
        setImageDrawable(null)
        d()
        LogUtil.d("SVGUtil","release")
    }
}
