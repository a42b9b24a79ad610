/*
 * Plays SVGA animations from URLs through the shared SVGAParser, caches downloads under an app
 * cache directory named by a digest of the URL, plays cached audio as RTC sound effects, fills
 * dynamic avatar, gift and ID content, and estimates decoded bitmap memory. Each playSvg overload
 * returns early on a null or empty URL, and those given a view set an SVGADrawable and start it
 * when decoding completes. Downloads run in GlobalScope IO coroutines into a _temp file that is
 * then renamed, so the final name appears only after a finished download.
 */
package com.pelridor.xchat_core.utils

import io.reactivex.Single as ApiCall
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.home.BannerUser
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import digest.DigestUtils
import java.io.File
import java.net.URL

/**
 * Does nothing on a null receiver; otherwise stops the animation, drops its video item and
 * drawable and calls clear(), so the view keeps no video item or drawable afterwards.
 */
fun SVGAImageView?.release(){
    if (this != null) {
        clearsAfterDetached = true
        stopAnimation(true)
        setVideoItem(null)
        clearAnimation()
        setImageDrawable(null)
        clear()
        LogUtil.d("SVGUtil","release")
    }
}

object SVGUtil {
    const val TAG = "SVGUtil"
    /**
     * Built once, on first access to SVGUtil, from the app context, so BasicConfig must already
     * hold its context by then; the trailing slash lets file names be appended directly.
     */
    val ROOT_DIR = "${BasicConfig.INSTANCE.appContext.cacheDir}/${BasicConfig.INSTANCE.appContext.packageName}/cacheSvg/"

    /**
     * 播放SVG
     *
     * @param url  SVG对应的url
     * @param view SVGAImageView
     */
    fun playSvg(url: String?, view: SVGAImageView?) {
        playSvg(url, view, null)
    }

    /**
     * 播放本地SVG
     *
     * @param path 本地SVG文件
     * @param view SVGAImageView
     */
    fun playLocalSvg(path: String?, view: SVGAImageView?) {
        // A null or empty path, or a null view, makes this a no-op; otherwise the path is passed
        // unchanged to the view's k.
        path ?: return
        if (path.isEmpty()) {
            return
        }
        view ?: return
        view.k(path)
    }

