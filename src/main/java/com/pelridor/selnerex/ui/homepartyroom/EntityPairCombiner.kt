/*
 * Joins a download progress and a loaded SVGA entity into one Pair, returned as the mapper's
 * result type.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.opensource.svgaplayer.SVGAVideoEntity
import download.ResourceDownloader.DownloadProgress
import functions.TwoArgMapper

/** Pairs the download progress with the loaded SVGA entity. */
class EntityPairCombiner<T1 : Any, T2 : Any, R : Any> : TwoArgMapper<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        // Throws ClassCastException unless t2 is an SVGAVideoEntity and t1 is a DownloadProgress.
        val entity = t2 as SVGAVideoEntity
        val progress = t1 as DownloadProgress
        return Pair(progress, entity) as R
    }
}
