/*
 * Shows the image of a chat-room image message full screen, with pinch zoom. start puts the remote
 * URL and a local path in the intent: the attachment's path, or its thumb path when the path is
 * empty. onCreate reads them and stops early with a toast when the URL is empty. Otherwise it
 * decodes the local file on an IO thread through an Rx Single and shows the bitmap on the main
 * thread. A single tap slides the title bar and download bar off screen or back, a downward fling
 * closes the screen, and the download button asks the presenter to put the local file in the
 * album.
 */
package com.pelridor.selnerex.ui.showpreviewimage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.ui.imageview.ImageGestureListener
import com.netease.nim.uikit.common.ui.imageview.MultiTouchZoomableImageView
import com.netease.nim.uikit.common.util.media.BitmapDecoder
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.presenter.FileDownloadPresenter
import com.pelridor.xchat_core.room.view.IFileDownloadView
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Intent key for the remote image URL; in this class the URL only decides whether the screen goes
 * on, and the picture itself is decoded from the local path.
 */
private const val EXTRA_IMAGE_URL = "DOWNLOAD_URL"

/**
 * Intent key for the local file path, filled by start with the attachment path or, when that is
 * empty, the thumb path.
 */
private const val EXTRA_LOCAL_THUMB_PATH = "LOCAL_THUMB_PATH"

@CreatePresenter(FileDownloadPresenter::class)
class ShowPreviewImageActivity : BaseMvpActivity<IFileDownloadView, FileDownloadPresenter>(),
    IFileDownloadView {

    private lateinit var ivContent: MultiTouchZoomableImageView
    private lateinit var flDownload: FrameLayout
    private lateinit var tvDownload: ImageView
    /**
     * Empty defaults let a missing extra become "" rather than null, so later checks only test for
     * emptiness.
     */
    private var downloadUrl: String = ""
    private var localThumbPath: String = ""

    /**
     * Keeps the decode subscription so onDestroy can dispose it if the screen closes before
     * decoding ends; once disposed, the success callback no longer reaches ivContent.
     */
    private var disposable: Disposable? = null
    /**
     * A getter rather than a copy, so it reads titleBar each time and sees the view assigned in
     * onCreate.
     */
    private val mTitleBar get() = titleBar

    /**
     * True while the bars are slid away; false at start because they begin in place.
     */
    private var show = false

    override fun blackStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_IMAGE_URL) ?: ""
            localThumbPath = intent.getStringExtra(EXTRA_LOCAL_THUMB_PATH) ?: ""
        }
        setContentView(R.layout.activity_show_preview_image)
        // This return happens before the lateinit views are bound, so no later step may touch them
        // on this path.
        if (StringUtils.isEmpty(downloadUrl)) {
            toast(getString(R.string.avatar_error))
            return
        }
        titleBar = findViewById(R.id.title_bar)
        flDownload = findViewById(R.id.fl_download)
        ivContent = findViewById(R.id.content_image_view)
        tvDownload = findViewById(R.id.tv_download)
        initTitleBar2()

        // Runs only after ivContent is bound, because the success callback writes the bitmap into
        // it.
        loadImage(localThumbPath)

        ivContent.setImageGestureListener(object : ImageGestureListener {
            override fun onImageGestureFlingDown() {
                finish()
            }

            override fun onImageGestureLongPress() {
                LogUtil.d("ShowPreviewImageActivity", "onImageGestureLongPress")
            }

            override fun onImageGestureSingleTapConfirmed() {
                onSingleTap()
            }

        })

        tvDownload.setOnClickListener {
            mvpPresenter.insertPhotoInAlbum(this, localThumbPath)
        }
        // Same toggle as onSingleTap, applied to plain clicks on the image view.
        ivContent.setOnClickListener {
            show = !show
            if (show) {
                mTitleBar.animate().translationY(-mTitleBar.measuredHeight.toFloat())
                flDownload.animate().translationY(flDownload.measuredHeight.toFloat())
            } else {
                mTitleBar.animate().translationY(0f)
                flDownload.animate().translationY(0f)
            }
        }
    }

    /**
     * Hiding moves the title bar up by its own measured height and the download bar down by its
     * own height, e.g. a 120 px title bar gets translationY -120; showing sets both back to 0,
     * their layout positions.
     */
    private fun onSingleTap() {
        show = !show
        if (show) {
            mTitleBar.animate().translationY(-mTitleBar.measuredHeight.toFloat())
            flDownload.animate().translationY(flDownload.measuredHeight.toFloat())
        } else {
            mTitleBar.animate().translationY(0f)
            flDownload.animate().translationY(0f)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The safe call yields null when nothing was subscribed, so the check is false and dispose
        // is skipped.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }


    /**
     * The back arrow routes to onLeftClickListener; the bar gets a 30% black background with white
     * title text.
     */
    private fun initTitleBar2() {
        mTitleBar.setImmersive(false)
        mTitleBar.setLeftClickListener {
            onLeftClickListener()
        }
        mTitleBar.setLeftImageResource(R.drawable.uilib_arrow_left)
        mTitleBar.setTitle(getString(R.string.picker_image_preview))
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
        mTitleBar.setCommonBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black_transparent_30
            )
        )
    }


    @SuppressLint("CheckResult")
    private fun loadImage(url: String) {
        // The local path is decoded at display size and rotated if needed; an empty path or a null
        // bitmap ends in onError, whose message the error consumer shows as a toast.
        disposable = Single.create<Bitmap> {
            var bmp: Bitmap? = null
            if (StringUtils.isNotEmpty(url)) {
                var image = BitmapDecoder.decodeSampledForDisplay(url)
                image = ImageUtil.rotateBitmapInNeeded(url, image)
                bmp = image
            }
            if (bmp != null) {
                it.onSuccess(bmp)
            } else {
                it.onError(Throwable("Load Image Error, try again later"))
            }

        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(Consumer { bitmap: Bitmap -> ivContent.setImageBitmap(bitmap) },
                Consumer { throwable: Throwable ->
                    toast(throwable.message)
                })

    }

    companion object {
        fun start(context: Context, chatRoomMessage: ChatRoomMessage) {
            val intent = Intent(context, ShowPreviewImageActivity::class.java)
            // The cast throws if the attachment is not an ImageAttachment, so callers must pass
            // image messages only.
            val attachment = chatRoomMessage.attachment as ImageAttachment
            intent.putExtra(EXTRA_IMAGE_URL, attachment.url)
            // Prefers the full local file and falls back to the thumbnail when the path is empty.
            intent.putExtra(
                EXTRA_LOCAL_THUMB_PATH,
                if (StringUtils.isNotEmpty(attachment.path)) attachment.path else attachment.thumbPath
            )
            context.startActivity(intent)
        }
    }

}
