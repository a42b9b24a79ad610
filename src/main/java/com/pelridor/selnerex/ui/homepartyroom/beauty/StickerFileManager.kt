/*
 * Singleton that loads the room sticker list from the server, fills in each sticker's local bundle
 * path and effect, and tracks downloads. requestStickerList runs the GET request.
 * StickerListCallback puts a remove entry at the front, runs prepareStickers and hands the list to
 * loadCallback, or passes the error to errorCallback. startDownload registers this object with
 * StickerDownloader, whose callbacks update the StickerInfo in place and notify listener.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.lorretec.faceunity.entity.FaceUnityEffect
import app.facebeauty.FaceBeautyManager

/**
 * @ClassName: StickerFileManager
 * @Description:  贴纸管理单例
 */
object StickerFileManager : StickerDownloadListener {
    private val TAG = "StickerFileManager"

    var loadCallback: ((List<StickerInfo>) -> Unit)? = null

    var errorCallback: ((Int, String?) -> Unit)? = null

    var listener: StickerUpdateListener? = null

    /**
     * Always notifies listener so the UI redraws, but applies the sticker through
     * FaceBeautyManager only once its bundle is on disk.
     */
    private fun updateSticker(stickerInfo: StickerInfo, bundleIsDownloaded: Boolean) {
        listener?.onStickerChanged()
        if (!bundleIsDownloaded) {
            return
        }

        FaceBeautyManager.updateSticker(stickerInfo)
    }

    override fun onDownloadProgress(stickerInfo: StickerInfo, progress: Int) {
        // Stickers whose isNormalSticker is false are ignored here and in the other two download
        // callbacks.
        val stickerInfo = stickerInfo.takeIf { it.isNormalSticker } ?: return
        stickerInfo.apply {
            isDownloading = true
            this.progress = progress
        }
        listener?.onStickerChanged()
    }

    override fun onDownloadSuccess(stickerInfo: StickerInfo, filePath: String) {
        val stickerInfo = stickerInfo.takeIf { it.isNormalSticker } ?: return
        stickerInfo.apply {
            progress = 0
            isDownloading = false
            // Both the StickerInfo and its effect get the new path, so the effect applied next
            // points at the downloaded file.
            localFilePath = filePath
            effect?.bundlePath = filePath
        }
        updateSticker(stickerInfo, true)
    }

    override fun onDownloadFailed(stickerInfo: StickerInfo) {
        val stickerInfo = stickerInfo.takeIf { it.isNormalSticker } ?: return
        stickerInfo.apply {
            isDownloading = false
            localFilePath = ""
            progress = 0
        }
        updateSticker(stickerInfo, false)
    }

    /**
     * For each sticker, this reuses the item StickerDownloader already tracks for the same URL, so
     * download progress carries over. Otherwise it builds a fresh effect that points at the
     * expected local file.
     */
    fun prepareStickers(stickers: MutableList<StickerInfo>) {
        stickers.forEachIndexed { index, stickerInfo ->
            val existingDownloadItem = StickerDownloader.findDownloadItem(stickerInfo.stickerUrl)
            if (existingDownloadItem == null) {
                // id -1 marks the "remove sticker" entry, which has no bundle file
                val isCancel = stickerInfo.id == -1
                val filePath = if (isCancel) "" else StickerDownloader.getLocalFilePath(stickerInfo.stickerUrl)
                val fuEffect = FaceUnityEffect("", 0, filePath, 4, if (isCancel) 0 else 1)
                stickerInfo.localFilePath = filePath
                stickerInfo.effect = fuEffect
            } else {
                stickers[index] = existingDownloadItem
            }
        }
    }

    fun startDownload(stickerInfo: StickerInfo): Boolean {
        // Registering before the request makes sure the download callbacks reach this object.
        StickerDownloader.setListener(this)
        return StickerDownloader.doRequestStickerByAira(stickerInfo)
    }

    fun requestStickerList() {
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomBeautyStickerList(),
                CommonParamUtil.getDefaultParam(), StickerListCallback())
    }

    class StickerListCallback : HttpRequestCallBack<List<StickerInfo>>() {
        override fun onSuccess(message: String?, data: MutableList<StickerInfo>?) {
            var list = data
            // A null or empty list calls neither callback.
            if (list != null && list.isNotEmpty()) {
                val stickerInfo = StickerInfo().apply {
                    id = -1
                    effect = FaceUnityEffect("", 0, "", 1, 0)
                    drawableRes = R.drawable.ic_room_sticker_remove
                }
                // Inserted at index 0 before preparing. prepareStickers then rebuilds this entry's
                // effect too, unless a download item matches its stickerUrl.
                list.add(0, stickerInfo)
                prepareStickers(list)
                loadCallback?.invoke(list)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            LogUtil.d(TAG, "onFailure : " + msg)
            errorCallback?.invoke(code, msg)
        }
    }


}
