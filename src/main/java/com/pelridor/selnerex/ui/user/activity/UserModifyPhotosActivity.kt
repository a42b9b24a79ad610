/*
 * Shows a user's photo album in a sortable grid and lets the owner reorder, add and delete photos.
 * initData loads the server list into photos, and refreshPhotoList copies it into the grid and
 * rebuilds photoIdList in the same order. Dragging in the grid rewrites photoIdList and sets
 * hasChanges, and leaving edit mode sends the ids as one comma-joined string. Adding runs from the
 * picker or camera, then an OSS upload, then the onUploadPhoto event, then requestAddPhoto, and
 * finally onRequestAddPhoto reloads the list. Deleting stores the grid position, calls
 * requestDeletePhoto, and onRequestDeletePhoto removes that grid item; each step shows a progress
 * dialog that the result events dismiss.
 */
package com.pelridor.selnerex.ui.user.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.compress.LubanCompressFileEngine
import app.image2.GlideImageLoader
import loader.ImageLoaderHolder
import app.room.RoomView
import com.blankj.utilcode.util.SizeUtils
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.takephoto.app.BaseTakePhotoActivity
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.selnerex.ui.user.widget.BGASortableNinePhotoLayout
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo
import java.io.File

@CreatePresenter(MePresenter::class)
class UserModifyPhotosActivity : BaseTakePhotoActivity<RoomView, MePresenter>(), RoomView, BGASortableNinePhotoLayout.Delegate, OnResultCallbackListener<LocalMedia> {
    /**
     * Read from the "USER_ID" extra and stays 0 when the extra is absent; it decides both whose
     * photos are loaded and whether editing is offered.
     */
    private var userId: Long = 0
    /**
     * Set by onPhotosReordered and cleared by onRoomRefresh, so a sort is submitted only when the
     * order was dragged since the last refresh.
     */
    private var hasChanges = false
    private lateinit var bga: BGASortableNinePhotoLayout

    private lateinit var tvEdit: TextView
    private lateinit var tvShowHint: TextView
    /**
     * Grid positions map to this list with an offset of one: position 1 is photos[0] in both
     * onPhotoClick and onDeletePhotoClick.
     */
    private var photos = mutableListOf<UserPhoto>()
    //删除的position
    private var delPhotoPosition = -1
    //图片的id集合，根据顺序变换就可以排序
    private val photoIdList = arrayListOf<Long>()

    /**
     * userId must be read before initViews, because initViews uses it in isMySelf to decide
     * whether the edit button appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_photos_modify)
        intent?.let {
            userId = it.getLongExtra("USER_ID", 0L)
        }
        initViews()
        initData()
    }

    private fun initViews() {
        initTitleBar(getString(R.string.album))

        bga = findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos)
        bga.setItemCornerRadius(SizeUtils.dp2px(5f))
        bga.setDelegate(this)

        tvEdit = findViewById<TextView>(R.id.tv_edit)
        tvShowHint = findViewById<TextView>(R.id.tv_show_hint)
        // Only the owner gets the edit toggle, so for other users the grid stays read-only and the
        // sort can never be submitted.
        tvEdit.visibility = if (mvpPresenter.isMySelf(userId)) View.VISIBLE else View.GONE
        tvEdit.setOnClickListener {
            // Each tap flips edit mode; the hint and the button text follow the new state, and the
            // sort is sent only on the tap that leaves editing.
            bga.setEditable(!bga.isEditable())
            tvShowHint.visibility = if (bga.isEditable()) View.VISIBLE else View.GONE
            tvEdit.text = getString(if (bga.isEditable()) R.string.complete else R.string.edit)
            //退出编辑模式且顺序有变化时提交排序
            if (!bga.isEditable() && hasChanges) {
                submitPhotoSort()
            }
        }

        // Sets a Glide loader on the shared ImageLoaderHolder, which applies beyond this screen.
        ImageLoaderHolder.setImageLoader(GlideImageLoader())
    }

    private fun refreshPhotoList(list: List<UserPhoto>?) {

        try {
            // A null list returns without touching the grid. A non-null one is copied into a new
            // ArrayList, so the grid holds its own list, separate from photos.
            val refreshList :  ArrayList<UserPhoto> = list?.let { ArrayList<UserPhoto>(it) } ?:return
            photoIdList.clear()
            refreshList.forEach {
                photoIdList.add(it.pid)
            }
            // Exceptions thrown while the grid is filled are shown as a toast and logged instead
            // of being thrown on.
            bga.setData(refreshList, true)
        } catch (e: Exception) {
            ToastUtils2.showShort(e.localizedMessage)
            LogUtil.e(e.localizedMessage)
        }
    }


    private fun initData() {
        // The first load appends to photos without clearing it, so this runs once from onCreate;
        // later reloads clear photos first.
        UserService.shared.userGetUserPhoto(userId).subscribeAndObserve({ privatePhoto ->
            photos.addAll(privatePhoto)
            refreshPhotoList(photos)
        }, {
            ToastUtils2.showShort(it.localizedMessage)
        }).addTo(mCompositeDisposable)
    }

    /**
     * 提交处理的图片id的顺序字符串
     */
    private fun submitPhotoSort() {
        // An empty id list sends nothing and shows no dialog.
        if (photoIdList.isNotEmpty()) {
            dialogManager?.showProgressDialog()
            val photoIds = StringBuilder()
            // Every id gets a trailing comma and the last one is then removed, so [12, 7, 30]
            // becomes "12,7,30".
            photoIdList.forEach { photoIds.append(it).append(",")}
            photoIds.deleteCharAt(photoIds.length - 1)
            mvpPresenter.updateUserInfo(photoIds.toString())
        }
    }

