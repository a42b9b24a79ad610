/*
 * Stops an SVGA view's animation and releases its video item and drawable; a null view is ignored.
 */
package caltador

import com.opensource.svgaplayer.SVGAImageView

fun clearView(view: SVGAImageView?) {
    view?.run {
        setClearsAfterDetached(true)
        stopAnimation(true)
        setVideoItem(null)
        setImageDrawable(null)
        clearAnimation()
        clear()
    }
}
