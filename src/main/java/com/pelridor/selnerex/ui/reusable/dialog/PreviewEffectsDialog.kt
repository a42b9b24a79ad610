/*
 * Shows a full-screen transparent dialog that previews an effect chosen by uiModel.type: a static
 * image (0), an SVGA animation with optional voice (1), or an AnimView file (2). onCreate builds
 * one player view as the content and then starts the matching loader. SVGA loading either parses
 * the URL directly, or zips a voice download with SVGA preparation on the io scheduler and hops
 * back to the main thread to play. Both players can put avatars and text into tagged slots from
 * userInfo or the logged-in user. Taps, back presses and, when looping is set, playback completion
 * close the dialog through guarded dismiss checks. Detaching from the window stops playback and
 * cancels pending loads.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout.LayoutParams
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.effect.VAPUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import app.svga.SvgaTextParams
import app.voice.VoiceConfig
import app.voice.VoiceModel
import app.voice.VoicePlayer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * uiModel.type picks which player view is created. uiModel.looping decides whether a completion
 * callback is attached that closes the dialog.
 */
class PreviewEffectsDialog(context: Context, private val uiModel: PreviewEffectsUIModel) : AppCompatDialog(context) {
        /**
         * Set only when uiModel.type is 2; otherwise it stays null and every use of it through ?.
         * does nothing.
         */
        private var animView: AnimView? = null
        /**
         * Set for every type other than 2, including type 0, where it only shows a static image.
         */
        private var svgaImageView: SVGAImageView? = null
        /**
         * Public and read at callback time rather than copied, so changes made after show() still
         * affect which avatars and texts are used. When isCpCar2 is true, it takes priority over
         * the logged-in user.
         */
        var userInfo: UserInfo? = null
        /**
         * One-shot guard, so the AnimView is laid out again only on the first onVideoStart that
         * reports a positive size, not on every restart of a loop.
         */
        var videoStarted = false
    /**
     * Holds the voice+SVGA zip subscription so onDetachedFromWindow can cancel it. clear() keeps
     * the container usable, unlike dispose().
     */
    private var disposables = CompositeDisposable()
    /**
     * Marks a dismissal started by the user (tap or back). Completion callbacks check it so they
     * don't try to dismiss a second time.
     */
    var dismissRequested = false
        private set

        companion object
        
        /**
         * 安全检查SVGAImageView是否可以安全使用
         */
        private fun canShowInView(imageView: SVGAImageView?): Boolean {
            // Returns false unless the dialog is showing, the view is attached, the lifecycle is
            // at least CREATED and any Activity context is neither finishing nor destroyed. Async
            // loaders call this before touching the view.
            if (imageView == null) return false
            if (!isShowing || !imageView.isAttachedToWindow) return false
            
            // 检查生命周期状态
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return false
            }
            
