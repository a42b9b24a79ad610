/*
 * Draws a preview barrage: a one-line text bubble along the bottom, a square avatar over its left
 * end and a small nickname tag above. onMeasure sizes every child as a fraction of a base height,
 * which is the exact height spec or else 66 dp. onLayout places the children by fractions of the
 * resulting measured height, so the two methods must change together. setData fills the avatar and
 * nickname from the cached login user. It then loads the bubble background off the main thread,
 * from a disk cache or a download, and applies it only while its URL is still the latest
 * requested.
 */
package com.pelridor.selnerex.ui.homepartyroom.barrage

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.Md5Util
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import java.io.File
import java.io.FileInputStream
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewBarrageItemView(context: Context) : ScalableViewGroup(context) {
    companion object

    val barrage: AppCompatTextView
    val avatar: AppCompatImageView
    val nickname: AppCompatTextView
    /**
     * Latest URL passed to setData. Each background load compares against it on the main thread
     * and drops its bitmap if a newer call has replaced it, so an older, slower load cannot
     * overwrite a newer background.
     */
    private var currentPicUrl: String? = null

    /**
     * Children are added bubble first, so the avatar and nickname draw on top of it.
     */
    init {
        barrage = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setMaxLines(1)
            setGravity(Gravity.CENTER)
            setTextSize(12f)

            // The 60 dp left padding keeps the text clear of the avatar drawn over the bubble's
            // left end; the right padding is 50 raw pixels, not dp.
            setPadding(getDp(60), 0, 50, 0)
            setText("Nice to meet you.")
            setTextColor(context.getColor(R.color.white))
            addView(this)
        }

        avatar = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.shape_ededed_round)
            addView(this)
        }

        nickname = AppCompatTextView(context).apply {
            layoutParams =
                ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            setBackgroundResource(R.drawable.shape_barrage_nickname2_bg)

            setMaxLines(1)
            setTextSize(5f)
            setTextColor(context.getColor(R.color.white))
            setPadding(
                getDp(8),
                0,
                getDp(5),
                0
            )
            setGravity(Gravity.CENTER)
            addView(this)
        }
    }

    /**
     * With the measured height of 69 from onMeasure (f = 66), the bubble's top is 69 - 43 = 26.
     * The 45 px avatar goes to x 8 and y 69 - 45 - 5 = 19, so it rises above the bubble. The
     * nickname goes to x 53 and y 5, matching the 53 px reserved in the measured width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        avatar.layout(
            (measuredHeight * 0.1212f).toInt(),
            measuredHeight - avatar.measuredHeight - (measuredHeight * 0.0757f).toInt()
        )
        barrage.layout(0, measuredHeight - barrage.measuredHeight)
        nickname.layout((measuredHeight * 0.772f).toInt(), (measuredHeight*0.0757f).toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Base height f is the spec size only when the parent fixes it exactly; AT_MOST and
        // UNSPECIFIED both fall back to 66 dp.
        val h = getDp(66)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            h
        }
        val f = height.toFloat()

        // Children get fixed heights of 0.666, 0.696 and 0.409 × f and widths capped at the
        // incoming width size; the avatar is square.
        barrage.measure(
            toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            toExactlyMeasureSpec((0.666f * f).toInt())
        )
        val avatarWH = (0.696f * f).toInt()
        avatar.measure(
            toExactlyMeasureSpec(avatarWH),
            toExactlyMeasureSpec(avatarWH)
        )
        nickname.measure(
            toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            toExactlyMeasureSpec((0.409f * f).toInt())
        )
        // Height is barrage plus nickname, 1.075 × f: with f = 66 that is 43 + 26 = 69. Width also
        // reserves 0.772 × that height (53 px) to the left of the nickname.
        setMeasuredDimension(
            max(barrage.measuredWidth, nickname.measuredWidth+((barrage.measuredHeight + nickname.measuredHeight) *0.772f).toInt()),
            barrage.measuredHeight + nickname.measuredHeight
        )
    }

    fun setData(picUrl: String) {
        // Without a cached login user the call returns before touching any view or currentPicUrl,
        // so the previous content stays.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo ?: return
        ImageLoadUtils.loadAvatar(context, userInfo.avatar, avatar, true)
        nickname.text = userInfo.nick
        // Use the cached background image if present, otherwise download it first
        currentPicUrl = picUrl
        CoroutineScope(Dispatchers.IO).launch {
            val cacheFile =
                File(context.applicationContext.cacheDir.absoluteFile.toString() + File.separator + "barrage")
            cacheFile.mkdirs()
            // The cache name is the MD5 of the URL plus .9.png, so each URL maps to one file and
            // repeat calls skip the download.
            val fileCache = File(cacheFile.absoluteFile, Md5Util.md5(picUrl) + ".9.png")
            if (fileCache.exists()) {
                FileInputStream(fileCache).use { fis ->
                    val bitmap = BitmapFactory.decodeStream(fis)
                    if (bitmap != null) {
                        // The nine-patch chunk is read on the IO thread; when it is missing or
                        // invalid, the bitmap becomes a plain stretched BitmapDrawable instead.
                        val bian = bitmap.ninePatchChunk
                        withContext(Dispatchers.Main) {
                            if (currentPicUrl != picUrl) return@withContext
                            if (bian != null && NinePatch.isNinePatchChunk(bian)) {
                                val ninePatch = NinePatchDrawable(
                                    resources,
                                    bitmap, bian, Rect(), null
                                )
                                barrage.background = ninePatch
                            } else {
                                LogUtil.i("PreviewBarrageItemView","isNinePatchChunk $picUrl")
                                barrage.background = BitmapDrawable(context.resources, bitmap)
                            }
                        }
                    } else {
                        LogUtil.i("PreviewBarrageItemView","load barrage background error $picUrl")
                    }
                }
            } else {
                // The download writes to a .temp path and renames it to the cache name on success,
                // so the exists check above only sees finished files; the success path then
                // decodes and applies the file as the cache branch does.
                DownloadManager.download(
                    picUrl,
                    fileCache.absolutePath + ".temp",
                    { file: String, path: String ->
                        File(path).renameTo(fileCache)
                        FileInputStream(fileCache).use { fis ->
                            val bitmap = BitmapFactory.decodeStream(fis)
                            if (bitmap != null) {
                                val bian = bitmap.ninePatchChunk
                                withContext(Dispatchers.Main) {
                                    if (currentPicUrl != picUrl) return@withContext
                                    if (bian != null && NinePatch.isNinePatchChunk(bian)) {
                                        val ninePatch = NinePatchDrawable(
                                            resources,
                                            bitmap, bian, Rect(), null
                                        )
                                        barrage.background = ninePatch
                                    } else {
                                        barrage.background =
                                            BitmapDrawable(context.resources, bitmap)
                                    }
                                }
                            } else {
                                LogUtil.i("PreviewBarrageItemView","load barrage background error $picUrl")
                            }
                        }
                    },
                    { file: String, error: String ->
                        LogUtil.w("PreviewBarrageItemView","download error: $file $error")
                    },
                    { file: String, progress: Float ->
                    }
                )
            }

        }

    }
}
