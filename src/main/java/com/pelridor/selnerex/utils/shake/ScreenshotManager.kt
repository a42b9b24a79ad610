/*
 * Takes a screenshot of the top activity's window when the device is shaken, stamps a watermark
 * with user id, time, IP, request latency, app version and device id along the bottom, and saves
 * it as a JPEG in the shared image collection. A shake calls onShake, which launches
 * startHandleScreenshot into the shared Default scope. That method runs the room and page checks,
 * then captures the window. On API 26+ it uses PixelCopy, whose callback arrives on the dedicated
 * handler thread and hands off to onPixelCopyFinished. Older versions draw the decor view
 * directly. onAppForeground and stopListening start and stop the shake detector.
 */
package com.pelridor.selnerex.utils.shake

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import api.RoomApi
import com.blankj.utilcode.util.ActivityUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 截图管理
 */
object ScreenshotManager {

    /**
     * Started when the object is initialized, so its looper already exists when createHandler
     * runs. PixelCopy results are delivered on this thread rather than on the main thread.
     */
    private val handlerThread = HandlerThread("screenshot").apply { start() }
    /**
     * The Handler is built on the first getHandler call and reused after that.
     */
    private val handlerLazy = lazy { createHandler() }
    /**
     * This scope is never cancelled, and both onShake and onPixelCopyFinished launch work into it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Built with the application context, so the detector can outlive any activity. Each detected
     * shake runs onShake.
     */
    @SuppressLint("StaticFieldLeak")
    private val shakeDetector = ShakeDetector(BasicConfig.INSTANCE.appContext) {
        onShake()
    }

    /**
     * 在截图上添加水印
     */
    private suspend fun addWatermarkToBitmap(bitmap: Bitmap): Bitmap {
        // These values are pixels returned by dpToPx. One watermark line takes the text size plus
        // the spacing.
        val watermarkTextSize = 10.dpToPx()
        val watermarkLineSpacing = 4.dpToPx()
        // A mutable copy is needed because Canvas can only draw on a mutable bitmap. The caller's
        // bitmap is not drawn on.
        val bitmapWithWatermark = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmapWithWatermark)
        val paint = Paint().apply {
            color = Color.WHITE
            textSize = watermarkTextSize.toFloat()
            alpha = 255
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val defaultParam = CommonParamUtil.getDefaultParam()
        // startTime is read before the IP request, so the latency line reports how long
        // checkClientIp took, measured when the text list is built.
        val startTime = System.currentTimeMillis()
        // This is a blocking network call, which is why the function is suspend and its callers
        // run on Dispatchers.Default. An exception, a failed result or null data all become
        // "unknown", and the watermark is drawn either way.
        val ip = try {
            val reuslt = RoomApi.getInstance().checkClientIp(defaultParam)
            if (reuslt.isSuccess) {
                reuslt.data ?: "unknown"
            } else {
                "unknown"
            }
        } catch (e: Exception) {
            "unknown"
        }
        // Falls back to 0 when the user core or the cached login user is missing.
        val selnerexNo = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo?.selnerexNo ?: 0L
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The time is always printed in GMT+7, whatever the device's time zone is.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+7")
        val watermarkTexts = listOf(
            "LC id: $selnerexNo",
            "Time: ${dateFormat.format(Date(System.currentTimeMillis()))}",
            "IP: $ip",
            "Network latency: ${System.currentTimeMillis() - startTime}ms",
            "Version: ${CommonParamUtil.appVersion}",
            "Device: ${CommonParamUtil.deviceId}"
        )
        val padding = 10.dpToPx()
        val margin = 20.dpToPx()
        val lineHeight = watermarkTextSize + watermarkLineSpacing
        val totalWatermarkHeight = lineHeight * watermarkTexts.size
        val bottomMargin = 10.dpToPx()
        // The band is anchored to the bottom edge. For example, at density 2 the text is 20px with
        // 8px spacing, giving 28px lines. Six lines take 168px, plus 40px of padding and a 20px
        // margin, so bgTop is height minus 228. The grey rect then runs down to the very bottom,
        // covering the margin too.
        val bgTop = bitmap.height - totalWatermarkHeight - padding * 2 - bottomMargin
        val bgPaint = Paint().apply {
            color = Color.GRAY
            // The grey is semi-transparent so the screen content stays visible behind the text.
            alpha = 120
        }
        canvas.drawRect(
            0f, bgTop.toFloat(), bitmap.width.toFloat(), bitmap.height.toFloat(), bgPaint
        )
        // y is the text baseline. With the numbers above, the first line sits at bgTop+34 and each
        // following line moves down 28px.
        var y = bgTop + padding + lineHeight / 2
        for (text in watermarkTexts) {
            canvas.drawText(text, margin.toFloat(), y.toFloat(), paint)
            y += lineHeight
        }
        return bitmapWithWatermark
    }

