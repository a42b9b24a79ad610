/*
 * Callbacks that report a sticker download's progress, its saved file path, or its failure.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

interface StickerDownloadListener {
    fun onDownloadProgress(stickerInfo: StickerInfo, progress: Int)

    fun onDownloadSuccess(stickerInfo: StickerInfo, filePath: String)

    fun onDownloadFailed(stickerInfo: StickerInfo)
}
