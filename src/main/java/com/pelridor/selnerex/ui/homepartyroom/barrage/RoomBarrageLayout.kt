/*
 * Scrolls user messages from right to left across two fixed rows and queues any that arrive while
 * both rows are taken. enqueueBarrage picks a free row or queues the message. showBarrage builds a
 * BarrageItemView, binds it and adds it. The item starts its own animation once attached, and it
 * removes itself when the animation ends. Partway through the scroll, onNext hands its row to the
 * next queued message, or frees the row if the queue is empty. Messages with an image URL get a
 * background that is downloaded and cached on disk.
 */
package com.pelridor.selnerex.ui.homepartyroom.barrage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ImageSizes
import com.pelridor.selnerex.utils.Md5Util
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the scrolling items. Each item moves by its own translation animation, so this layout only
 * sets each item's starting x and its row.
 */
class RoomBarrageLayout(context: Context, attr: AttributeSet) : ScalableViewGroup(context, attr) {

    companion object {
        const val MAX_ROWS = 8
    }

    /**
     * Equality uses the four constructor fields. rowType is left out of equals and hashCode, so
     * the same message compares equal whichever row it is given.
     */
    class BarrageMessage(
        val content: String,
        var imageUrl: String?,
        val userAvatar: String,
        val userName: String
    ) {

        // 1 = top row, 2 = bottom row
        var rowType = 1

        override fun toString(): String {
            return "Barrage(content=$content, imageUrl=$imageUrl, userAvatar=$userAvatar, userName=$userName)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BarrageMessage) return false

            if (content != other.content) return false
            if (imageUrl != other.imageUrl) return false
            if (userAvatar != other.userAvatar) return false
            if (userName != other.userName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = content.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + userAvatar.hashCode()
            result = 31 * result + userName.hashCode()
            return result
        }

    }

    /**
     * Holds messages that arrived while both rows were busy, oldest first. Once 1000 are waiting,
     * offer returns false and that message is not shown.
     */
    private val pendingBarrages = LinkedBlockingQueue<BarrageMessage>(1000)
    /**
     * These flags are read and written without locking, so enqueueBarrage and the item callbacks
     * must share one thread. showBarrage adds views, which makes that the main thread.
     */
    private var topRowBusy = false
    private var bottomRowBusy = false

    /**
     * Runs once per item, when that item has scrolled far enough to make room. The next queued
     * message takes over the finished item's row, so the busy flag stays true through the whole
     * chain. Only an empty queue clears it.
     */
    private fun showNextPending(barrage: BarrageMessage) {
        val next = pendingBarrages.poll()
        if (next != null) {
            next.rowType = barrage.rowType
            showBarrage(next)
            return
        }

        if (barrage.rowType == 1) topRowBusy = false else bottomRowBusy = false
    }

    private fun showBarrage(barrage: BarrageMessage) {
        if (barrage.rowType == 1) topRowBusy = true else bottomRowBusy = true

        val view = BarrageItemView(context)
        val params = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Row 1 sits getDp(100) from the top and row 2 sits getDp(200) from the top. The parent's
        // onLayout reads this topMargin as the child's y.
        params.topMargin = getDp(if (barrage.rowType == 1) 100 else 200)
        view.layoutParams = params

        view.bind(barrage)
        // Adding the view leads to onAttachedToWindow, which starts the scroll.
        addView(view)

        // Once this barrage has scrolled far enough, the row is handed to the next pending one
        view.onNext = {
            showNextPending(barrage)
        }
    }

    /**
     * Tries the top row first, then the bottom row, and queues only when both are busy. A queued
     * message later appears in whichever row frees up first.
     */
    fun enqueueBarrage(content: String, imageUrl: String?, userAvatar: String, userName: String) {

        val barrage = BarrageMessage(content, imageUrl, userAvatar, userName)

        if (topRowBusy) {
            if (bottomRowBusy) {
                pendingBarrages.offer(barrage)
            } else {
                barrage.rowType = 2
                showBarrage(barrage)
            }
        } else {
            barrage.rowType = 1
            showBarrage(barrage)
        }

    }

    /**
     * One scrolling item: an avatar, a nickname tab, and either a plain text or a bubble with a
     * downloaded background. It animates itself from attach and detaches itself at the end.
     */
    class BarrageItemView(context: Context) : ScalableViewGroup(context) {

        private val bubbleText: AppCompatTextView
        private val plainText: AppCompatTextView

        fun getBarrage(): AppCompatTextView {
            return bubbleText
        }

        val avatar: AppCompatImageView
        val nickname: AppCompatTextView

        /**
         * Set by the owning layout. checkScrollEnd fires it at most once, and it is cleared on
         * removal.
         */
        var onNext: (() -> Unit)? = null

        init {

            plainText = AppCompatTextView(context)
            val textParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getDp(30)
            )
            textParams.marginStart = getDp(15)
            plainText.layoutParams = textParams
            plainText.setBackgroundResource(R.drawable.shape_barrage_bg_default)
            plainText.maxLines = 1
            plainText.gravity = Gravity.CENTER
            plainText.textSize = 12f
            // The avatar is laid out so it overlaps this text's left end, so the 42 start padding
            // keeps the words clear of it.
            plainText.setPadding(getDp(42), 0, getDp(16), 0)
            plainText.setTextColor(context.getColor(R.color.white))
            addView(plainText)

            bubbleText = AppCompatTextView(context)
            val textParams2 = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getDp(44)
            )
            bubbleText.layoutParams = textParams2
            bubbleText.maxLines = 1
            bubbleText.gravity = Gravity.CENTER
            bubbleText.textSize = 12f
            // In the bubble layout the avatar is drawn over the bubble's left end, so the 60 start
            // padding keeps the text to the right of it.
            bubbleText.setPadding(getDp(60), 0, getDp(25), 0)
            bubbleText.setTextColor(context.getColor(R.color.white))
            addView(bubbleText)

            avatar = AppCompatImageView(context)
            val avatarParams = ScalableLayoutParams(getDp(46), getDp(46))
            avatarParams.bottomMargin = getDp(5)
            avatarParams.leftMargin = getDp(8)
            avatar.layoutParams = avatarParams
            avatar.setBackgroundResource(R.drawable.shape_ededed_round)
            addView(avatar)

            nickname = AppCompatTextView(context)
            val nameParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
            // This margin only affects the width, through getMeasuredWidthWithMargin in onMeasure.
            // onLayout places the nickname at avatar.right.
            nameParams.marginStart = getDp(50)
            nickname.layoutParams = nameParams
            nickname.setBackgroundResource(R.drawable.shape_barrage_nickname_bg)
            nickname.maxLines = 1
            nickname.textSize = 10f
            nickname.setTextColor(context.getColor(R.color.white))
            nickname.setPadding(getDp(8), 0, getDp(8), 0)
            nickname.gravity = Gravity.CENTER
            addView(nickname)
        }


