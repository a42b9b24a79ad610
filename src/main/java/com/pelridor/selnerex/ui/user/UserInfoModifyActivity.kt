/*
 * Lets the signed-in user edit their profile: avatar, birthday, nickname, description, country and
 * two display switches. Most edits build a new UserInfo that holds only the current uid and the
 * changed field, and send it through IUserCore.requestUpdateUserInfo. Results come back as
 * CoreEvent callbacks. When the uid matches mUid, these replace mUserInfo and repaint the screen
 * through showUserInfo. An avatar goes from gallery pick to crop to OSS upload, and then to
 * onUpload, which sends the new URL. The two switches call UserService directly and then broadcast
 * onCurrentUserInfoUpdate, which this screen also receives.
 */
package com.pelridor.selnerex.ui.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.databinding.ActivityUserInfoModifyBinding
import app.explore.PreloadListener
import app.loginhelper.countryAbbreviation
import app.room.RoomView
import app.timepicker.DateSelectedListener
import app.timepicker.TimePickerBottomDialog
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.permission.PermissionActivity.PermissionCallback
import com.pelridor.selnerex.ui.crop.compress.CompressConfig
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalDialog
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoActivity
import com.pelridor.selnerex.ui.takephoto.model.CropOptions
import com.pelridor.selnerex.ui.takephoto.model.TException
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.StringUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.util.file.TempFileUtils
import io.reactivex.rxkotlin.addTo
import java.io.File

/**
 * MePresenter supplies the uid and UserInfo that onCreate reads before any view is filled. The
 * class also acts as the listener for the date picker and the country dialog.
 */