    /**
     * 播放SVG
     *
     * @param url   SVG对应的url
     * @param svgaImageview  SVGAImageView
     * @param entity 动态属性
     */
    fun playSvg(url: String?, svgaImageview: SVGAImageView?, entity: SVGADynamicEntity?) {
        // URL(url) throws MalformedURLException for a string without a valid protocol, and nothing
        // here catches it, so callers must pass absolute URLs.
        url ?: return
        if (url.isEmpty() || svgaImageview == null) {
            return
        }

        // If shareParser() returns null, nothing is parsed and no callback fires.
        SVGAParser.shareParser()?.let {
            it.decodeFromURL(URL(url),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable =
                            SVGADrawable(videoItem, entity ?: null)
                        svgaImageview.setImageDrawable(drawable)
                        svgaImageview.startAnimation()
                    }

                    // Decode failures are ignored, leaving whatever the view already showed.
                    override fun onError() {

                    }
                },
                null)
        }

    }
    /**
     * 获取下载文件
     */
    fun getCacheFile(url: String?, onFinished: ((String) -> Unit)? = null) {
        // A null or empty URL returns without ever invoking onFinished; otherwise, with H as the
        // digest of the URL, the cache file is ROOT_DIR + H and the download goes to ROOT_DIR +
        // H_temp.
        if (StringUtils3.isEmpty(url)) {
            return
        }
        val name = DigestUtils.getMD5String(url)
        val directory = File(ROOT_DIR)
        if (!directory.exists()) {
            val mkdirs = directory.mkdirs()
            LogUtil.d(TAG, "getCacheFile >> mkdirs = $mkdirs")
        }
        val cacheFileTep = ROOT_DIR + name // 缓存本地的文件前缀名字
        val temp = "${cacheFileTep}_temp" // 下载用的临时文件
        val cacheFile = File(cacheFileTep) // 缓存本地文件
        // When the file is already cached, onFinished runs at once on the caller's thread;
        // otherwise it runs later from the download's success callback, and a failed download only
        // logs, so onFinished is not called.
        if (!cacheFile.exists()) {
            GlobalScope.launch(Dispatchers.IO) {//异步操作线程池配置为IO
                DownloadManager.download(url!!, temp, {_,_->
                  onFinished?.invoke(if (File(temp).renameTo(cacheFile)) cacheFile.path else temp)
                }) { id, error ->
                    LogUtil.e(TAG,"error: $error")
                }
            }
        } else {
            onFinished?.invoke(cacheFile.path)
        }
    }
    fun playSvg(
        url: String?,
        config: SvgaParseOptions,
        view: SVGAImageView?
    ) {
        playSvg(url, view, null, config)
    }

    /**
     * Decodes through the parser's x with the given options and hands the result straight to
     * callback without touching any view; with a null shared parser nothing happens and callback
     * is never called.
     */
    @Throws(Exception::class)
    fun playSvg(
        url: String?,
        config: SvgaParseOptions = SvgaParseOptions(0, 0, true),
        callback: SVGAParser.ParseCompletion?
    ) {
        url ?: return
        if (url.isEmpty()) return
        SVGAParser.shareParser()?.let {
            it.x(URL(url), config, callback)
        }
    }

    @Throws(Exception::class)
    fun playSvg(url: String, callback: SVGAParser.ParseCompletion?) {
        playSvg(url, SvgaParseOptions(), callback)
    }

    /**
     * 播放SVG
     *
     * @param url  SVG对应的url
     * @param svgaImageview SVGAImageView
     * @param entity 动态属性
     * @param config 解析配置
     */
    fun playSvg(
        url: String?,
        svgaImageview: SVGAImageView?,
        entity: SVGADynamicEntity?,
        config: SvgaParseOptions
    ) {
        url ?: return
        if (url.isEmpty() || svgaImageview == null) {
            return
        }

        SVGAParser.shareParser()?.let {
            // Same completion handling as the entity-only overload, but decoding goes through x
            // with the caller's options.
            it.x(
                URL(url),
                config,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable =
                            SVGADrawable(videoItem, entity ?: null)
                        svgaImageview.setImageDrawable(drawable)
                        svgaImageview.startAnimation()
                    }

                    override fun onError() {
                    }
                },
                null)
        }
    }

    /**
     * 缓存并下载文件
     */
    private fun getCacheFile(url: String?, isAudio: Boolean): File? {
        // Returns the file only when an earlier download has already finished; on a cache miss it
        // starts the download and returns null, so the first request for a URL plays nothing and
        // later ones find the file.
        url ?: return null
        if (url.isEmpty()) return null
        var localName = getSVGALocalFileName(url)
        // Audio entries get an .mp3 suffix, so the same URL cached for audio and for animation
        // maps to different files.
        localName =
            if (isAudio) localName + ".mp3" else localName // 本地的文件名字

        val directory = File(ROOT_DIR)
        if (!directory.exists()) {
            val mkdirs = directory.mkdirs()
            LogUtil.d(TAG, "getCacheFile >> mkdirs = $mkdirs")
        }
        val file = ROOT_DIR + localName // 缓存本地的文件前缀名字
        val temp = "${file}_temp" // 下载用的临时文件

        val cacheFile = File(file) // 缓存本地文件
        if (!cacheFile.exists()) {
            GlobalScope.launch(Dispatchers.IO) {//异步操作线程池配置为IO
                DownloadManager.download(url, temp, { id, path ->
                    val from = File(temp)// 这里是操作本地文件
                    val to = File(file)
                    // The rename result is not checked; the isFile test below keeps the size
                    // report from running when the file is missing.
                    from.renameTo(to) // 下载完成后把临时文件重命名为正式文件
                    if (to.isFile) {
                        // Integer division gives whole megabytes: 10,485,760 bytes gives 10 and is
                        // reported, while 10,485,759 gives 9 and is not.
                        val fileSize = to.length() / 1024 / 1024
                        if (fileSize >= 10) {// svga大于10M时上报警告
                            val fileSizeMsg = "SVGUtil, svga-file too large, url: $url, file size: ${to.length()}"
                            CrashReport.postCatchedException(Throwable(fileSizeMsg))
                        }
                    }
                }) { _, error ->
                    val errorMsg = "SVGUtil" + "url: $url, error: $error"
                    CrashReport.postCatchedException(Throwable(errorMsg))
                }
            }
            return null
        }
        return cacheFile
    }

    private fun getSVGALocalFileName(url: String): String {
        var url = url
        url = DigestUtils.getMD5String(url)
        return url
    }

    /**
     * 播放在线语音
     *
     * @param url    svg gif 播放的url
     * @param soundId 音效的播放id
     */
    fun playSvgVoice(url: String?, soundId: Int) {
        url ?: return
        if (url.isEmpty()) {
            return
        }
        playSvgVoice(url, soundId, false)
    }

    /**
     * Exceptions from caching or playback are reported to the crash service instead of
     * propagating; soundId is handed to playEffect unchanged.
     */
    private fun playSvgVoice(url: String?, soundId: Int, isLoop: Boolean) {
        try {
            val audioFile = getCacheFile(url, true)
            audioFile?.let {
                val audioPath = it.absolutePath
                RtcEngineComponent.playEffect(audioPath, soundId, isLoop)
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * 创建svg的动态参数实体类
     *
     * @param bannerUsers
     */
    fun createSVGADrawable(
        bannerUsers: List<BannerUser>?,
        idSize: Float?
    ): SVGADynamicEntity {
        val dynamicEntity = SVGADynamicEntity(BasicConfig.INSTANCE.appContext)
        // Each user adds up to three bindings: the avatar image under avatarKey, the gift image
        // under giftKey, and white bold centered text under idKey, so selneRexNo 123 becomes
        // "ID:123". Each binding needs both its value and its key to be non-empty, and a null or
        // empty list yields an entity with no bindings.
        if (bannerUsers != null && bannerUsers.isNotEmpty()) {
            val size = bannerUsers.size
            for (i in 0 until size) {
                val user = bannerUsers[i]
                val avatar = user.avatar
                if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(user.avatarKey)) {
                    dynamicEntity.setDynamicImage(avatar!!, user.avatarKey!!)
                }
                val gift = user.gift
                if (!TextUtils.isEmpty(gift) && !TextUtils.isEmpty(user.giftKey)) {
                    dynamicEntity.setDynamicImage(gift!!, user.giftKey!!)
                }
                val selneRexNo = user.selneRexNo
                if (!TextUtils.isEmpty(selneRexNo) && !TextUtils.isEmpty(user.idKey)) {
                    val textPaint = TextPaint()
                    textPaint.color = Color.WHITE
                    // Throws NullPointerException when idSize is null and any user has both
                    // selneRexNo and idKey.
                    textPaint.textSize = idSize!!
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    textPaint.textAlign = Paint.Align.CENTER
                    dynamicEntity.setDynamicText("ID:$selneRexNo", textPaint, user.idKey!!)
                }
            }
        }
        return dynamicEntity
    }

    /**
     * 预加载 svg 文件, 用于展示
     *
     * @param url  SVG对应的url
     */
    fun prepareSvg(url: String?): ApiCall<SVGAVideoEntity> {
        // The Single succeeds with the decoded entity or fails with a message-less
        // RuntimeException on a decode error; a null or malformed url throws inside create and is
        // caught, logged, reported and emitted as the error. If shareParser() returns null, the
        // Single never emits.
        return ApiCall.create { emitter ->
            try {
                SVGAParser.shareParser()?.let {
                    it.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            emitter.onSuccess(videoItem)
                        }

                        override fun onError() {
                            emitter.onError(RuntimeException())
                        }
                    })
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, e.message)
                CrashReport.postCatchedException(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Estimates bitmap memory in bytes as width × height × 4 for each image in the entity's
     * private imageMap, read by reflection, so one 100×200 image gives 80,000. A null view gives
     * 0; a non-SVGA drawable, a null video item or any reflection or cast failure gives -1.
     */
    fun totalMemory(view: SVGAImageView?): Float {
        var memory: Float
        view ?: return 0f
        try {
            memory = 0f
            val drawable = view.drawable
            if (drawable is SVGADrawable) {
                val videoEntity = drawable.videoItem
                videoEntity?.let {
                    val mField = SVGAVideoEntity::class.java.getDeclaredField("imageMap")
                    mField.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    val imageMap = mField[it] as HashMap<String, Bitmap>
                    for (entry in imageMap.entries) {
                        memory += (entry.value.height * entry.value.width * 4).toFloat()
                    }
                    return memory
                }
            }
        } catch (e: Exception) {
            LogUtil.e("totalMemory", e.localizedMessage ?: "")
            return -1F
        }
        // 没有可统计的 SVGA 资源
        return -1f
    }
}
