/*
 * Shows the current room cover in a zoomable photo view and lets a room owner replace it. The
 * right toolbar button opens a single-image gallery picker. onResult crops the picked file into a
 * temp file. onTakeSuccess uploads the compressed result through the cloud file core. The onUpload
 * and onUploadFail core events then either pass the returned avatar string to the presenter or
 * report failure. When the onRoomLocked view callback receives a RoomInfo, it redraws the cover,
 * copies the avatar fields into the shared room data and notifies room clients.
 */
package com.pelridor.selnerex.ui.roomavatar

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.preview.photo.PhotoView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.crop.compress.CompressConfig
import com.pelridor.selnerex.ui.roomchangepw.RoomSettingPresenter
import com.pelridor.selnerex.ui.takephoto.app.BaseTakePhotoActivity
import com.pelridor.selnerex.ui.takephoto.model.CropOptions
import com.pelridor.selnerex.ui.takephoto.model.TException
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.util.file.TempFileUtils
import app.compress.LubanCompressFileEngine
import ralvirio.RoomInfoView
import java.io.File

/**
 * Room avatar preview and upload.
 */
@CreatePresenter(RoomSettingPresenter::class)
class RoomAvatarActivity : BaseTakePhotoActivity<RoomInfoView, RoomSettingPresenter>(), RoomInfoView,
    OnResultCallbackListener<LocalMedia> {

    /**
     * Launches with no extras; the screen reads everything it shows from the presenter and
     * AvRoomDataManager.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomAvatarActivity::class.java))
        }
    }

    private lateinit var toolBar: AppToolBar
    private lateinit var ivCover: PhotoView
    /**
     * Tracks the state the toolbar is sliding toward. It starts false because the toolbar is laid
     * out visible, and toggleToolBar flips it on every tap.
     */
    private var toolBarHidden = false

    /**
     * bindViews must run before the other two calls, because both read the lateinit views and
     * would throw if the views were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_avatar)
        bindViews()
        showCurrentCover()
        setupListeners()
    }

    override fun blackStatusBar(): Boolean {
        return false
    }

    private fun bindViews() {
        toolBar = findViewById(R.id.toolbar)
        ivCover = findViewById(R.id.iv_cover)
    }

    /**
     * Draws the cover as a 58dp square with FILL. If the presenter or its currentRoomInfo is null,
     * the elvis branch shows a toast instead and the view stays empty.
     */
    private fun showCurrentCover() {
        mvpPresenter?.currentRoomInfo?.apply {
            ImageLoadUtils.loadImage(
                this@RoomAvatarActivity,
                roomCoverAvatar,
                ResizeMode.FILL,
                ScreenUtil2.dp58Px,
                ScreenUtil2.dp58Px,
                ivCover
            )
        } ?: toast("roomInfo is Empty!")
    }

    private fun setupListeners() {
        toolBar.setOnLeftImgBtnClickListener {
            finish()
        }
        toolBar.setOnRightImgBtnClickListener {
            openImagePicker()
        }
        // Owner status is read once, at creation. Non-owners never see the upload button, so
        // openImagePicker is reachable only by owners.
        AvRoomDataManager.get().isRoomOwner().let {
            toolBar.setRightImageBtnVisibility(if (it) View.VISIBLE else View.GONE)
        }
        ivCover.setOnViewTapListener { view, x, y ->
            toggleToolBar()
        }
    }

    /**
     * Slides the toolbar up by its own measured height, or back to 0. With a 150px toolbar it
     * moves to translationY -150, fully above its top edge. The flag flips at once, so a tap
     * during an animation reverses it from its current position.
     */
    private fun toggleToolBar() {
        if (toolBarHidden) {
            toolBar.animate().translationY(0F)
        } else {
            toolBar.animate().translationY(-toolBar.measuredHeight.toFloat())
        }
        toolBarHidden = !toolBarHidden
    }

    /**
     * Closing the picker without a choice leaves the screen unchanged.
     */
    override fun onCancel() = Unit

    /**
     * Only the first item is used, which matches the SINGLE selection mode. An empty list toasts
     * data_error, and a realPath that does not exist on disk toasts avatar_error.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.takeIf { it.isNotEmpty() }?.also { list ->
            File(list.first().realPath).takeIf { it.exists() }?.also { file ->
                takeController.setCompressConfig(CompressConfig.CompressConfigBuilder().build(), true)
                // The millisecond timestamp gives each crop its own output file, so repeated picks
                // do not reuse the same name.
                val cacheFile = TempFileUtils.getTempFile(
                    this@RoomAvatarActivity,
                    "picture_${System.currentTimeMillis()}.jpg"
                ).also {
                    // The parent directory must exist before the crop writes its output there.
                    if (it.parentFile == null || !it.parentFile!!.exists()) {
                        it.parentFile?.mkdirs()
                    }
                }
                try {
                    // The crop result comes back through the base class, and onTakeSuccess handles
                    // it. A TException thrown while starting the crop only shows a save-failure
                    // toast.
                    takeController.cropWithSource(
                        Uri.fromFile(file),
                        Uri.fromFile(cacheFile),
                        CropOptions.CropOptionsBuilder().setWithOwnCrop(true).build()
                    )
                } catch (e: TException) {
                    ToastUtils2.showShortRes(R.string.picture_save_fail)
                }
            } ?: kotlin.run {
                // Not Exists
                toast(R.string.avatar_error)
            }
        } ?: kotlin.run {
            toast(R.string.data_error)
        }
    }

    /**
     * Proceeds only when the result, its image and a non-empty compressPath are all present.
     * Otherwise it toasts and nothing is uploaded.
     */
    override fun onTakeSuccess(result: TakePhotoResult?) {
        val d = result
        (if (d != null && d.image != null && StringUtils3.isNotEmpty(d.image.compressPath)) d else null)
            ?.also {
                // The progress dialog stays up until an upload event arrives. onUploadFail
                // dismisses it.
                dialogManager?.showProgressDialog()
                CoreManager.getCore(IAliCloudOssFileCore::class.java)
                    ?.upload(File(it.image.compressPath))
            } ?: kotlin.run {
            toast("Picture is Error, please try again!")
        }
    }

    /**
     * Receives the uploaded avatar string from the file core, records a click statistic, then asks
     * the presenter to save it as the room avatar.
     */
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUpload(roomAvatar: String) {
        StatisticManager.get().onEvent("click_upload_room_avatar")
        mvpPresenter.updateRoomAvatar(roomAvatar)
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadFail() {
        toast(R.string.upload_failed)
        dialogManager?.dismissDialog()
    }

    /**
     * Configures the picker for images only, single selection, direct return and Luban
     * compression. The results come back to this activity's onResult and onCancel. The !! throws
     * if the presenter is null.
     */
    private fun openImagePicker() {
        PictureSelector.create(this@RoomAvatarActivity)
            .openGallery(SelectMimeType.ofImage())
            .configure(mvpPresenter!!.currentUserId)
            .setCompressEngine(LubanCompressFileEngine())
            .isPreviewImage(true)
            .isOriginalSkipCompress(false)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(this)
    }

    /**
     * Redraws the cover from the returned room's roomCoverAvatar. It then copies avatar, avatarGif
     * and avatarGifOpen into the shared current room, so readers of AvRoomDataManager see the new
     * values before clients are notified.
     */
    override fun onRoomLocked(roomInfo: RoomInfo) {
        ImageLoadUtils.loadImage(
            this@RoomAvatarActivity,
            roomInfo.roomCoverAvatar,
            ResizeMode.FILL,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            ivCover
        )
        AvRoomDataManager.get().currentRoomInfo?.let {
            it.avatar = roomInfo.avatar
            it.avatarGif = roomInfo.avatarGif
            it.avatarGifOpen = roomInfo.avatarGifOpen
        }
        // 通过 Core 通知房间头像已更新
        CoreManager.notifyClients(IRoomCoreClient::class.java, "onRoomAvatarUpload")
    }
}