    /**
     * This path is used only below API 26. It captures whatever the view hierarchy draws, and
     * view.draw is switched to the main thread because views must be drawn there.
     */
    private suspend fun getScreenshot(view: View): Bitmap {
        // 创建Bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        withContext(Dispatchers.Main) {
            // 绘制到Bitmap
            view.draw(canvas)
        }
        return bitmap
    }

    // 通过 PixelCopy 截取窗口内容
    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestPixelCopy(window: Window) {
        val view = window.decorView
        // The capture is skipped silently, with no toast, when the decor view is detached, lacks
        // window focus or has not been laid out.
        if (view.isAttachedToWindow && view.hasWindowFocus() && view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Copies the window surface asynchronously into the bitmap and reports the result
                // code on the screenshot handler thread.
                PixelCopy.request(window, bitmap, { copyResult ->
                    onPixelCopyFinished(bitmap, copyResult)
                }, getHandler())
            }
        }
    }

    private fun onPixelCopyFinished(
        bitmap: Bitmap, copyResult: Int
    ) {
        // The bitmap is watermarked and saved only on success. A failure is just logged, and the
        // user sees nothing.
        if (copyResult == PixelCopy.SUCCESS) {
            // Work moves off the handler thread because watermarking makes a blocking network
            // request.
            scope.launch(Dispatchers.Default) {
                val finalBitmap = addWatermarkToBitmap(bitmap)
                saveBitmapToGallery(BasicConfig.INSTANCE.appContext, finalBitmap)
            }
        } else {
            LogUtil.e("ScreenshotManager", "PixelCopy is Fail")
        }
    }

    private fun createHandler(): Handler = Handler(handlerThread.looper)

    // 保存截图到相册
    suspend fun saveBitmapToGallery(
        context: Context, bitmap: Bitmap, title: String = "lightchat_${System.currentTimeMillis()}.jpg"
    ) {
        var uri: Uri? = null
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, title)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // On API 29+ the image goes into a DCIM subfolder and is flagged pending, which
                // hides it from other apps until it has been written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/lightchat")
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }
            val resolver = context.contentResolver
            // If the insert returns null, a failure toast is shown and the method returns without
            // writing anything.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                withContext(Dispatchers.Main) {
                    ToastUtils2.showLong("The screenshot was Failed")
                }
                return
            }
            resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
            // Clearing the pending flag publishes the image. This has to happen after the output
            // stream is closed by use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            withContext(Dispatchers.Main) {
                // 显示提示
                ToastUtils2.showLong(R.string.screenshot_save_success)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Deletes the partly created entry. Any error from the delete is swallowed by
            // runCatching.
            uri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            withContext(Dispatchers.Main) {
                ToastUtils2.showLong("The screenshot was Failed")
            }
        }
    }

    /**
     * Only checks that the top activity is a live FragmentActivity, then leaves the real work to
     * the coroutine.
     */
    private fun onShake() {
        // 检查当前Activity是否有效
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity == null || !ActivityUtils.isActivityAlive(activity)) {
            return
        }

        // Every exception from the capture flow is silently dropped.
        scope.launch {
            try {
                startHandleScreenshot()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The top activity is fetched again because it may have changed since onShake ran. Here it
     * does not have to be a FragmentActivity.
     */
    private suspend fun startHandleScreenshot() {
        // 当前activity
        val activity = ActivityUtils.getTopActivity() ?: return

        // 视频视频房，需要房主，外层开通，官方可用
        if (activity is AVRoomActivity && AvRoomDataManager.get().isVideoRoom()) {
            // In a video room, capture is allowed only for the room owner or for a user with
            // isOuterTube or isOfficial. Everyone else gets a toast and the method returns.
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null && (AvRoomDataManager.get().isRoomOwner() || userInfo.isOuterTube || userInfo.isOfficial)) {
                // 允许截屏
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils2.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.screenshot_tips_video_room_not_support))
                }
                return
            }
        }

        // 不允许对个人页面进行截屏
        if (activity is UserInfoActivity) {
            // FLAG_SECURE is checked only for UserInfoActivity. Other activities go straight to
            // capture.
            val windowParams = activity.window.attributes
            val isForbidden = (windowParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
            if (isForbidden) {
                withContext(Dispatchers.Main) {
                    ToastUtils2.showLong("Screenshots are not supported")
                }
                return
            }
        }

        // 检查activity是否有效
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        val window = activity.window
        // Adroid 8.0 的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the method returns right away, and watermarking and saving happen later
            // in onPixelCopyFinished.
            requestPixelCopy(window)
            return
        }

        val rootView = window.decorView
        // 检查View是否有效
        if (rootView.width <= 0 || rootView.height <= 0) {
            return
        }

        // The legacy path runs capture, watermark and save in sequence inside this coroutine.
        val bitmap = getScreenshot(rootView)
        // 在截图上添加水印
        val finalBitmap = addWatermarkToBitmap(bitmap)
        saveBitmapToGallery(BasicConfig.INSTANCE.appContext, finalBitmap)
    }

    fun stopListening() {
        stopShakeDetector()
    }

    fun onAppForeground() {
        // Reads the preference off the main thread, defaulting to true when it is unset. This call
        // only ever starts the detector, so turning it off relies on stopListening or
        // stopShakeDetector.
        CoroutineScope(Dispatchers.Default).launch {
            if (MmkvPrefs.get("general_setting_screenshot", true) as Boolean) {
                startShakeDetector()
            }
        }
    }

    fun getHandler() = handlerLazy.value

    fun startShakeDetector() {
        shakeDetector.start()
    }

    fun stopShakeDetector() {
        shakeDetector.stop()
    }
}
