/*
 * Stops an SVGAImageView's animation and clears its video item and drawable; does nothing when
 * null.
 */
package com.netease.nim.uikit.utils

import com.opensource.svgaplayer.SVGAImageView

fun SVGAImageView?.release() {
    if (this == null) return
    setClearsAfterDetached(true)
    stopAnimation(true)
    setVideoItem(null)
    setImageDrawable(null)
    clearAnimation()
    clear()
}