            // 检查Activity状态
            val activity = context as? android.app.Activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return false
            }
            
            return true
        }
        
        /**
         * 检查Dialog是否可以安全关闭
         */
        private fun canDismissSafely(): Boolean {
            // Same gates as canShowInView, plus a check that the window and its attached decor
            // view exist. dismissSafely relies on this before calling dismiss().
            if (!isShowing) return false
            
            // 检查生命周期状态
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                LogUtil.d("PreviewEffectsDialog", "Lifecycle state is ${lifecycle.currentState}, not safe to dismiss")
                return false
            }

            // 检查窗口状态
            val window = window ?: return false
            val decorView = window.decorView
            if (!decorView.isAttachedToWindow) return false
            
            // 检查Activity状态，防止在Activity销毁时dismiss
            val activity = context as? android.app.Activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return false
            }

            return true
        }
    /**
     * Sets the flag before dismissing, so a completion callback that fires during teardown sees it
     * and skips its own dismiss.
     */
    private fun requestDismiss() {
        dismissRequested = true
        dismissSafely()
    }


    /**
     * Creates the SVGA view and installs it as the dialog content as a side effect, so it must run
     * inside onCreate after super.onCreate. Tapping anywhere on it requests a dismiss.
     */
    private fun createCaltaDor(): SVGAImageView {
        val svgaImageView = SVGAImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            clearsAfterDetached = true
            isClickable = true
            visibility = View.VISIBLE
            // looping true gives 1 and false gives -1. The same mapping is applied again right
            // before each startAnimation.
            loops = if (uiModel.looping) 1 else -1
            setOnClickListener {
                requestDismiss()
            }
        }
        setContentView(svgaImageView)

        // The finish callback exists only in the looping case. It closes the dialog unless the
        // user already asked to, or the dialog is gone.
        if (uiModel.looping) {
            svgaImageView.callback = object : SVGACallback {
                override fun onFinished() {
                    LogUtil.d("PreviewEffectsDialog", "onFinished")
                    if (!dismissRequested && isShowing) {
                        dismissSafely()
                    }
                }
            }
        }
        return svgaImageView
    }

    /**
     * Creates the AnimView, makes it the dialog content and wires tap-to-dismiss. Like
     * createCaltaDor, it must run in onCreate.
     */
    private fun createAnimView(): AnimView {
        val animView = AnimView(context).apply {
            setScaleType(ScaleType.CENTER_CROP)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // looping true plays 1 loop and false passes 9999 to setLoop. Only the true case gets
            // a listener that reacts to completion.
            if (uiModel.looping) {
                setLoop(1)
            } else {
                setLoop(9999)
            }

            visibility = View.VISIBLE
            setOnClickListener {
                requestDismiss()
            }
        }
        // Replaces the whole content, so only one of the two player views is ever in the window.
        setContentView(animView)

        if (uiModel.looping) {
            animView.setAnimListener(object : IAnimListener {
                private fun adjustLayout(view: AnimView, pair: Pair<Int, Int>) {
                    // Width is the screen width and height is screenWidth * second / first, capped
                    // at the screen height, pinned to the bottom. With width 1080 and size (750,
                    // 1334): 1080*1334/750 = 1920 by integer division, and a 2340 screen keeps
                    // 1920.
                    val params = LayoutParams(
                        ScreenUtil.getScreenWidth(),
                        Math.min(ScreenUtil.getScreenWidth() * pair.second / pair.first, ScreenUtil.getScreenHeight())
                    ).also {
                        it.gravity = Gravity.BOTTOM
                    }
                    view.layoutParams = params
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    LogUtil.d("PreviewEffectsDialog", "onFailed:$errorType msg:$errorMsg")
                }

                override fun onVideoComplete() {
                    LogUtil.d("PreviewEffectsDialog", "onVideoComplete")
                    // Closes the dialog once the clip finishes, unless a user dismiss is already
                    // under way or the dialog is no longer showing.
                    if (!dismissRequested && isShowing) {
                        dismissSafely()
                    }
                }

                override fun onVideoDestroy() {
                    LogUtil.d("PreviewEffectsDialog", "onVideoDestroy")
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                }

                override fun onVideoStart() {
                    val size = animView.getRealSize()
                    LogUtil.d("PreviewEffectsDialog", "onVideoStart:$size")
                    // A zero size is skipped without setting videoStarted, so a later onVideoStart
                    // with a real size can still adjust the layout.
                    if (!videoStarted && size.first > 0 && size.second > 0) {
                        videoStarted = true
                        // 调整布局尺寸
                        animView.post {
                            adjustLayout(animView, size)
                        }

                    }
                }
            })
        }


        return animView
    }

    /**
     * 加载并播放效果（SVGA 视频 + 可选语音）
     */
        private fun loadAndPlayEffect() {
            // 解密URL
            val effectUrl = try {
                // The URL may be DES+Base64 encrypted. Any exception, including the null check
                // failing on a null result, falls back to the raw uiModel.url.
                DESUtils.DESAndBase64Decrypt(uiModel.url, DESUtils.giftCarSecret)!!
            } catch (e: Exception) {
                uiModel.url
            }

            val voiceUrl = uiModel.voiceUrl
            
        // 如果有语音，下载语音并同时准备SVGA，否则直接解析SVGA
            if (!voiceUrl.isNullOrBlank()) {
            // With a voice URL, both loads run together and playback starts only when both are
            // ready.
            val voicePlayer = VoicePlayer.instance
                val cacheDir = voicePlayer.voiceCacheDir
                // The download stream is filtered to its complete event and paired with the single
                // prepared SVGA item. singleOrError turns "no pair" into an error; for example,
                // when the download ends without a complete event, the error goes to ignoreError
                // and nothing plays.
                val disposable = Observables.zip(
                    voicePlayer.download(voiceUrl, cacheDir)
                        .filter { it.isComplete },
                    SVGUtil.prepareSvg(effectUrl).toObservable()
                ) { downloadProgress, videoItem ->
                    Pair(downloadProgress, videoItem)
            }.singleOrError()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { pair ->
                            onZipped(cacheDir, pair)
                        },
                        {
                            // Failures are only logged. The dialog stays open and shows nothing.
                            ignoreError(it)
                        }
                    )
                // Tied to disposables so detaching from the window cancels a download or parse
                // still in flight.
                disposable.addTo(disposables)
            } else {
                // 没有语音，直接准备 SVGA 视频
            svgaImageView?.let { imageView ->
                    val url = try {
                        // A malformed URL is logged and the method returns without playing
                        // anything.
                        URL(effectUrl)
                    } catch (e: Exception) {
                        LogUtil.i("PreviewEffectsDialog", "playSvg error $effectUrl")
                        return
                    }
                SVGAParser.shareParser()?.let { parser ->
                    parser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                // 检查SVGAImageView是否仍然有效
                                if (!canShowInView(imageView)) return

                                // Read once per parse. It is used only in the uiModel.playing
                                // branch below.
                                val loginUserInfo = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo

                                // 创建动态实体（头像、昵称、ID）
                                val entity = when {
                                    // The first matching branch wins. cpCar2 users get the
                                    // two-person slots, the playing case gets the logged-in user's
                                    // slots, and otherwise the drawable has no dynamic entity.
                                    userInfo?.isCpCar2 == true -> {
                                        SVGADynamicEntity(context).apply {
                                            val customizeContent = userInfo?.cpCar2CustomizeContent
                                            // The two avatars and the nickname and ID blocks below
                                            // are all gated on cpCar2CustomizeContent.
                                            if (customizeContent != null && customizeContent.contains("1")) {
                                                // Digit "1" in cpCar2CustomizeContent enables the
                                                // two image slots. A null avatar becomes an empty
                                                // string rather than skipping the slot.
                                                setDynamicImage(userInfo?.avatar ?: "", "touxiang1")
                                                setDynamicImage(userInfo?.cpCar2Avatar ?: "", "touxiang2")
                                            }

                                            // orEmpty makes a null content string match nothing,
                                            // so no nickname slots are filled. Digit "2" enables
                                            // the two nickname texts and "3" the two number texts;
                                            // for example, "13" fills the images and numbers but
                                            // no nicknames.
                                            if (customizeContent.orEmpty().contains("2")) {
                                                val svgaTextParams = SvgaTextParams()
                                                svgaTextParams.text = userInfo?.nick ?: ""
                                                svgaTextParams.textColor = context.getColor(android.R.color.white)
                                                svgaTextParams.textSize = 12f
                                                z("nicheng1", svgaTextParams)

                                                val svgaTextParams1 = SvgaTextParams()
                                                svgaTextParams1.text = userInfo?.cpCar2Nick ?: ""
                                                svgaTextParams1.textColor = context.getColor(android.R.color.white)
                                                svgaTextParams1.textSize = 12f
                                                z("nicheng2", svgaTextParams1)
                                            }

                                            if (customizeContent.orEmpty().contains("3")) {
                                                val svgaTextParams = SvgaTextParams()
                                                svgaTextParams.text = userInfo?.selnerexNo.toString()
                                                svgaTextParams.textColor = context.getColor(android.R.color.white)
                                                svgaTextParams.textSize = 12f
                                                z("LCID1", svgaTextParams)

                                                val svgaTextParams1 = SvgaTextParams()
                                                svgaTextParams1.text = userInfo?.cpCar2SelnerexNo.toString()
                                                svgaTextParams1.textColor = context.getColor(android.R.color.white)
                                                svgaTextParams1.textSize = 12f
                                                z("LCID2", svgaTextParams1)
                                            }
                                        }
                                    }
                                    // Here uiModel.localPath is tested for the same digits, "1"
                                    // image, "2" nickname and "3" number, with single-slot keys
                                    // instead of the paired ones.
                                    uiModel.playing && loginUserInfo != null -> {
                                            SVGADynamicEntity(context).apply {
                                            val localPath = uiModel.localPath

                                                localPath?.let {
                                                    if (it.contains("1")) {
                                                        setDynamicImage(loginUserInfo.avatar, "touxiang")
                                                    }
                                                }

                                                localPath?.let {
                                                    if (it.contains("2")) {
                                                        val svgaTextParams = SvgaTextParams()
                                                        svgaTextParams.text = loginUserInfo.nick
                                                        svgaTextParams.textColor =
                                                            DrawableUtils.getColor(context.resources, R.color.white)
                                                        svgaTextParams.textSize = 12f
                                                        z("nicheng", svgaTextParams)
                                                    }
                                                }

                                                localPath?.let {
                                                    if (it.contains("3")) {
                                                        val svgaTextParams = SvgaTextParams()
                                                        svgaTextParams.text = loginUserInfo.selnerexNo.toString()
                                                        svgaTextParams.textColor =
                                                            DrawableUtils.getColor(context.resources, R.color.white)
                                                        svgaTextParams.textSize = 12f
                                                        z("LCID", svgaTextParams)
                                                    }
                                                }
                                            }
                                    }
                                    else -> null
                                }

                                // A null entity gives a drawable with no replacements.
                                val drawable = SVGADrawable(videoItem, entity)

                            // 设置布局尺寸
                                if (uiModel.autoplay && videoItem.videoSize.width > 0 && videoItem.videoSize.height > 0) {
                                    // Height is screenWidth * videoWidth / videoHeight, capped at
                                    // the screen height. For a 1080 screen and a 750x1334 video:
                                    // 1080*750/1334 is about 607.2, so 607 after toInt. Skipped
                                    // unless autoplay is set and both sizes are positive.
                                    val layoutParams = LayoutParams(
                                        ScreenUtil.getScreenWidth(),
                                        Math.min(
                                            (ScreenUtil.getScreenWidth() * videoItem.videoSize.width / videoItem.videoSize.height).toInt(),
                                            ScreenUtil.getScreenHeight()
                                        )
                                    ).apply {
                                        gravity = Gravity.BOTTOM
                                    }
                                    imageView.layoutParams = layoutParams
                            }

                            // 播放
                            imageView.loops = if (uiModel.looping) 1 else -1
                            // Playback starts only after the view is confirmed usable, so a dialog
                            // closed during parsing never starts it.
                            imageView.setImageDrawable(drawable)
                            imageView.startAnimation()
                        }

                        override fun onError() {
                        }
                    })
                }
            }
        }
    }

    /**
     * zip.svga和音频信息加载完成
     */
        private fun onZipped(cacheDir: File, pair: Pair<VoicePlayer.DownloadProgressModel, SVGAVideoEntity>) {
            // 在主线程中处理UI显示
            Handler(Looper.getMainLooper()).post {
                // The zip result arrives on an io thread, and view and drawable work must run on
                // the main thread.
                showZippedEffect(pair, cacheDir)
            }
        }
        
        /**
         * 显示zip特效内容
         */
        private fun showZippedEffect(pair: Pair<VoicePlayer.DownloadProgressModel, SVGAVideoEntity>, cacheDir: File) {
            // 安全检查SVGAImageView是否可用且Dialog可见
            if (!canShowInView(svgaImageView)) return

            // 设置布局尺寸
            if (uiModel.autoplay && pair.second.videoSize.width > 0 && pair.second.videoSize.height > 0) {
                // Same sizing rule as in the direct SVGA path. It only applies with autoplay and
                // positive video dimensions.
                svgaImageView?.layoutParams = LayoutParams(
                    ScreenUtil.getScreenWidth(),
                    Math.min(
                        (ScreenUtil.getScreenWidth() * pair.second.videoSize.width / pair.second.videoSize.height).toInt(),
                        ScreenUtil.getScreenHeight()
                    )
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            }

            // 播放SVGA视频
            val drawable = SVGADrawable(pair.second, null)
            // No dynamic entity is used here, so the voice path never fills avatar or text slots.
            svgaImageView?.apply {
                loops = if (uiModel.looping) 1 else -1
                setImageDrawable(drawable)
                startAnimation()
            }

            // 播放语音
            VoicePlayer.instance.play(
                VoiceModel(
                    id = System.currentTimeMillis(),
                    url = null,
                    uri = Uri.fromFile(cacheDir),
                    voiceConfig = VoiceConfig.Companion.create(true)
                )
            )
        }
        
        /**
         * Shared error sink for the zip subscription. It only logs.
         */
        private fun ignoreError(throwable: Throwable) {
            LogUtil.e("PreviewEffectsDialog", "Error loading effect", throwable)
        }

    private fun playAnimFile(loginUserInfo: UserInfo?, cacheFile: File) {
            // The resource fetcher is installed only for a playing logged-in user or a cpCar2
            // userInfo. Otherwise the file plays with its own frames.
            if ((loginUserInfo != null && uiModel.playing)
                || (userInfo?.isCpCar2 == true)
            ) {
                // 实现IFetchResource接口动态修改替换资源
                animView?.setFetchResource(object : IFetchResource {
                    //在动画播放需要用到图片资源时会回调该接口
                    // result 需要执行结果回调，返回当前Resource需要播放的Bitmap，返回null不显示正常播放
                    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                        // The Glide submit().get() calls block until the bitmap loads. Any
                        // exception they throw is caught below and reported as null, so that slot
                        // keeps its original content.
                        try {
                            // For cpCar2 content containing "1", the method always answers and
                            // returns here: touxiang1 gives the avatar, touxiang2 the partner
                            // avatar, and other tags null. Without "1", it falls through to the
                            // single-tag check.
                            if (userInfo?.isCpCar2 == true) {
                                userInfo?.cpCar2CustomizeContent?.let {
                                    if (it.contains("1")) {
                                        if (resource.tag == "touxiang1") {
                                            result(Glide.with(context).asBitmap().load(userInfo!!.avatar).submit().get())
                                            return
                                        } else if (resource.tag == "touxiang2") {
                                            result(Glide.with(context).asBitmap().load(userInfo!!.cpCar2Avatar).submit().get())
                                            return
                                        } else {
                                            result(null)
                                        }
                                        return
                                    }
                                }
                            }

                            // Only the touxiang tag with "1" in localPath gets the logged-in
                            // user's avatar. Every other tag ends at result(null).
                            if (resource.tag == "touxiang") {
                                uiModel.localPath?.let {
                                    if (it.contains("1")) {
                                        result(
                                            Glide.with(context).asBitmap().load(loginUserInfo!!.avatar).submit()
                                                .get()
                                        )
                                        return
                                    }
                                }
                            }
                            result(null)
                        } catch (e: Exception) {
                            // Replies null after logging, so the player never waits on a fetch
                            // that failed.
                            e.printStackTrace()
                            result.invoke(null)
                        }
                    }

                    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                        try {
                            // In the cpCar2 path, the "3" check runs after the "2" check and can
                            // overwrite text. For example, content "23" with tag LCID1 gives null
                            // from the nickname block, then the number string.
                            var text: String?
                            if (userInfo?.isCpCar2 == true) {
                                text = userInfo?.cpCar2CustomizeContent?.let {
                                    if (it.contains("2")) {
                                        if (resource.tag == "nicheng1") {
                                            userInfo!!.nick
                                        } else if (resource.tag == "nicheng2") {
                                            userInfo!!.cpCar2Nick
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }

                                userInfo?.cpCar2CustomizeContent?.let {
                                    if (it.contains("3")) {
                                        if (resource.tag == "LCID1") {
                                            text = userInfo!!.selnerexNo.toString()
                                        } else if (resource.tag == "LCID2") {
                                            text = userInfo!!.cpCar2SelnerexNo
                                        }
                                    }
                                }
                                // The cpCar2 path always answers and returns here, even with null
                                // text, so the logged-in user branch is never reached for cpCar2
                                // users.
                                result.invoke(text)
                                return
                            } else {
                                // nicheng needs "2" and LCID needs "3" in localPath. Any other tag
                                // or digit gives null.
                                text = if (resource.tag == "nicheng" && uiModel.localPath?.contains("2") == true) {
                                    loginUserInfo!!.nick
                                } else {
                                    if (resource.tag == "LCID" && uiModel.localPath?.contains("3") == true) {
                                        loginUserInfo!!.selnerexNo.toString()
                                    } else {
                                        null
                                    }
                                }
                            }
                            result.invoke(text)
                        } catch (e: Exception) {
                            result(null)
                        }
                    }

                    override fun releaseResource(resources: List<Resource>) {
                    }
                })
            }

            // Starts even when no fetcher was set. animView is null unless type is 2, in which
            // case this does nothing.
            animView?.startPlay(cacheFile)
        }
        
        /**
         * 安全地关闭Dialog
         */
        private fun dismissSafely() {
            // Exceptions from dismiss() are logged rather than thrown, so callbacks from the
            // players can call this at any time.
            try {
                if (canDismissSafely()) {
                    dismiss()
                } else {
                    LogUtil.d("PreviewEffectsDialog", "Cannot safely dismiss dialog, skipping")
                }
            } catch (e: Exception) {
                // 捕获异常，避免应用崩溃
                LogUtil.e("PreviewEffectsDialog", "Error dismissing dialog", e)
            }
        }

        override fun onBackPressed() {
            // Marks the close as user-requested before the default handling, so a completion
            // callback during teardown doesn't dismiss again.
            dismissRequested = true
            super.onBackPressed()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The player view has to exist before the loaders below run, because they reach it
            // through nullable fields.
            if (uiModel.type == 2) {
                animView = createAnimView()
            } else {
                svgaImageView = createCaltaDor()
            }
            // Transparent, full-window background, so only the effect shows over the screen
            // underneath.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // Dispatches on the same type that chose the view. Types other than 0, 1 and 2 get a
            // view but load nothing.
            when (uiModel.type) {
                0 -> {
                    // Type 0 loads uiModel.url as a plain image into the SVGA view at 58dp by
                    // 58dp.
                    ImageLoadUtils.loadImage(context, uiModel.url, ResizeMode.FILL, ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(), svgaImageView)
                }
                1 -> {
                    // 直接加载zip文件用于播放效果
                    loadAndPlayEffect()
                }
                // The logged-in user is read once here and passed on. playAnimFile keeps reading
                // userInfo live.
                2 -> {
            // 直接加载 MP4 文件用于播放效果
                    val loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                // Runs off the main thread. VAPUtil.getCacheFile hands the cached file to
                // playAnimFile through its callback.
                lifecycleScope.launch(Dispatchers.IO) {
                        val url = uiModel.url
                        VAPUtil.getCacheFile(url, { playAnimFile(loginUserInfo, it) })
                }
                }
            }
        }


        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            LogUtil.d("PreviewEffectsDialog", "onDetachedFromWindow")
            // Stops any voice started by showZippedEffect.
            VoicePlayer.instance.stopPlayback()
            // Cancels a pending voice+SVGA load, so onZipped can't post playback to a detached
            // view.
            disposables.clear()
            // Drops the finish callback first, so stopping the animation can't trigger another
            // dismiss. The view's drawable and animation are then released.
            svgaImageView?.run {
                callback = null
                stopAnimation(true)
                setImageDrawable(null)
                clearAnimation()
            }
            // Stops the AnimView if this dialog was of type 2.
            animView?.stopPlay()
    }
    }