        /**
         * Parent onLayout puts the item just past the right edge. Moving it by screenWidth plus
         * its own width carries it fully off the left side when the parent is as wide as the
         * screen. The duration is fixed, so wider items move faster. For example, with a 1080 px
         * screen and a 600 px item, it travels 1680 px in 8 s, which is 210 px/s.
         */
        private fun startScroll() {
            animate()
                .translationX(-ImageSizes.screenWidth - measuredWidth.toFloat())
                .setInterpolator(LinearInterpolator())
                .setUpdateListener { animator -> checkScrollEnd(animator) }
                .setDuration(8000)
                .withEndAction { removeFromParent() }
                .start()
        }

        /**
         * Fires once the item's right edge has moved getDp(32) left of the parent's right edge,
         * which leaves that gap before the next item enters. For example, with a width of 300 and
         * getDp(32) returning 96, it fires on the first frame where translationX is below -396.
         * Nulling onNext after the call stops later frames from firing it again.
         */
        private fun checkScrollEnd(animator: ValueAnimator) {
            if (translationX < -(measuredWidth + getDp(32))) {
                onNext?.invoke()
                onNext = null
            }
        }

        /**
         * Casts parent to ViewGroup, so the item must still be attached when the end action runs.
         */
        private fun removeFromParent() {
            (parent as ViewGroup).removeView(this@BarrageItemView)
            onNext = null
        }

        /**
         * Shows the bubble when imageUrl is non-empty and the plain text otherwise. The other view
         * is set to GONE, and onMeasure and onLayout use that to pick their branch. The bubble has
         * no background until the download completes.
         */
        fun bind(barrage: BarrageMessage) {
            ImageLoadUtils.loadAvatar(context, barrage.userAvatar, avatar, true)

            nickname.text = barrage.userName

            val bgUrl = barrage.imageUrl
            if (!bgUrl.isNullOrEmpty()) {
                bubbleText.text = barrage.content
                bubbleText.visibility = VISIBLE
                plainText.visibility = GONE
                loadBarrageBackground(bgUrl, barrage)
            } else {
                plainText.text = barrage.content
                plainText.visibility = VISIBLE
                bubbleText.visibility = GONE
            }
        }

        /**
         * Caches the image by the MD5 of its URL under cacheDir/barrage, so later items with the
         * same URL reuse one file instead of downloading again.
         */
        private fun loadBarrageBackground(bgUrl: String, barrage: BarrageMessage) {
            CoroutineScope(Dispatchers.IO).launch {
                val imageCacheDir = File(context.applicationContext.cacheDir.absoluteFile.toString() + File.separator + "barrage")
                imageCacheDir.mkdirs()

                val imageFile = File(imageCacheDir.absoluteFile, Md5Util.md5(bgUrl) + ".9.png")

                if (imageFile.exists()) {
                    showBarrageFile(imageFile, barrage)
                    return@launch
                }

                // Download to a temporary file first, then move it into the cache
                DownloadManager.download(bgUrl, imageFile.absolutePath + ".temp", { path, filePath ->
                    val tmpImageFile = File(filePath)
                    // Downloading to a .temp path first means an interrupted download never leaves
                    // a partial file under the cached name, which the exists() check above would
                    // accept.
                    tmpImageFile.renameTo(imageFile)

                    showBarrageFile(imageFile, barrage)
                }, { url, message ->
                    LogUtil.w("RoomBarrageLayout", "download error: $url $message")
                }, { _, _ -> })
            }
        }

