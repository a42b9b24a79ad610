/*
 * Hosts a DanmakuView that fills the layout, set 5 dp below the top, and feeds it one barrage
 * entry per call. The danmaku context wires in BubbleDrawer for drawing and DanmakuRecycler for
 * release, and the view starts from an empty parser. BarrageCallback starts playback once
 * preparing is done. addDanmakuShowTextAndImage loads the avatar on an IO coroutine, puts it as an
 * image span ahead of the text and adds the danmaku. Window attach and detach, plus the activity
 * lifecycle when the context is an AppCompatActivity, resume, pause and release the view.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.isRtlLayout
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.utils.ImageUtil
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.loader.IllegalDataException
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

class HotHeadBarrageView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet),
        DefaultLifecycleObserver {

    /**
     * Each new danmaku reads this value and increments it. When the field holds Integer.MAX_VALUE,
     * the getter resets it to 0, so userId++ hands out 0 and stores 1 instead of overflowing.
     */
    var userId: Int = 0
        get() {
            if (field >= Integer.MAX_VALUE) {
                field = 0
            }
            return field
        }

    /**
     * Null until the first add. It is cancelled on detach and rebuilt by the next add.
     */
    private var scope: CoroutineScope? = null

    val danmakuView: DanmakuView = DanmakuView(context)

    private val eventListener = DanmakuRecycler()

    /**
     * Built from a null stream, so this is an EmptyDanmakuParser and the view starts with no
     * danmakus.
     */
    private val parser: BaseDanmakuParser = createParser(null)

    /**
     * Only one key is set, chosen by isRtlLayout(), with the value 2. The map is passed to
     * setMaximumLines below.
     */
    private val typeMap: HashMap<Int, Int> = HashMap<Int, Int>().apply {
        if (isRtlLayout()) put(5, 2)
        else put(7, 2)
    }
    private val visibilityMap: HashMap<Int, Boolean> = HashMap<Int, Boolean>().apply {
        if (isRtlLayout()) put(1, true)
        else put(6, true)
        put(5, true)
    }
    /**
     * Properties initialize in declaration order, so eventListener, typeMap and visibilityMap must
     * stay above this; otherwise null would be passed in.
     */
    private val danmakuContext = DanmakuContext.create()
        .setDanmakuStyle(2, 3f)
        .n(ScreenUtil2.dp8Px.toFloat())
        .setDuplicateMergingEnabled(false)
        .setScrollSpeedFactor(1.8f)
        .setScaleTextSize(1.2f)
        .setCacheStuffer(BubbleDrawer(context), eventListener)
        .setMaximumLines(typeMap)
        .preventOverlapping(visibilityMap)

    private val callback = BarrageCallback(this)

    private val clickListener = HotHeadBarrageListener(this)

    /**
     * Runs after all property initializers. prepare() leads to BarrageCallback.prepared(), which
     * starts playback. The lifecycle observer is added only when the context is an
     * AppCompatActivity; otherwise only the window attach and detach hooks apply.
     */
    init {
        addView(danmakuView, LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            setMargins(0, ScreenUtil2.dp5Px, 0, 0)
        })
        danmakuView.apply {
            setOnDanmakuClickListener(clickListener)
            setCallback(callback)
            prepare(parser, danmakuContext)
            showFPS(false)
            enableDanmakuDrawingCache(true)
        }
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        danmakuView.resume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        danmakuView.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears all danmakus and cancels the scope before pausing. An add after reattaching finds
        // the inactive scope and creates a new one.
        danmakuView.removeAllDanmakus(true)
        scope?.cancel()
        danmakuView.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        danmakuView.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        danmakuView.removeAllDanmakus(true)
        // Releases both the view and the parser after clearing. This runs only through the
        // activity lifecycle observer.
        danmakuView.release()
        parser.release()
    }

    private class EmptyDanmakuParser : BaseDanmakuParser() {

        override fun parse(): Danmakus = Danmakus()
    }

    private fun createParser(stream: InputStream?): BaseDanmakuParser {
        if (stream == null) return EmptyDanmakuParser()
        // A stream is loaded with the library's bili loader. IllegalDataException is only printed,
        // and a TaskItem is still built from whatever dataSource the loader holds.
        val loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI)
        try {
            loader.load(stream)
        } catch (e: IllegalDataException) {
            e.printStackTrace()
        }
        return TaskItem().apply { load(loader.dataSource) }
    }

    fun addDanmakuShowTextAndImage(uiModel: HotHeadBarrageDanmakuUIModel) {
        // Entries are dropped while the view is paused, for example after onStop or detach.
        if (danmakuView.isPaused()) return
        if (scope?.isActive != true) {
            scope?.cancel()
            scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
        }
        danmakuContext.apply {
            val danmaku: BaseDanmaku = mDanmakuFactory.createDanmaku(1)
            danmaku.priority = 0
            danmaku.isLive = uiModel.isLive
            // The time is set 1200 ahead of the view's current time, in the units getCurrentTime()
            // uses.
            danmaku.setTime(danmakuView.getCurrentTime() + 1200)
            danmaku.userId = userId++
            danmaku.tag = uiModel.roomUid
            danmaku.textSize = resources.getDimension(R.dimen.font_xsmall)
            danmaku.textColor = DrawableUtils.getColor(resources, R.color.colorDanmakuText)

            // The danmaku fields are set on the calling thread, but the text and addDanmaku are
            // set here after the avatar load. If anything fails, the error is logged and the entry
            // is never added.
            scope?.launch {
                val avatar = uiModel.avatar
                try {
                    val screen = ScreenUtil2

                    // submit().get() blocks this IO thread until Glide returns the avatar at
                    // dp18Px square. ic_no_avatar is the placeholder.
                    val bitmapDrawable = GlideApp.with(context)
                            .load(ResizeMode.FIXED.apply {
                                width = screen.dp18Px
                                height = screen.dp18Px
                            }.getUrl(avatar))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.ic_no_avatar)
                            .apply(RequestOptions().override(screen.dp18Px, screen.dp18Px))
                            .submit()
                            .get()
                    val originalBitmap = bitmapDrawable.toBitmap()

                    // With the dp18Px override, the width is normally small. Anything wider than
                    // 256 px is logged and the entry is dropped.
                    if (originalBitmap.width > 256) {
                        LogUtil.e("originalBitmap too large, originalBitmap.width: " + originalBitmap.width)
                        return@launch
                    }

                    // A null from toRoundBitmap throws here and is caught by the Exception handler
                    // below, so the entry is skipped.
                    val roundBitmap = ImageUtil.toRoundBitmap(originalBitmap)!!
                    val bitmapImageDrawable: Drawable = BitmapDrawable(context.resources, roundBitmap)
                    // These bounds set the span's width and line height in
                    // DanmakuImageSpan.getSize.
                    bitmapImageDrawable.setBounds(0, 0, screen.dp18Px, screen.dp18Px)
                    val content = buildTextWithImage(bitmapImageDrawable, uiModel.content.toList().joinToString(""))
                    danmaku.text = content
                    danmakuView.addDanmaku(danmaku)
                } catch (e: MalformedURLException) {
                    LogUtil.e(e.localizedMessage)
                } catch (e: IOException) {
                    LogUtil.e(e.localizedMessage)
                } catch (e: Exception) {
                    LogUtil.e(e.localizedMessage)
                }
            }
        }
    }

    /**
     * The six placeholder characters "bitmap" are covered by the image span, so the avatar shows
     * in their place, and the text follows. If setSpan throws, the error is reported and plain
     * "bitmap" plus the text is returned.
     */
    private fun buildTextWithImage(drawable: Drawable, text: String): SpannableStringBuilder {
        val imgSpan = DanmakuImageSpan(drawable)
        return SpannableStringBuilder("bitmap").apply {
            try {
                setSpan(imgSpan, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                CrashReport.postCatchedException(Throwable("MoonUtil catch failed: " + e.localizedMessage))
            }
            append(text)
        }
    }
}
