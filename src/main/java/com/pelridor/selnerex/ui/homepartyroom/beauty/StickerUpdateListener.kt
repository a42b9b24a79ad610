/*
 * Notified whenever a sticker's download state or applied effect changes.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

interface StickerUpdateListener {
    fun onStickerChanged()
}
