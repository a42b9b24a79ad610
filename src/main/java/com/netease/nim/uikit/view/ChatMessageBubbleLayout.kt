/*
 * Sets a RelativeLayout's background to a chat bubble, taken either from a drawable resource or
 * from an image downloaded by URL. Each downloaded image is cached in the app cache directory
 * under a digest of the URL's last path segment. On a cache hit the image is decoded at once on
 * the calling thread. On a miss, an IO coroutine downloads to a ".temp" file, renames it into
 * place, decodes it and sets the background on the main thread. Bitmaps with a nine-patch chunk
 * become NinePatchDrawables and others become BitmapDrawables, and job holds the latest download
 * so that later binds and detaching can cancel it.
 */
package com.netease.nim.uikit.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout

import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.R

import com.pelridor.xchat_core.libcommon.net.download.DownloadManager

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import digest.DigestUtils

class ChatMessageBubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "ChatMessageBubbleLayout"
    }

    /**
     * Fallback bubble drawable, which the backgroundDrawResID XML attribute can replace during
     * init.
     */
    var defBackgroundDrawResID: Int = R.drawable.nim_message_left_white_bg

    init {
        initialized(attrs)
    }

    /**
     * Without attributes the default resource is kept; the typed array is recycled once the id has
     * been read.
     */
    private fun initialized(attrs: AttributeSet?) {
        attrs?.let {
            val attr =
                context.obtainStyledAttributes(it, R.styleable.ChatMessageBubbleLayout)
            defBackgroundDrawResID = attr.getResourceId(
                R.styleable.ChatMessageBubbleLayout_backgroundDrawResID,
                R.drawable.nim_message_left_white_bg
            )
            attr.recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The path is built from the application's cache directory, so every bubble view resolves the
     * same file name to the same file.
     */
    private fun getTempBubbleCacheFile(fileName: String): File {
        val dir: File = context.applicationContext.cacheDir.absoluteFile
        return File(dir.toString() + File.separator + fileName)
    }

    @Deprecated("Use bind(ChatMessageBubbleUIModel) instead")
    fun bind(bubbleUrl: String) {
        setupBubble(bubbleUrl, defBackgroundDrawResID)
    }

    /**
     * Cancels any pending download before switching to a local resource.
     */
    fun bind(bubbleDrawRes: Int) {
        job?.cancel()
        setBackgroundResource(bubbleDrawRes)
    }

    /**
     * A null or blank URL needs a non-null bubbleDrawRes, or the !! throws; with a URL, a null
     * bubbleDrawRes falls back to defBackgroundDrawResID.
     */
    fun bind(uiModel: ChatMessageBubbleUIModel) {
        val bubbleUrl = uiModel.bubbleUrl
        if (bubbleUrl.isNullOrBlank()) {
            job?.cancel()
            setBackgroundResource(uiModel.bubbleDrawRes!!)
        } else {
            setupBubble(
                bubbleUrl!!,
                uiModel.bubbleDrawRes ?: defBackgroundDrawResID,
                uiModel.isNinePatch
            )
        }
    }

    /**
     * Download launched by the latest setupBubble call, or null; every bind overload and
     * onDetachedFromWindow cancel it.
     */
    var job: Job? = null

    /**
     * For example, a URL ending in /a/b.png maps to cacheDir/<digest of "b.png">, so different
     * URLs with the same last segment share one cache entry.
     */
    private fun setupBubble(bubbleUrl: String, defResId: Int, isNinePatch: Boolean = true) {
            job?.cancel()
            // The cached bubble is named by a digest of the URL's last path segment
            val cacheFile =
                getTempBubbleCacheFile(DigestUtils.digest(bubbleUrl.split("/").last()))
            // A cache hit is applied right away and returns before any download is started.
            if (cacheFile.exists()) {
                cacheFile.inputStream().use {
                    val bitmap = BitmapFactory.decodeStream(it)
                    bitmap?.let { bit ->
                        val drawable: Drawable = try {
                            val ninePatchChunk = bit.ninePatchChunk
                            if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                                NinePatchDrawable(
                                    resources,
                                    bit,
                                    ninePatchChunk,
                                    Rect(),
                                    null
                                )
                            } else {
                                BitmapDrawable(resources, bit)
                            }
                        } catch (e: Exception) {
                            LogUtil.w(TAG, e.localizedMessage)
                            BitmapDrawable(resources, bit)
                        }
                        
                        background = drawable
                    } ?: run {
                        // The undecodable file is removed now, so a later bind downloads it again.
                        // This fallback uses defBackgroundDrawResID, not defResId.
                        cacheFile.delete()
                        setBackgroundResource(defBackgroundDrawResID)
                    }
                    return@setupBubble
                }
            }

            // The download goes to a sibling ".temp" file and is renamed only on success, so a
            // partial file is not seen by the exists() check above.
            val tempPath = "${cacheFile.absolutePath}.temp"
            // Each download gets a new scope, and only its Job is kept; decoding runs on IO and
            // the switch to Main happens only to touch the view.
            job = CoroutineScope(Dispatchers.IO).launch {
                DownloadManager.download(bubbleUrl,
                    tempPath,
                    onSuccess = { _, path ->
                        File(path).renameTo(cacheFile)
                        cacheFile.inputStream().use {
                            val bitmap = BitmapFactory.decodeStream(it)
                            withContext(Dispatchers.Main) {
                                if (bitmap != null) {
                                    val ninePatchChunk = bitmap.ninePatchChunk
                                    // A downloaded bitmap without a nine-patch chunk is drawn as a
                                    // plain bitmap, as the cache path draws it.
                                    if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                                        setBackground(
                                            NinePatchDrawable(
                                                resources,
                                                bitmap,
                                                ninePatchChunk,
                                                Rect(),
                                                null
                                            )
                                        )
                                    } else {
                                        background = BitmapDrawable(resources, bitmap)
                                    }
                                } else {
                                    // An undecodable download shows defResId but stays in the
                                    // cache; the next bind for that URL deletes it and shows
                                    // defBackgroundDrawResID.
                                    setBackgroundResource(defResId)
                                }
                            }
                        }
                    },
                    onError = { url, error ->
                        LogUtil.w(TAG, "download error: $url $error")
                        withContext(Dispatchers.Main) {
                            // Download errors also fall back to defResId, applied on the main
                            // thread.
                            setBackgroundResource(defResId)
                        }
                    },
                    onProgress = { _, _ ->

                    })
            }
    }

    /**
     * Detaching cancels any pending download job.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }
}
