/*
 * A selectable card view for one barrage style. It shows a rounded background with either a
 * centered title (when carId is -1) or a frame image above a scrolling label that reads as an
 * expiry time or as not owned. bingTo sets colours, visibility and a greyscale filter right away.
 * It then loads picUrl on an IO coroutine, from a cache file or through DownloadManager, and
 * applies the bitmap on the main thread. onMeasure sizes every child from bgView, and onLayout
 * positions each child relative to bgView.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.Md5Util
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.user.CommodityInfo

import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputBarrageItem(context: Context) : ScalableViewGroup(context) {

    companion object

    private val bgView: View
    private val frameView: View
    private val expireView: AppCompatTextView
    private val titleView: AppCompatTextView
    /**
     * Each bingTo call increments this, and its async image load keeps that value. The bitmap is
     * applied only if no later bind happened, so a reused item never shows an earlier bean's
     * frame.
     */
    private var bindToken = 0

    init {
        // bgView is the reference for all other children, and its width plus margins becomes the
        // item's width in onMeasure.
        bgView = View(context).also {
            val layoutParams = ScalableLayoutParams(102.dp, 58.dp)
            layoutParams.leftMargin = 4.dp
            layoutParams.topMargin = 10.dp
            layoutParams.rightMargin = 4.dp
            it.layoutParams = layoutParams
            addView(it)
        }

        // The title is hidden by default and shown only for the carId -1 entry. onMeasure fits it
        // to bgView's exact width and at most bgView's height.
        titleView = AppCompatTextView(context).also {
            val layoutParams = ScalableLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.layoutParams = layoutParams
            it.text = context.getString(R.string.barrage_common_barrage)
            it.textSize = 12F
            it.setPadding(4.dp, 0, 4.dp, 0)
            it.visibility = View.GONE
            it.gravity = Gravity.CENTER
            it.maxLines = 2
            addView(it)
        }

        // Its topMargin is applied from bgView.top in onLayout rather than from this view's top,
        // so the frame sits 8.dp inside bgView.
        frameView = View(context).also {
            val layoutParams = ScalableLayoutParams(85.dp, 23.dp)
            layoutParams.topMargin = 8.dp
            it.layoutParams = layoutParams
            addView(it)
        }

        // A marquee only scrolls on a single-line, selected TextView, which is why isSelected is
        // set. A repeat limit of -1 makes it scroll forever.
        expireView = AppCompatTextView(context).also {
            val layoutParams = ScalableLayoutParams(88.dp, 18.dp)
            layoutParams.bottomMargin = 4.dp
            it.layoutParams = layoutParams
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.textSize = 9F
            it.gravity = Gravity.CENTER
            it.isSingleLine = true
            it.marqueeRepeatLimit = -1
            it.isSelected = true
            addView(it)
        }

    }

    /**
     * bgView must be laid out first, because the other children read its top and bottom after that
     * call. Gone children are skipped.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var layoutParams = bgView.layoutParams as? MarginLayoutParams
        layout(bgView, layoutParams?.marginStart ?: 0, layoutParams?.topMargin ?: 0)
        if (titleView.isVisible) {
            layout(titleView, alignCenterX(titleView, bgView), alignCenterY(titleView, bgView))
        }
        if (frameView.isVisible) {
            layout(frameView, alignCenterX(frameView, bgView), bgView.top + ((frameView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
        }
        if (expireView.isVisible) {
            // This bottom-aligns the label inside bgView: its bottom edge ends bottomMargin above
            // bgView.bottom.
            layout(
                    expireView,
                    alignCenterX(expireView, bgView),
                    bgView.bottom - expireView.measuredHeight - ((expireView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
    }

    @SuppressLint("ResourceAsColor")
    fun bingTo(bean: CommodityInfo, carId: Int) {
        // The token is taken before the early return, so even a title-only bind invalidates any
        // load still pending from an earlier bean.
        val token = ++bindToken
        // This is the highlighted state for the currently selected carId.
        if (bean.carId == carId) {
            bgView.setBackgroundResource(R.drawable.shape_3bf1a8_2abba3_round_10)
            titleView.setTextColor(context.getColor(R.color.color_white))
        } else {
            bgView.setBackgroundResource(R.drawable.shape_f0f0f0_round_10)
            titleView.setTextColor(context.getColor(R.color.color_333333))
        }
        // The title-only entry returns before the image step. frameView keeps its old background
        // but stays hidden.
        if (bean.carId == -1) {
            titleView.visibility = View.VISIBLE
            expireView.visibility = View.GONE
            frameView.visibility = View.GONE
            return
        } else {
            titleView.visibility = View.GONE
            frameView.visibility = View.VISIBLE
            expireView.visibility = View.VISIBLE
            // Owned means isPurse is 1 or 2 with a positive countdown. Both conditions are needed,
            // or the card falls to the greyed "not owned" branch.
            if ((bean.isPurse == 1 || bean.isPurse == 2) && bean.countdown > 0) {  // 拥有  显示过期时间
                expireView.text = context.getString(R.string.barrage_expire, formatExpiredTime(bean.expiredTime))
                if (bean.carId == carId) {
                    expireView.setTextColor(context.getColor(R.color.white))
                } else {
                    expireView.setTextColor(context.getColor(R.color.color_666666))
                }
                // Dropping the layer type discards the greyscale paint that an earlier "not owned"
                // bind may have set.
                frameView.setLayerType(View.LAYER_TYPE_NONE, null)
                frameView.background?.colorFilter = null
                frameView.foreground?.colorFilter = null
            } else {  // 未拥有  灰色显示
                expireView.setTextColor(context.getColor(R.color.color_666666))
                expireView.text = context.getString(R.string.barrage_not_owned)
                // Saturation 0 turns colour into grey. Because the filter sits on a hardware layer
                // paint, it also covers any background assigned later by the async load.
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0F)
                val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
                frameView.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply {
                    setColorFilter(colorMatrixColorFilter)
                })
            }
        }
        val url = bean.picUrl
        // A null or empty url clears the frame, so a reused item doesn't keep the previous image.
        if (url?.isNotEmpty() == true) {
            CoroutineScope(Dispatchers.IO).launch {
                val path = context.applicationContext.cacheDir.absoluteFile.toString() + File.separator + "barrage"
                File(path).mkdirs()
                val absolutePath = File(path).absoluteFile
                // The file name is the MD5 of the url, so every bind with the same url reuses one
                // cached file.
                val name = Md5Util.md5(bean.picUrl)
                val file = File(absolutePath, name)
                if (!file.exists()) {
                    // The download writes to a .temp file and is renamed only on success. An
                    // interrupted download therefore never satisfies the exists() check above.
                    DownloadManager.download(bean.picUrl!!,
                            file.absolutePath + ".temp",
                            { callTag, path ->
                                File(path).renameTo(file)
                                FileInputStream(file).use {
                                    BitmapFactory.decodeStream(it)?.let { bitmap ->
                                        val chunk = bitmap.ninePatchChunk
                                        withContext(Dispatchers.Main) {
                                            // This is checked on the main thread just before
                                            // assigning, so a bind that happened during download
                                            // or decode wins.
                                            if (token != bindToken) return@withContext
                                            // A bitmap with a valid nine-patch chunk becomes a
                                            // stretchable NinePatchDrawable. Any other bitmap is
                                            // drawn as a plain BitmapDrawable.
                                            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                                frameView.background = NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
                                            } else {
                                                frameView.background = BitmapDrawable(context.resources, bitmap)
                                            }
                                        }
                                    }
                                            ?: LogUtil.i("InputBarrageItem", "load barrage background error ${bean.picUrl}")
                                }
                            },
                            { callTag, exception ->
                                LogUtil.w("InputBarrageItem", "download error: $callTag $exception")
                            },
                            { callTag, progress ->

                            })
                } else {
                    // Cache hit: this decodes the stored file directly, following the same token
                    // and nine-patch rules as the download path.
                    FileInputStream(file).use {
                        BitmapFactory.decodeStream(it)?.let { bitmap ->
                            val chunk = bitmap.ninePatchChunk
                            withContext(Dispatchers.Main) {
                                if (token != bindToken) return@withContext
                                if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                    frameView.background = NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
                                } else {
                                    LogUtil.i("InputBarrageItem", "isNinePatchChunk ${bean.picUrl}")
                                    frameView.background = BitmapDrawable(context.resources, bitmap)
                                }
                            }
                        }
                                ?: LogUtil.i("InputBarrageItem", "load barrage background error ${bean.picUrl}")
                    }
                }
            }
        } else {
            frameView.background = null
        }
    }

    /**
     * The time is read as epoch milliseconds and formatted in the device's default time zone and
     * locale.
     */
    private fun formatExpiredTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
    }

    /**
     * The item's width is bgView plus its margins, and its height is whatever size the parent's
     * spec gives.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(bgView)
        autoMeasure(frameView)
        autoMeasure(expireView)
        // The title is measured only after bgView, since it takes bgView's measured width exactly
        // and at most its height.
        titleView.measure(bgView.measuredWidth.toExactlyMeasureSpec(), bgView.measuredHeight.toAtMostMeasureSpec())
        setMeasuredDimension(bgView.getMeasuredWidthWithMargin(), View.MeasureSpec.getSize(heightMeasureSpec))
    }

}
