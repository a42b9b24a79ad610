/*
 * Shows one user's private photos in a three-column grid whose first cell is an add-photo entry,
 * and lets the user add photos with the camera or delete them. Adding runs in stages:
 * onTakeSuccess shows a progress dialog and uploads the compressed image through IAliyunFileCore,
 * onUploadPhoto passes the returned URL to IUserCore.requestAddPhoto, and the add callbacks close
 * the dialog. The grid is rebuilt from userInfo, which initData reads through the presenter and
 * which onRequestUserInfo and onCurrentUserInfoUpdate replace when a UserInfo for userId arrives.
 * Because of the leading entry, adapter position p maps to privatePhoto[p - 1].
 */
package com.pelridor.selnerex.ui.user.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.mvp.user.presenter.UserInfoPresenter
import com.pelridor.selnerex.mvp.user.view.UserInfoView
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoListActivity
import com.pelridor.selnerex.ui.takephoto.model.TImage
import com.pelridor.selnerex.ui.takephoto.model.TResult
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.selnerex.ui.user.adapter.UserModifyPhotoAdapter
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.file.IAliyunFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import java.io.File

@CreatePresenter(UserInfoPresenter::class)
class UserModifyPhotoActivity : TakePhotoListActivity<UserModifyPhotoAdapter, UserInfoView, UserInfoPresenter>(),
        UserInfoView {

    /**
     * Latest UserInfo for userId. It stays null until initData or a matching callback sets it, and
     * both click handlers do nothing while it is null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Comes from the "USER_ID" extra and defaults to 0 when the extra is missing. The user-info
     * callbacks accept only data whose uid equals this value.
     */
    private var userId: Long = 0
    /**
     * Flipped by the title-bar Edit action and passed on to the adapter.
     */
    private var deleteMode = false

    override fun readIntentExtras(intent: Intent?) {
        intent?.apply { getLongExtra("USER_ID", 0).let { userId = it } }
    }

    override fun initAdapter(): UserModifyPhotoAdapter = UserModifyPhotoAdapter()

    override fun getTitleResId(): Int = R.string.album
    override fun shouldShowTitle(): Boolean = false
    override fun isDividerEnabled(): Boolean = false

    override fun setListPadding() {
        val padding = DisplayUtils.dip2px(this, 10f)
        // Left and right get 10dp, top gets half of that through integer division, and bottom gets
        // none. For example, 31px gives a top padding of 15px.
        rvList.setPadding(padding, padding / 2, padding, 0)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = CustomGridLayoutManager(this, 3)

    override fun bindAdapterListeners() {
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun setupTitleBar() {
        toolbar.addAction(object : TitleBar.TextAction(getString(R.string.edit)) {
            override fun performAction(view: View) {
                toggleDeleteMode()
            }
        })
    }

    override fun onTakeSuccess(result: TResult?) {
        result?.let {
            dialogManager.showProgressDialog(this)
            val image: TImage = it.image
            // The compressed file is uploaded, not the original image.
            CoreManager.getCore(IAliyunFileCore::class.java).uploadPhoto(File(image.compressPath))
        }
    }

    override fun onTakeFail(result: TResult?, msg: String?) {
        toast(msg)
    }

    override fun initData() {
        // If the presenter returns null, showPhotoList draws nothing and the grid waits for a
        // user-info callback.
        userInfo = mvpPresenter.getUserInfoByUid(userId)
        showPhotoList(userInfo)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position 0 is the add-photo entry, so it is ignored. Position 3 deletes privatePhoto[2].
        // The progress dialog is closed by onRequestDeletePhoto or onRequestDeletePhotoFaith.
        if (position <= 0) return
        userInfo?.apply {
            dialogManager.showProgressDialog(this@UserModifyPhotoActivity)
            privatePhoto[position - 1]?.let { CoreManager.getCore(IUserCore::class.java).requestDeletePhoto(it.pid) }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        userInfo?.apply {
            when (position) {
                0 -> {
                    // Taking a photo is blocked once 50 photos exist. A null list counts as having
                    // none.
                    if (privatePhoto != null && privatePhoto.size >= 50) {
                        toast(getString(R.string.pic_upload_max_count))
                        return
                    }
                    takePhoto()
                }
                else -> {
                    if (ListUtils.isListEmpty(privatePhoto)) return
                    // position - 1 turns the adapter position into the photo index. The viewer
                    // receives a copy of the list.
                    ShowPhotoActivity.start(this@UserModifyPhotoActivity, position - 1, ArrayList(privatePhoto))
                }
            }
        }
    }

    /**
     * The progress dialog from onTakeSuccess stays open while the add request runs.
     */
    @CoreClientCallback(coreClientClass = IFileCoreClient::class)
    fun onUploadPhoto(url: String) = CoreManager.getCore(IUserCore::class.java).requestAddPhoto(url)

    /**
     * Closes the progress dialog opened in onTakeSuccess, because no add request will follow.
     */
    @CoreClientCallback(coreClientClass = IFileCoreClient::class)
    fun onUploadPhotoFail() {
        toast(getString(R.string.operate_failed_check_net))
        dialogManager.dismissDialog()
    }

    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestAddPhoto() = dialogManager.dismissDialog()

    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestAddPhotoFaith(msg: String) {
        toast(getString(R.string.operate_failed_check_net))
        dialogManager.dismissDialog()
    }

    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestDeletePhoto() = dialogManager.dismissDialog()

    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestDeletePhotoFaith(msg: String) {
        toast(getString(R.string.upload_failed))
        dialogManager.dismissDialog()
    }

    /**
     * Data for any other uid is ignored, so updates for other users never replace this grid.
     */
    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo) {
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            showPhotoList(this.userInfo)
        }
    }

    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo) {
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            showPhotoList(this.userInfo)
            dialogManager.dismissDialog()
        }
    }

    private fun showPhotoList(userInfo: UserInfo?) {
        userInfo?.apply {
            // Works on a copy, so inserting the placeholder leaves userInfo.privatePhoto
            // unchanged.
            val photoList: MutableList<UserPhoto?> = ArrayList(privatePhoto)
            // The first cell is the add-photo entry
            photoList.add(0, UserPhoto(-1, ""))
            setListData(photoList)
        }
    }

    private fun toggleDeleteMode() {
        deleteMode = !deleteMode
        mAdapter.setDeleteMode(deleteMode)
    }

}
