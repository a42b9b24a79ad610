/*
 * Second registration step: collects a birthday, a country and an optional avatar, then submits
 * them with the nick and gender passed in the launching intent. Tapping the avatar opens a gallery
 * picker, the picked image is circle-cropped through takeController, onTakeSuccess uploads the
 * compressed result, and the onUpload core event stores the returned URL and shows it. The country
 * comes back from SelectCountryActivity under request code 0x3, and submitting is ignored until
 * one has been picked. Submission goes through IUserCore; the IUserClient events either open
 * MainActivity or dismiss the progress dialog and show the error.
 */
package com.pelridor.selnerex.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.RegisterSecondBinding
import app.timepicker.DateSelectedListener
import app.timepicker.TimePickerBottomDialog
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.permission.PermissionActivity
import com.pelridor.selnerex.ui.crop.compress.CompressConfig
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity
import com.pelridor.selnerex.ui.splash.InitPresenter
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoActivity
import com.pelridor.selnerex.ui.takephoto.model.CropOptions
import com.pelridor.selnerex.ui.takephoto.model.TException
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.ui.webview.common.reportRegistration
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.initial.IInitView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.util.CoinFormatter
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils2
import com.pelridor.xchat_framework.util.util.file.TempFileUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@CreatePresenter(InitPresenter::class)
class RegisterUserInfoSecondActivity :
    TakePhotoActivity<IInitView, InitPresenter>(), IInitView, View.OnClickListener, DateSelectedListener {

    /**
     * Null until onCreate inflates it; getBinding() throws if it is read before then.
     */
    private var binding: RegisterSecondBinding? = null

    /**
     * Read from the "gender" extra, which defaults to 1; the value 2 switches the placeholder
     * avatar to the female drawable and is sent unchanged in UserInfo.
     */
    private var gender: Int = 0
    private var nick: String? = null
    /**
     * Set only by onUpload, so it stays null when no avatar upload finished; submitUserInfo then
     * leaves UserInfo.avatar unset.
     */
    private var avatarUrl: String? = null
    private var country: ClientCountryV2Item? = null
    /**
     * Gates the submit branch of onClick, which keeps the country!! dereference in submitUserInfo
     * from running while country is still null.
     */
    private var countrySelected = false
    /**
     * Set as soon as the gallery is opened, not when a file is picked; onUpload applies an upload
     * result only when this flag is true.
     */
    private var avatarPicked = false
    private var birthDialog: TimePickerBottomDialog? = null

    private var countryIcon: CountryIconTextView? = null
    private var birthText: TextView? = null
    private var countryLayout: View? = null
    private var avatarView: ImageView? = null

    /**
     * Runs launchCamera once the permission request succeeds.
     */
    private val permissionCallback = PermissionActivity.PermissionCallback {
        launchCamera()
    }

    private fun getBinding(): RegisterSecondBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterSecondBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding().root)
        gender = intent.getIntExtra("gender", 1)
        nick = intent.getStringExtra("nick")
        initViews()
    }

    private fun initViews() {
        getBinding().toolbar.setOnLeftImgBtnClickListener { onLeftClickListener() }
        countryIcon = getBinding().countryIcon
        birthText = getBinding().titleText
        countryLayout = getBinding().nextButton
        avatarView = getBinding().logoImage

        countryLayout!!.setOnClickListener(this)
        avatarView!!.setOnClickListener(this)
        getBinding().secondContainer.setOnClickListener(this)
        getBinding().firstContainer.setOnClickListener(this)

        // Seeds the birthday text in yyyy-MM-dd. submitUserInfo and the date dialog both parse
        // this exact pattern, so the text must keep that form.
        birthText!!.text = DateTimeUtils.formatDate(
            DateTimeUtils.getElapsedMillisSinceBase(),
            "yyyy-MM-dd"
        )

        if (gender == 2) {
            avatarView!!.setImageResource(R.drawable.icon_register_female)
        }

        // The activity is the dialog's delegate, so a chosen date arrives in onDateSelected and
        // overwrites birthText.
        birthDialog = TimePickerBottomDialog(this)
        birthDialog!!.delegate = this
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Submit is a silent no-op until a country has come back from SelectCountryActivity.
            R.id.tv_ok -> {
                if (!countrySelected) {
                    return
                }
                StatisticManager.get().onEvent("click_complete_register")
                submitUserInfo()
            }

            R.id.user_avatar_circle_image_view -> {
                openGallery2()
            }

            R.id.ll_birth -> {
                // The dialog is shown only while the activity is valid and only if it is not
                // already showing. It opens on the date currently in birthText.
                if (checkActivityValid() && supportFragmentManager != null) {
                    StatisticManager.get().onEvent("click_reg_date")
                    birthDialog?.run {
                        if (!isShowing) {
                            showWithDate(birthText!!.text.toString(), "yyyy-MM-dd")
                        }
                    }
                }
            }

            R.id.ll_country -> {
                StatisticManager.get().onEvent("click_reg_country")
                // Request code 0x3 must match the branch in onActivityResult that reads the chosen
                // country.
                startActivityForResult(Intent(this, SelectCountryActivity::class.java), 0x3)
            }
        }
    }

    /**
     * Builds a UserInfo from the screen state and asks IUserCore to complete it. The outcome comes
     * back asynchronously through onCurrentUserInfoComplete or onAddUserInfoCompleteFaith, and
     * both of them dismiss the progress dialog shown here.
     */
    private fun submitUserInfo() {
        nick = StringUtils2.removeLineBreaks(nick)
        try {
            val birthStr = birthText!!.text.toString()
            // Parsing and then re-formatting with the same pattern normalises the text. For
            // example, a lenient parse of "2000-1-5" is re-formatted as "2000-01-05". Text that
            // cannot be parsed throws, and the catch block below handles it.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val birthday = sdf.parse(birthStr)
            val starTime = sdf.format(Date(birthday.time))

            val info = UserInfo()
            // The uid comes from the presenter, so the presenter must already be attached when
            // submit is tapped.
            info.uid = mvpPresenter!!.getCurrentUserId()
            info.birthStr = starTime
            info.nick = nick
            if (!StringUtils2.isEmpty(avatarUrl)) {
                info.avatar = avatarUrl
            }
            info.gender = gender
            info.country = country!!.abbreviation
            // The progress dialog is shown before the nickname check, which is why the rejection
            // branch below has to dismiss it itself.
            if (!isFinishing) {
                getDialogManager()?.showProgressDialog(getString(R.string.waiting_text))
            }
            val nickStr = info.nick
            if (CoinFormatter.isInvalidNickname(nickStr)) {
                getDialogManager()?.dismissDialog()
                ToastUtils2.showShortRes(R.string.empty_s_1790_this_nickname_is_unavailable1)
                return
            }
            CoreManager.getCore(IUserCore::class.java).requestCompleteUserInfo(info)
            reportRegistration(this, info)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtils2.showLongRes(R.string.network_error)
        }
    }

    /**
     * Crops a new file under the temp directory into a circle, with compression configured but
     * with the second setCompressConfig flag false. The gallery path passes true for that flag.
     */
    private fun launchCamera() {
        val file = TempFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg")
        // The temp file's parent directory may not exist yet, so it is created before the crop
        // writes there.
        if (!file.parentFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.parentFile.mkdirs()
        }
        val uri = Uri.fromFile(file)
        val compressConfig: CompressConfig = CompressConfig.CompressConfigBuilder().build()
        takeController.setCompressConfig(compressConfig, false)
        val options: CropOptions = CropOptions.CropOptionsBuilder().setCircle(true).build()
        takeController.cropImage(uri, options)
    }

    private fun openGallery2() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .configure(mvpPresenter!!.currentUserId)
            .isDisplayCamera(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result list is treated as a data error, so only the first selected
                    // item is ever used.
                    if (result.isEmpty()) {
                        toast(R.string.data_error)
                        return
                    }
                    // Uses the picked item's realPath; if no file exists at that path, the flow
                    // stops with an avatar error toast.
                    val pickerFile = File(result.first().realPath)
                    if (!pickerFile.exists()) {
                        toast(R.string.avatar_error)
                        return
                    }

                    val compressConfig = CompressConfig.CompressConfigBuilder().build()
                    takeController.setCompressConfig(compressConfig, true)

                    val fileName = "picture_" + System.currentTimeMillis() + ".jpg"
                    val cropFile = TempFileUtils.getTempFile(this@RegisterUserInfoSecondActivity, fileName)
                    if (!cropFile.parentFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        cropFile.parentFile.mkdirs()
                    }
                    val cropOptions = CropOptions.CropOptionsBuilder().setCircle(true).build()
                    try {
                        // The picked file is the crop source and cropFile is the destination. The
                        // crop result comes back through onTakeSuccess or onTakeFail.
                        takeController.cropWithSource(Uri.fromFile(pickerFile), Uri.fromFile(cropFile), cropOptions)
                    } catch (e: TException) {
                        // If the crop cannot start, only a save-failure toast is shown, and
                        // onTakeSuccess and onTakeFail do not run for that attempt.
                        ToastUtils2.showShortRes(R.string.picture_save_fail)
                    }
                }

                override fun onCancel() = Unit
            })
        // Runs right after the picker is launched, before any result arrives, so the flag is set
        // even if the user cancels.
        avatarPicked = true
    }

    /**
     * A null crop result stops here with a toast. Otherwise the compressed image is uploaded, and
     * the progress dialog stays up until onUpload or onUploadFail dismisses it.
     */
    override fun onTakeSuccess(result: TakePhotoResult?) {
        if (result == null) {
            ToastUtils2.showShortRes(R.string.picker_image_error)
            return
        }
        getDialogManager()?.showProgressDialog(getString(R.string.waiting_text))
        CoreManager.getCore(IAliCloudOssFileCore::class.java).upload(File(result.image.compressPath))
    }

    /**
     * Dismisses any progress dialog, shows the failure message and reports it to CrashReport.
     */
    override fun onTakeFail(result: TakePhotoResult?, message: String?) {
        getDialogManager()?.dismissDialog()
        toast(message)
        CrashReport.postCatchedException(Throwable("RegisterUserInfoSecondActivity take photo fail: $message"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d(TAG, "PictureTaskerAct.onActivityResult, resultCode = $resultCode")
        // Cancelled or failed results from any request code are logged and ignored, which leaves
        // the earlier country choice in place.
        if (resultCode != RESULT_OK) {
            LogUtil.d(TAG, "return is not ok,resultCode = $resultCode")
            return
        }
        when (requestCode) {
            0x3 -> {
                // A missing "selectedCountry" extra leaves the state unchanged. A country that is
                // returned updates the icon, unlocks submit and restyles the layout.
                val picked: ClientCountryV2Item? = data!!.getParcelableExtra("selectedCountry")
                if (picked != null) {
                    country = picked
                    countryIcon?.showNameAndIcon(country?.getNameOfI18N(), country?.nationFlagStr)
                    countrySelected = true
                    countryLayout!!.setBackgroundResource(R.drawable.shape_room_bg_green_login_24)
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogout() {
        finish()
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUpload(h: String?) {
        getDialogManager()?.dismissDialog()
        if (avatarPicked) {
            StatisticManager.get().onEvent("click_upload_headImg")
            avatarUrl = h
            ImageLoadUtils.loadCircleImage(this, h, avatarView, R.drawable.ic_no_avatar)
        }
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadFail() {
        toast(getString(R.string.upload_failed))
        getDialogManager()?.dismissDialog()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onAddUserInfoCompleteFaith(errorStr: String?) {
        getDialogManager()?.dismissDialog()
        toast(errorStr)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoComplete(info: UserInfo?) {
        getDialogManager()?.dismissDialog()
        MainActivity.start(this)
        finish()
    }

    /**
     * The text replaces birthText as it is, so the picker must return it in yyyy-MM-dd for
     * submitUserInfo to parse it.
     */
    override fun onDateSelected(formatTimeString: String) {
        birthText!!.text = formatTimeString
    }

    companion object
}