@CreatePresenter(MePresenter::class)
class UserInfoModifyActivity : TakePhotoActivity<RoomView, MePresenter>(), RoomView, DateSelectedListener,
    PreloadListener {

    /**
     * Inflated at the start of onCreate. findViews, showUserInfo and every click handler read it,
     * so none of them may run before that.
     */
    private lateinit var binding: ActivityUserInfoModifyBinding

    /**
     * Keeps the URL from the most recent upload callback while avatar mode is on. That URL is the
     * value sent as the new avatar.
     */
    private var mImgUrl: String? = null
    /**
     * Starts as the presenter's current user and is replaced whenever a matching user event
     * arrives. The ban checks for nickname and avatar edits read it.
     */
    private lateinit var mUserInfo: UserInfo
    /**
     * Filters incoming user events so that only updates for this user replace mUserInfo.
     */
    private var mUid: Long = 0
    /**
     * Holds the date part last shown for the birthday. showUserInfo writes it.
     */
    private var mYear: String? = null
    /**
     * Created once in init and reused. openBirthdayPicker only shows it when it is not already
     * showing.
     */
    private var mPicker: TimePickerBottomDialog? = null
    /**
     * When invoked, starts the camera temp-file path in takePhotoAndCrop.
     */
    private var permissionCallback: PermissionCallback? = PermissionCallback { takePhotoAndCrop() }
    /**
     * Set to true once the gallery picker has been launched. onUpload ignores upload results until
     * then.
     */
    private var isAvaterModify: Boolean = false

    companion object Launcher {

        /**
         * Builds a plain Intent with no extras. The screen takes its user from the presenter, not
         * from the intent.
         */
        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, UserInfoModifyActivity::class.java)
        }
    }

    /**
     * Called by the country dialog when its delegate is this activity. Sends only the uid and the
     * chosen country abbreviation; the screen repaints from the resulting user events.
     */
    override fun onPreloadModel(uiModel: FilterOptionalPreloadModel) {
        val updateInfo = UserInfo()
        updateInfo.uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        updateInfo.country = uiModel.countryAbbr
        CoreManager.getCore(IUserCore::class.java)
            .requestUpdateUserInfo(updateInfo)
    }

    /**
     * Receives the cropped image. A null result only shows an error. Otherwise a progress dialog
     * stays up until a user-info update event or an upload failure dismisses it.
     */
    override fun onTakeSuccess(result: TakePhotoResult?) {
        if (result == null) {
            ToastUtils2.showShortRes(R.string.picker_image_error)
            return
        }

        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        // Uploads the compressed file rather than the raw crop. The finished URL comes back
        // through onUpload.
        CoreManager.getCore(IAliCloudOssFileCore::class.java).upload(File(result.image.compressPath))
    }

    override fun onTakeFail(result: TakePhotoResult?, msg: String) {
        toast(msg)
    }

    /**
     * Birthday updates carry only the uid and the picker's formatted string; no other field is
     * sent.
     */
    override fun onDateSelected(formatTimeString: String) {
        val userInfo1 = UserInfo()
        userInfo1.uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        userInfo1.birthStr = formatTimeString
        saveUserInfo(userInfo1)
    }

    /**
     * 保存当前用户的信息
     */
    private fun saveUserInfo(userInfo: UserInfo) {
        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
    }


    /**
     * Handles results from the edit screens. Any non-OK result is logged and dropped before
     * request codes are checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            LogUtil.i(TAG, "return is not ok,resultCode = " + resultCode)
            return
        }
        // 修改昵称
        if (requestCode == 3) {
            // Removes blanks from the returned nickname. The label is updated right away, before
            // the server confirms the change.
            val content = StringUtils.replaceBlank(data!!.getStringExtra("contentNick"))
            binding.subtitleText.setText(content)
            val userInfo1 = UserInfo()
            userInfo1.uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            userInfo1.nick = content
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo1)
        }

        // 修改简介
        if (requestCode == 4) {
            val content = data!!.getStringExtra("content")
            binding.titleText.setText(content)
            val userInfo1 = UserInfo()
            userInfo1.uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            userInfo1.userDesc = content
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo1)
        }

        // 选择国家
        if (requestCode == 5 && data != null) {
            val selectedCountry = data.getParcelableExtra<ClientCountryV2Item>("selectedCountry")
            if (selectedCountry != null) {
                updateCountry(selectedCountry.abbreviation)
            }
        }
    }

    /**
     * Order matters here: the binding must exist before findViews and showUserInfo use it, and
     * mUid must be set before user events can be filtered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both values come from the presenter. The !! on the user info throws if no current user
        // is loaded.
        mUid = mvpPresenter!!.currentUserId
        mUserInfo = mvpPresenter!!.currentUserInfo!!

        binding.appToolBar.setOnLeftImgBtnClickListener {
            closeActivity()
        }

        val locales = resources.configuration.locales
        val locale = locales[0]
        LogUtil.d("wenzi", locale.language.toString())
        findViews()
        // Creates the date picker before any birthday click can reach openBirthdayPicker.
        init()
        showUserInfo(mUserInfo)
        StatisticManager.get().onEvent("display_preferences_page_view_2160")
    }

    /**
     * Wires the cells. Nickname and avatar edits are refused with a countdown toast while
     * mUserInfo is banned.
     */
    private fun findViews() {
        binding.avatarImage.setOnClickListener {
            pickAvatar()
        }

        binding.root.findViewById<android.view.View>(R.id.birth_cell).setOnClickListener {
            confirmBirthdayChange()
        }

        binding.root.findViewById<android.view.View>(R.id.nick_name_cell).setOnClickListener {
            if (mUserInfo.isBanned) {
                toast(getString(R.string.user_block_behavior_time_tips, mUserInfo.behaviorCountdownInHour))
            } else {
                PageNavigator.openModifyInfo(this, 3, 1)
            }
        }
        binding.nextArrowImage.setOnClickListener {
            PageNavigator.openModifyInfo(this, 4, 2)
        }
        // Opens the country dialog preset with the current country and region flag. The dialog
        // reports back through onPreloadModel.
        binding.root.findViewById<android.view.View>(R.id.country_cell).setOnClickListener {
            val currentUserInfo = mvpPresenter?.currentUserInfo
            val abbr = if (currentUserInfo != null) currentUserInfo.countryAbbreviation() else null
            val isMiddleEast = currentUserInfo?.isMiddleEast ?: false

            val uiModel = FilterOptionalPreloadModel.create(
                null, abbr, null,
                FilterOptionalPreloadModel.LaunchType.UserInfoUpdate, isMiddleEast, true
            )
            FilterOptionalDialog.newInstance(this, uiModel).let {
                it.delegate = this
                it.show()
            }
        }

    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Used by the activity-result path. It sends the same kind of partial update as
     * onPreloadModel.
     */
    private fun updateCountry(countryCode: String?) {
        val authCore = CoreManager.getCore(IAuthCore::class.java)
        val updateInfo = UserInfo()
        updateInfo.uid = authCore.currentUid
        updateInfo.country = countryCode
        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(updateInfo)
    }

    /**
     * Also fires from the switch handlers in showUserInfo. It dismisses any progress dialog, such
     * as the one left open during an avatar upload.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo) {
        if (userInfo.uid == mUid) {
            this.mUserInfo = userInfo
            showUserInfo(userInfo)
            dialogManager?.dismissDialog()
        }
    }

    private fun init() {
        mPicker = TimePickerBottomDialog(this)
        //日期选中监听
        mPicker?.delegate = this

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo) {
        if (userInfo.uid == mUid) {
            this.mUserInfo = userInfo
            showUserInfo(userInfo)
        }
    }

    /**
     * Any successful update triggers a reload of this user's info by mUid; the error case is
     * handled separately below.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfoUpdate(userInfo: UserInfo?) {
        CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(mUid, true)
    }

    /**
     * An empty or null error message falls back to the generic failure text.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfoUpdateError(error: String?) {
        dialogManager?.dismissDialog()
        var message = error
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.complete_info_failed_tip)
        }
        toast(message)
    }

    /**
     * Upload results are used only after the gallery picker has set isAvaterModify. The URL is
     * then sent as the new avatar.
     */
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUpload(url: String?) {
        if (isAvaterModify) {
            StatisticManager.get().onEvent("click_upload_headImg")
            val userInfo = UserInfo()
            mImgUrl = url
            userInfo.uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            userInfo.avatar = mImgUrl
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
        }
    }

    /**
     * Closes the progress dialog opened in onTakeSuccess, so the screen does not stay blocked.
     */
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadFail() {
        toast(getString(R.string.upload_failed))
        dialogManager?.dismissDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            //头像
            val url = userInfo.avatar
            // 将头像设置为圆形图片
            ImageLoadUtils.loadCircleImage(this, url, binding.avatarImage, R.drawable.ic_no_avatar)
            // 设置生日
            val first = DateTimeUtils.getDateTimeString(userInfo.birth, "yyyy-MM-dd HH:mm:ss").split(" ")
                .firstOrNull()
            // Keeps only the date before the space. For example, "1995-03-08 00:00:00" becomes
            // "1995-03-08", which matches the "yyyy-MM-dd" format the picker later parses from
            // this label.
            mYear = first
            binding.descriptionText.text = first


            // 设置昵称
            binding.subtitleText.text = userInfo.nick
            // 设置简介
            binding.titleText.text = userInfo.userDesc

            // Only gender 1 shows male; every other value, including 0, shows female.
            if (userInfo.gender == 1) {

                binding.rankText.text = getString(R.string.male)
            } else {
                binding.rankText.text = getString(R.string.female)
            }

            val countryItem = CountryLookup.getCountryByCode(userInfo.country)
            // An unknown country code leaves the country label as it was.
            if (countryItem != null) {
                binding.countryIconText.showNameAndIcon(countryItem.getNameOfI18N(), countryItem.nationFlagStr)
            }
            setCpAvatarSwitch(userInfo.isShowCpAvatar)
            // Flips the CP avatar setting. On success it updates the captured object's config,
            // redraws the switch and broadcasts the change, which calls showUserInfo again.
            binding.badgeImage.setOnClickListener {
                val isShowCpAvatar1 = userInfo.isShowCpAvatar
                val expectedState = !isShowCpAvatar1
                UserService.shared.showCpAvatar(expectedState).subscribeAndObserve(
                    onSuccess = {
                        if (it.isSuccess) {
                            userInfo.userConfig?.x14 = if (expectedState) 1 else 2
                            setCpAvatarSwitch(expectedState)
                            CoreManager.notifyClients(
                                IUserClient::class.java,
                                "onCurrentUserInfoUpdate",
                                userInfo
                            )
                        } else {
                            ToastUtils2.showShort(it.message)
                        }
                    },
                    onError = {
                        ToastUtils2.showShort(it.localizedMessage)
                    }
                ).addTo(mCompositeDisposable)
                // Logged at click time, before the request finishes. For example, if
                // isShowCpAvatar was false, the request asks for true and new_state is "enabled".
                val params = HashMap<String, String>(2)
                params["new_state"] = if (!isShowCpAvatar1) "enabled" else "disabled"
                StatisticManager.get().onEvent("cp_avatar_display_toggle_2160", params)
            }
            setGravityBadgesSwitch(userInfo.isShowGravityBadges)
            // Works the same way as the CP switch, but for gravity badges, through showBadges and
            // its own config field.
            binding.avatarArrow.setOnClickListener {
                val isShowGravityBadges = userInfo.isShowGravityBadges
                val expectedState = !isShowGravityBadges
                UserService.shared.showBadges(expectedState).subscribeAndObserve(
                    onSuccess = {
                        if (it.isSuccess) {
                            userInfo.userConfig?.x15 = if (expectedState) 1 else 0
                            setGravityBadgesSwitch(expectedState)
                            CoreManager.notifyClients(
                                IUserClient::class.java,
                                "onCurrentUserInfoUpdate",
                                userInfo
                            )
                        } else {
                            ToastUtils2.showShort(it.message)
                        }
                    },
                    onError = {
                        ToastUtils2.showShort(it.localizedMessage)
                    }
                ).addTo(mCompositeDisposable)
                // Records the requested state, not the confirmed one: "enabled" when the badges
                // were off before the click.
                val params = HashMap<String, String>(2)
                params["new_state"] = if (!isShowGravityBadges) "enabled" else "disabled"
                StatisticManager.get().onEvent("gravity_rolling_badges_toggle_2160", params)
            }
        }
    }

    /**
     * Both switches share the same on and off drawables and differ only in the image view they
     * set.
     */
    private fun setGravityBadgesSwitch(enabled: Boolean) {
        binding.avatarArrow.setImageResource(
            if (enabled) R.drawable.ic_edit_user_profile_switch_on
            else R.drawable.ic_edit_user_profile_switch_off
        )
    }

    private fun setCpAvatarSwitch(enabled: Boolean) {
        binding.badgeImage.setImageResource(
            if (enabled) R.drawable.ic_edit_user_profile_switch_on
            else R.drawable.ic_edit_user_profile_switch_off
        )
    }

    /**
     * The picker opens only after the user confirms the once-a-year birthday change notice;
     * cancelling does nothing.
     */
    private fun confirmBirthdayChange() {
        dialogManager?.showOkCancelDialog(
            getString(R.string.s_1860_each_user_can_only_change_its_birthday_once_in_a_year),
            {
                openBirthdayPicker()
            }
        )
    }

    private fun pickAvatar() {
        if (mUserInfo.isBanned) {
            toast(getString(R.string.user_block_behavior_time_tips, mUserInfo.behaviorCountdownInHour))
        } else {
            openGalleryPicker()
        }
    }

    private fun openBirthdayPicker() {
        StatisticManager.get().onEvent("click_select_date")
        // Skips when the activity is no longer valid or the picker is already up. This prevents
        // stacked dialogs from repeated taps.
        if (checkActivityValid() && mUserInfo != null && mPicker != null && !mPicker!!.isShowing) {
            // Seeds the picker with the date currently shown, which showUserInfo stored in
            // "yyyy-MM-dd" form.
            mPicker!!.showWithDate(binding.descriptionText.text.toString(), "yyyy-MM-dd")
        }
    }

    /**
     * Writes into a new timestamped temp file so earlier crops are not overwritten. The parent
     * folder is created first because the crop output needs it.
     */
    private fun takePhotoAndCrop() {
        val file =
            TempFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        val outPutUri = Uri.fromFile(file)
        val compressConfig = CompressConfig.CompressConfigBuilder()
            .build()
        // Uses default compression settings before starting the crop. The result arrives in
        // onTakeSuccess or onTakeFail.
        takeController.setCompressConfig(compressConfig, false)
        val crop = CropOptions.CropOptionsBuilder()
            .setFlag(true).build()
        takeController.cropImage(outPutUri, crop)
    }

    /**
     * The camera is hidden in the gallery, so avatars come only from stored images. The picker is
     * configured with the current user id.
     */
    private fun openGalleryPicker() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .configure(mvpPresenter!!.currentUserId)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty selection shows a data error. A picked file that no longer exists
                    // on disk shows the avatar error.
                    if (result.isNotEmpty()) {
                        val localMedia: LocalMedia = result.first()
                        val source = File(localMedia.realPath)
                        if (!source.exists()) {
                            toast(R.string.avatar_error)
                            return
                        }
                        val compressConfig = CompressConfig.CompressConfigBuilder()
                            .build()
                        takeController.setCompressConfig(compressConfig, true)
                        val fileName = "picture_" + System.currentTimeMillis() + ".jpg"
                        val pickFile = TempFileUtils.getTempFile(this@UserInfoModifyActivity, fileName)
                        if (!pickFile.parentFile.exists()) {
                            pickFile.parentFile.mkdirs()
                        }
                        val sourceUri = Uri.fromFile(source)
                        val outPutUri = Uri.fromFile(pickFile)
                        val crop = CropOptions.CropOptionsBuilder()
                            .setFlag(true).build()
                        try {
                            // Crops the picked image into a fresh temp file. A TException shows a
                            // save failure, and no upload starts.
                            takeController.cropWithSource(sourceUri, outPutUri, crop)
                        } catch (e: TException) {
                            ToastUtils2.showShortRes(R.string.picture_save_fail)
                        }
                    } else {
                        toast(R.string.data_error)
                    }
                }

                override fun onCancel() {
                }
            })

        // Runs as soon as the picker is launched, not when a result arrives, so onUpload already
        // accepts results from this point on.
        isAvaterModify = true
    }

}