    override fun onRoomRefresh() {
        // Resetting the flag means the next exit from edit mode resubmits only after another drag.
        hasChanges = false
    }

    //From BaseTakePhotoActivity
    override fun onTakeFail(result: TakePhotoResult?, message: String?) {
        toast(message)
    }

    override fun onTakeSuccess(result: TakePhotoResult?) {
        // A null result only shows a failure toast. Otherwise the compressed image is uploaded,
        // and the flow continues in onUploadPhoto.
        if (result != null) {
            dialogManager?.showProgressDialog()
            CoreManager.getCore(IAliCloudOssFileCore::class.java).uploadPhoto(File(result.image.compressPath))
        } else {
            toast(getString(R.string.room_operate_fail))
        }
    }

    //From BGASortableNinePhotoLayout.Delegate
    override fun onPhotoClick(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UserPhoto?,
        models: ArrayList<UserPhoto>?
    ) {
        // Taps reported with position -1, or made while nothing is loaded, are ignored.
        if (position == -1 || ListUtils.isListEmpty(photos)) {
            return
        }
        val photoList = ArrayList(photos)
        view?.run {
            // The same name is passed to makeSceneTransitionAnimation, so the tapped view becomes
            // the shared element of the transition.
            transitionName = "photo_recyclerView"
        }
        startActivity(
            ShowPhotoActivity.newIntent(
                this@UserModifyPhotosActivity,
                position - 1, photoList
            ),
            ActivityOptions.makeSceneTransitionAnimation(
                this@UserModifyPhotosActivity,
                view,
                "photo_recyclerView"
            ).toBundle()
        )
    }

    override fun onPhotosReordered(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<UserPhoto>?
    ) {
        // The ids are rebuilt from the grid's current order, skipping entries with pid 0 or below.
        // For pids [5, 0, 9] this gives [5, 9]. The flag is set even if the drag restores the old
        // order.
        if (models != null && models.isNotEmpty()) {
            photoIdList.clear()
            models.forEach {
                if (it.pid <= 0) {
                    return@forEach
                }
                photoIdList.add(it.pid)
            }
            hasChanges = true
        }
    }