        /**
         * Decodes on the caller's IO thread and switches to Main only to set the background, since
         * views must be touched there. A file that fails to decode is only logged, and the bubble
         * keeps its current background.
         */
        private suspend fun showBarrageFile(
            imageFile: File,
            barrage: BarrageMessage
        ) {
            FileInputStream(imageFile).use {
                val originalBitmap = BitmapFactory.decodeStream(it)
                if (originalBitmap != null) {
                    // BitmapFactory returns null here when the PNG holds no compiled nine-patch
                    // data, even if the file name ends in .9.png.
                    val ninePatchChunk = originalBitmap.getNinePatchChunk()

                    withContext(Dispatchers.Main) {
                        setBarrageBackground(ninePatchChunk, originalBitmap, barrage)
                    }
                } else {
                    LogUtil.i("RoomBarrageLayout", "load barrage background error ${barrage.imageUrl}")
                }
            }
        }

        /**
         * The empty Rect gives the drawable no padding of its own, so bubbleText keeps the padding
         * set in init. Without a valid chunk, the whole image is stretched to the bubble's size.
         */
        private fun setBarrageBackground(ninePatchChunk: ByteArray?, originalBitmap: Bitmap, barrage: BarrageMessage) {
            if (ninePatchChunk != null && NinePatch.isNinePatchChunk(ninePatchChunk)) {
                bubbleText.background = NinePatchDrawable(resources, originalBitmap, ninePatchChunk, Rect(), null)
            } else {
                LogUtil.i("RoomBarrageLayout", "No NinePatchChunk ${barrage.imageUrl}")
                bubbleText.background = BitmapDrawable(context.resources, originalBitmap)
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Posting delays the scroll until after layout, so startScroll reads a measured width
            // when it computes the target translation.
            post {
                startScroll()
            }
        }

        /**
         * The bubble branch lifts the avatar by its bottom margin over the bubble's left end and
         * puts the nickname to its right at getDp(5). The plain branch bottom-aligns the avatar
         * and the text, starts the text getDp(15) past avatar.left, and sets the nickname directly
         * above the text.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            bubbleText.layout(0, measuredHeight - bubbleText.measuredHeight)

            if (isVisible(bubbleText)) {
                avatar.layout(avatar.marginStart, measuredHeight - getMeasuredHeightWithMargin(avatar))
                nickname.layout(avatar.right, getDp(5))
                bubbleText.layout(0, measuredHeight - bubbleText.measuredHeight)
            }

            if (isVisible(plainText)) {
                avatar.layout(avatar.marginStart, measuredHeight - avatar.measuredHeight)
                plainText.layout(avatar.left + plainText.marginStart, avatar.bottom - plainText.measuredHeight)
                nickname.layout(avatar.right, plainText.top - nickname.measuredHeight)
            }

        }

        /**
         * Each text is measured at its natural width and at the fixed height from its layout
         * params. In getDp units, the bubble case is 44 + 26 = 70 tall and the plain case is 30 +
         * 26 = 56 tall. Both are enough for the 46 avatar.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            autoMeasure(avatar)
            bubbleText.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                toExactlyMeasureSpec(bubbleText.layoutParams.height)
            )

            plainText.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                toExactlyMeasureSpec(plainText.layoutParams.height)
            )
            nickname.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                toExactlyMeasureSpec(nickname.layoutParams.height)
            )

            if (isVisible(bubbleText)) {
                setMeasuredDimension(
                    maxOf(bubbleText.measuredWidth, getMeasuredWidthWithMargin(nickname)),
                    bubbleText.measuredHeight + nickname.measuredHeight
                )
            } else {
                // avatar.marginStart is added because plainText is laid out from avatar.left
                // rather than from 0.
                setMeasuredDimension(
                    maxOf(
                        getMeasuredWidthWithMargin(plainText) + avatar.marginStart,
                        getMeasuredWidthWithMargin(nickname)
                    ),
                    plainText.measuredHeight + nickname.measuredHeight
                )
            }
        }
    }


    /**
     * Puts every child at x = measuredWidth, just beyond the right edge, and at its row's
     * topMargin. Motion comes only from translationX, so a relayout does not reset an item's
     * progress.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.layout(measuredWidth, (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        }
    }

    /**
     * The widths measured here are what each item later uses for its scroll distance and its
     * hand-off threshold.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            autoMeasure(getChildAt(i))
        }
    }

}
