/*
 * Plays an SVGA banner from an already parsed SVGAVideoEntity. Before the animation starts, it
 * puts keyed images and styled texts from uiModel.message into the drawable. A click listener then
 * opens a room or a web page, depending on skipType. If anything in this setup throws, the
 * exception is reported and logged, and whatever setup had finished before that point stays in
 * place. The view clears itself after detaching and calls release when it is detached.
 */
package room.banner

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.util.TypedValue
import android.webkit.URLUtil
import app.banner.ActivitySvgaBannerUIModel
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createStaticLayout
import com.pelridor.xchat_core.utils.release

class RoomSvgaBannerView(context: Context) : SVGAImageView(context) {

    companion object {

    }

    init {
        clearsAfterDetached = true
    }

    fun playSvga(svgaVideoEntity: SVGAVideoEntity, uiModel: ActivitySvgaBannerUIModel) {
        try {
            // 构建动态SVGA
            val drawable = SVGADrawable(svgaVideoEntity, null)
            // FIT_XY stretches the banner to the view's bounds and ignores its aspect ratio.
            scaleType = ScaleType.FIT_XY
            setImageDrawable(drawable)

            // 图片替换
            uiModel.message.replacePic
                .map { it.key to it.value }
                .forEach { (key, url) ->
                    if (URLUtil.isValidUrl(url)) {
                        // Runs only for URLs that URLUtil accepts; other entries are skipped but
                        // still logged below.
                        drawable.scaleType = ScaleType.FIT_XY
                        drawable.dynamicItem?.setDynamicImage(url, key)
                    }
                    LogUtil.d("RoomSvgaActivityBannerView", "replaceMinPic $key, $url")
                }

            // 文字替换
            uiModel.message.replaceText
                .map { it.key to it.value }
                .forEach { (key, value) ->
                    val text = value["t"]
                    // Each text entry is a map in which t holds the text, s the size and c a hex
                    // colour without the hash; a missing t renders as the word null through the
                    // string template below.
                    val size = value["s"]
                    val textColor = value["c"]

                    val textPaint = TextPaint()
                    // A missing or malformed colour keeps the paint's default colour so the
                    // remaining replacements and the click listener still run.
                    runCatching { Color.parseColor("#$textColor") }.getOrNull()?.let { textPaint.color = it }
                    // The size defaults to 10 when s is missing or not numeric, goes through
                    // pxToSp, and applyDimension then turns the result into pixels for the current
                    // display.
                    textPaint.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        ScreenDimens.pxToSp(size?.toFloatOrNull() ?: 10f).toFloat(),
                        resources.displayMetrics,
                    )
                    val layout = createStaticLayout("$text", textPaint)
                    // If createStaticLayout returns null, the key keeps the text baked into the
                    // SVGA.
                    if (layout != null) {
                        drawable.dynamicItem?.setDynamicText(layout, key)
                    }
                    LogUtil.d("RoomSvgaActivityBannerView", "replaceMinText $key, $text")
                }

            // The animation starts only after every replacement is in place.
            startAnimation()
            // skipType is read when the click happens: 2 opens the room for skipUid, 3 opens
            // skipUrl in the web view, and any other value does nothing.
            setOnClickListener {
                val skipType = uiModel.message.skipType

                if (skipType == 1) {}
                if (skipType == 2) {
                    AVRoomActivity.start(context, uiModel.message.skipUid)
                }
                if (skipType == 3) {
                    CommonWebViewActivity.start(context, uiModel.message.skipUrl)
                }
            }
        } catch (e: Exception) {
            // Sends the caught exception to the crash reporter instead of letting it reach the
            // caller.
            CrashReport.postCatchedException(e)
            LogUtil.e("RoomSvgaActivityBannerView", e.localizedMessage)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

}