    override fun onAddPhotoClick(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<UserPhoto>?
    ) {
        // The limit of 50 is checked against the loaded list. The picker returns one image
        // compressed by the Luban engine straight to onResult.
        if (photos.size >= 50) {
            toast(getString(R.string.pic_upload_max_count))
        } else {
            PictureSelector.create(this@UserModifyPhotosActivity)
                .openGallery(SelectMimeType.ofImage())
                .configure(
                    mvpPresenter.getCurrentUserId()
                )
                .setCompressEngine(LubanCompressFileEngine())
                .isPreviewImage(true).isOriginalSkipCompress(false).isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE).setMaxSelectNum(1)
                .forResult(this@UserModifyPhotosActivity)
        }
    }


    //From BGASortableNinePhotoLayout.Delegate
    override fun onDeletePhotoClick(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UserPhoto?,
        models: ArrayList<UserPhoto>?
    ) {
        // The index used is position - 1. With 3 photos, position 3 deletes photos[2], while
        // position 0 gives getOrNull(-1), which is null and shows the failure toast.
        if (position != -1 && ListUtils.isNotEmpty(photos) && photos.size >= position) {
            val bean = photos.getOrNull(position - 1)
            if (bean != null) {
                dialogManager?.showProgressDialog()
                CoreManager.getCore(IUserCore::class.java).requestDeletePhoto(bean.pid)
                // The grid position, not the list index, is kept, because onRequestDeletePhoto
                // passes it to bga.removeItem.
                delPhotoPosition = position
            } else {
                toast(getString(R.string.room_operate_fail))
            }
        }
    }
    //From OnResultCallbackListener
    override fun onCancel() {
    }

    //From IFileCoreClient
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhoto(path: String?) {
        // The uploaded path is registered as a new photo. The progress dialog stays open until
        // onRequestAddPhoto or onRequestAddPhotoFaith dismisses it.
        val userCore = CoreManager.getCore(IUserCore::class.java)
        userCore.requestAddPhoto(path)
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhotoFail() {
        toast(getString(R.string.operate_failed_check_net))
        dialogManager?.dismissDialog()
    }

    //From IUserClient
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestDeletePhotoFaith(message: String?) {
        // A failed delete leaves delPhotoPosition at its stored value and only closes the dialog.
        toast(getString(R.string.upload_failed))
        dialogManager?.dismissDialog()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestAddPhotoFaith(message: String?) {
        toast(getString(R.string.operate_failed_check_net))
        dialogManager?.dismissDialog()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestAddPhoto() {
        // After an add, the full list is fetched again and broadcast to other IUserClient
        // listeners as onCurrentUserPrivatePhotoUpdate. Both photos and the grid are then
        // replaced, which also rebuilds photoIdList.
        UserService.shared.userGetUserPhoto(userId).subscribeAndObserve({ privatePhoto ->
            CoreManager.notifyClients(
                IUserClient::class.java, "onCurrentUserPrivatePhotoUpdate", privatePhoto
            )
            photos.clear()
            photos.addAll(privatePhoto)
            refreshPhotoList(privatePhoto)
        }, {
            ToastUtils2.showShort(it.localizedMessage)
        }, {
            // The dialog is closed in the third callback, not in the success one.
            dialogManager?.dismissDialog()
        }).addTo(mCompositeDisposable)

    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestDeletePhoto() {
        // After a delete, photos is replaced from the server, but the grid is changed by removing
        // one item instead of by reloading it.
        UserService.shared.userGetUserPhoto(userId).subscribeAndObserve({ privatePhoto ->
            CoreManager.notifyClients(
                IUserClient::class.java, "onCurrentUserPrivatePhotoUpdate", privatePhoto
            )
            photos.clear()
            photos.addAll(privatePhoto)
            // With no stored position, the grid is left as is and the dialog waits for the third
            // callback.
            if (delPhotoPosition == -1) return@subscribeAndObserve
            bga.removeItem(delPhotoPosition)
            dialogManager?.dismissDialog()
        }, {
            ToastUtils2.showShort(it.localizedMessage)
        }, {
            dialogManager?.dismissDialog()
        }).addTo(mCompositeDisposable)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first picked item is used. A file missing on disk shows an error and uploads
        // nothing.
        if (!result.isNullOrEmpty() && result.firstOrNull() != null) {
            val file = File(result.first().realPath)
            if (!file.exists()) {
                toast(R.string.avatar_error)
                return
            }
            dialogManager?.showProgressDialog()
            // The upload result arrives through onUploadPhoto or onUploadPhotoFail.
            CoreManager.getCore(IAliCloudOssFileCore::class.java).uploadPhoto(file)

        } else {
            toast(R.string.data_error)
        }
    }

    companion object {
        /**
         * Writes userId under the "USER_ID" key that onCreate reads.
         */
        fun start(context: Context, userId: Long) {
            val starter = Intent(context, UserModifyPhotosActivity::class.java).apply {
                putExtra("USER_ID", userId)
            }
            context.startActivity(starter)
        }
    }
}
