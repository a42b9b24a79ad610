/*
 * Builds the form for requesting an activity banner: an image, a theme, an optional description, a
 * start time and one of four duration tiers, sent to ActivityBannerPresenter on submit. The image
 * comes from the gallery picker through onResult or from the inherited photo flow through
 * onTakeSuccess. Both upload the image with IAliCloudOssFileCore behind a progress dialog. The
 * resulting URL arrives later through the onUploadPhoto core event, the only place uploadPic is
 * set to a URL. Duration labels start as string resources in initView and may be replaced by
 * server config. The tier buttons are built only once that config request answers.
 */
package com.pelridor.selnerex.ui.createactivitybanner

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerPresenter
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerReviewView
import com.pelridor.selnerex.ui.createactivitybannerhistory.CreateActivityBannerHistoryActivity
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoActivity
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.ui.widget.RoomModeration
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.picker.TimePickerListener
import app.compress.LubanCompressFileEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 创建活动Banner
 */
@CreatePresenter(ActivityBannerPresenter::class)
class CreateActivityBannerActivity : TakePhotoActivity<ActivityBannerReviewView, ActivityBannerPresenter?>(),
    View.OnClickListener, ActivityBannerReviewView, TimePickerListener, OnResultCallbackListener<LocalMedia?> {

    //时间选择器
    private lateinit var mDialogAll: TimePickerDialog

    //选中的时间
    private var userSelectTime: Long = 0

    //一栏选项文本
    private lateinit var userCreateBannerTimeTypeOne: String

    //二栏选项文本
    private lateinit var userCreateBannerTimeTypeTwo: String

    /**
     * Label of the third duration tier. Like the other three labels, it is assigned in initView
     * before the config request that leads to any reader.
     */
    private lateinit var userCreateBannerTimeTypeThree: String

    //四栏选项文本
    private lateinit var userCreateBannerTimeTypeFour: String


    private val etActivityDescription: EditText by lazy { findViewById(R.id.et_activity_description) }
    private val tvActivityDurationStatus: AppCompatTextView by lazy { findViewById(R.id.tv_activity_duration_status) }

    private val tvActivityDuration: AppCompatTextView by lazy { findViewById(R.id.tv_activity_duration) }
    private val tvActivitySelectTime: AppCompatTextView by lazy { findViewById(R.id.tv_activity_select_time) }

    private val etActivityTheme: EditText by lazy { findViewById(R.id.et_activity_theme) }
    private val cvActivityUpload: CardView by lazy { findViewById(R.id.cv_activity_upload) }
    private val appToolBar: AppToolBar by lazy { findViewById(R.id.app_tool_bar) }
    private val btnLogin: AppCompatButton by lazy { findViewById(R.id.btn_activity_submit) }
    private val ivActivityPic: ImageView by lazy { findViewById(R.id.iv_activity_pic) }
    private val tvCreateHistory: AppCompatTextView by lazy { findViewById(R.id.tv_create_history) }
    private val tvActivityThemeStatus: AppCompatTextView by lazy { findViewById(R.id.tv_activity_theme_status) }

    /**
     * Popup entries for the four tiers. They are filled by initButtonItem only after the date-time
     * config request succeeds or fails, so the popup has no tier entries before that.
     */
    private val buttonItem: ArrayList<ButtonItem> = arrayListOf()

    //上传的图片
    private val takePezSting = "picture_"

    /**
     * Remote URL of the uploaded banner picture. It is empty until onUploadPhoto delivers one, and
     * submit is refused while it is empty.
     */
    private var uploadPic: String? = ""

    /**
     * Sent with the submit. Values "1" to "4" follow the order of the config entries and of
     * buttonItem, so a submit without opening the popup sends tier "1".
     */
    private var timeType = "1" //默认是1


    /**
     * Stores the full millisecond value in userSelectTime and returns it formatted to the minute
     * in the device's time zone. The label and the submitted value therefore always change
     * together, even though the label drops the seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private fun initTimeStamp(timeStamp: Long): String {
        userSelectTime = timeStamp
        LogUtil.d("userSelectTime", timeStamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(Date(timeStamp))
    }

    /**
     * 初始化时间
     */
    private fun initButtonItem() {
        // Each button's text is the label at build time, which is why onGetDateTimeConfig updates
        // the labels before calling this. The click lambdas read the label properties again when
        // tapped.
        val timeOne = RoomModeration.createPlainActionButton(userCreateBannerTimeTypeOne) {
            timeType = "1"
            tvActivityDuration.text = userCreateBannerTimeTypeOne
            StatisticManager.get().onEvent("click_create_activity_banner_type_one")
        }
        val timeTwo = RoomModeration.createPlainActionButton(userCreateBannerTimeTypeTwo) {
            timeType = "2"
            tvActivityDuration.text = userCreateBannerTimeTypeTwo
            StatisticManager.get().onEvent("click_create_activity_banner_type_two")
        }
        val timeThree = RoomModeration.createPlainActionButton(userCreateBannerTimeTypeThree) {
            timeType = "3"
            tvActivityDuration.text = userCreateBannerTimeTypeThree
            StatisticManager.get().onEvent("click_create_activity_banner_type_three")
        }
        val timeFour = RoomModeration.createPlainActionButton(userCreateBannerTimeTypeFour) {
            timeType = "4"
            tvActivityDuration.text = userCreateBannerTimeTypeFour
            StatisticManager.get().onEvent("click_create_activity_banner_type_four")
        }
        buttonItem.add(timeOne)
        buttonItem.add(timeTwo)
        buttonItem.add(timeThree)
        buttonItem.add(timeFour)


    }

    /**
     * The picker range runs from now to 365 days ahead. The day length of 86,400,000 ms is
     * multiplied by 365 as a Long, giving 31,536,000,000 ms, which Int arithmetic could not hold.
     * Both bounds are fixed when the dialog is built, and this activity receives the choice in
     * onTimeSelected.
     */
    private fun initDialog() {

        mDialogAll = TimePickerDialog.Builder().setCallBack(this).setTitleStringId(getString(R.string.date_choice))
            .setCancelStringId(getString(R.string.cancel))
            .setSureStringId(getString(R.string.ensure))
            .setYearText("Y")
            .setMonthText("M")
            .setDayText("D")
            .setHourText("H")
            .setMinuteText("Min")
            .setCyclic(false)
            .setMinMillseconds(System.currentTimeMillis())//最小时间
            .setMaxMillseconds(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 365.toLong()))//最大时间
            .setCurrentMillseconds(System.currentTimeMillis()) //当前的时间
            .setThemeColor(resources.getColor(R.color.timepicker_dialog_bg))
            .setType(Type.ALL)//显示全部时间
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg))
            .setWheelItemTextSize(14).build()


    }

    /**
     * Runs once from onCreate and must finish before any click, because the click handlers rely on
     * the dialog and the labels set up here.
     */
    private fun initView() {
        appToolBar.setOnLeftImgBtnClickListener { finish() }
        tvActivitySelectTime.setOnClickListener(this)
        tvActivityDuration.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        cvActivityUpload.setOnClickListener(this)
        tvCreateHistory.setOnClickListener(this)


        // The lateinit dialog must exist before the start-time label can be tapped. Setting the
        // label to now right after means userSelectTime is never zero when submitting.
        initDialog()
        //选择时间
        tvActivitySelectTime.text = initTimeStamp(System.currentTimeMillis())

        //主题字数控制
        tvActivityThemeStatus.text = getString(R.string.user_create_banner_theme_status, "0")
        tvActivityDurationStatus.text = getString(R.string.user_create_banner_duration_status, "0")
        // These defaults must be assigned before requestDateTimeConfig below, because both config
        // callbacks call initButtonItem, which reads all four lateinit labels.
        userCreateBannerTimeTypeOne = getString(R.string.user_create_banner_time_12)
        userCreateBannerTimeTypeTwo = getString(R.string.user_create_banner_time_48)
        userCreateBannerTimeTypeThree = getString(R.string.user_create_banner_time_72)
        userCreateBannerTimeTypeFour = getString(R.string.user_create_banner_time_168)
        //设置观察者模式
        etActivityTheme.addTextChangedListener(object : TextWatcher { //获取字符控制
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // The counter shows the field's full length after the change rather than using the
                // callback arguments. The description watcher below does the same.
                tvActivityThemeStatus.text =
                    getString(R.string.user_create_banner_theme_status, etActivityTheme.text.length.toString())
            }
        })

        etActivityDescription.addTextChangedListener(object : TextWatcher { //获取字符控制
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                tvActivityDurationStatus.text =
                    getString(R.string.user_create_banner_duration_status, etActivityDescription.text.length.toString())
            }
        })



        // The answer arrives in onGetDateTimeConfig or onGetDateTimeConfigFail, and either one
        // builds the tier buttons.
        mvpPresenter?.requestDateTimeConfig()


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_activity_duration -> { //选择时间段
                //类型选择Dialog
                dialogManager?.showCommonPopupDialog(buttonItem, getString(R.string.cancel))
            }
            // mDialogAll is built in initView, which onCreate runs before any click can arrive.
            R.id.tv_activity_select_time -> { //选择开始时间
                //时间选择Dialog
                mDialogAll.show(supportFragmentManager, "all")
            }
            R.id.btn_activity_submit -> { //点击提交按钮
                StatisticManager.get().onEvent("push_create_activity_banner")
                when {
                    // Only the picture URL and the theme are mandatory. The description may be
                    // empty, and the start time and tier already hold values from initView.
                    TextUtils.isEmpty(uploadPic) || TextUtils.isEmpty(etActivityTheme.text) -> {
                        toast(getString(R.string.user_create_banner_prefect_content))
                    }
                    else -> {
                        // The progress dialog is opened before the request. In this class it is
                        // dismissed only on the failure with code 10062.
                        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
                        mvpPresenter!!.uploadActivityBanner(
                            uploadPic.orEmpty(),
                            etActivityTheme.text.toString(),
                            userSelectTime,
                            timeType, etActivityDescription.text.toString()
                        )
                    }
                }
            }
            R.id.cv_activity_upload -> { //点击图片上传

                openImagePicker()
            }

            R.id.tv_create_history -> { //点击历史创建
                startActivity(Intent(this, CreateActivityBannerHistoryActivity::class.java))
            }

        }
    }

    private fun openImagePicker() {
        // Single-image gallery selection with Luban compression and preview. The chosen item
        // returns straight to this activity's onResult, and a denied permission only shows a
        // toast.
        val selectionModel = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .configure(mvpPresenter!!.currentUserId)
            .setCompressEngine(LubanCompressFileEngine())
            .setPermissionDeniedListener { view, permissionArray, requestCode, onCallbackListener ->
                ToastUtils2.showLongRes(R.string.no_permission)
            }
            .isPreviewImage(true)
            .isOriginalSkipCompress(false)
            .isDirectReturnSingle(true) //直接返回
            .setSelectionMode(1) //选择图片单选
            .setMaxSelectNum(1) //最大选择数量
        selectionModel.forResult(
            this
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because every view field is a lazy findViewById
        // that would find nothing earlier.
        setContentView(R.layout.activity_create_activity_banner)
        StatisticManager.get().onEvent("click_create_activity_banner")
        initView()
    }

    override fun onTakeFail(result: TakePhotoResult?, msg: String?) {
        toast(msg)
    }


    override fun onTakeSuccess(result: TakePhotoResult?) {
        // A null result only shows an error. Otherwise the compressed copy is uploaded and shown
        // at once as a local preview while the upload runs. uploadPic keeps its previous value
        // until onUploadPhoto or onUploadPhotoFail.
        if (null == result) {
            ToastUtils2.showShortRes(R.string.picker_image_error)
            return
        }
        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        val compressFile = File(result.image.compressPath)
        CoreManager.getCore(IAliCloudOssFileCore::class.java).uploadPhoto(compressFile)
        ImageLoadUtils.loadImage(this, compressFile, ivActivityPic)
    }


    /**
     * The parent handling runs first. For code 10062 this class also closes any open dialog and
     * opens the wallet; other codes get no extra handling here.
     */
    override fun onCreateActivityBannerFail(code: Int) {
        super.onCreateActivityBannerFail(code)
        if (code == 10062) { //余额不足
            if (null != dialogManager) {
                dialogManager.dismissDialog()
            }
            PageNavigator.openMyWallet(this)
        }
    }

    override fun onGetReviewActivityRedPoint(uid: Int) {
        super.onGetReviewActivityRedPoint(uid)
    }

    override fun onGetActivityBannerList(data: List<ActivityBannerBean>) {
        super.onGetActivityBannerList(data)
    }

    override fun onResultRequestReviewActivity(error: String) {
        super.onResultRequestReviewActivity(error)

    }

    override fun onGetDateTimeConfig(datas: List<DateTimeConfigBean>) {
        super.onGetDateTimeConfig(datas)
        // Server labels are used only when at least four entries arrive; with fewer, the resource
        // defaults stay, and extra entries are ignored. Each label is the name plus the cost: name
        // "12h" with gold 50 gives "12h (-50 coins)".
        if (datas.size >= 4) {
            userCreateBannerTimeTypeOne = datas[0].name + " (-" + datas[0].gold + " coins)"
            userCreateBannerTimeTypeTwo = datas[1].name + " (-" + datas[1].gold + " coins)"
            userCreateBannerTimeTypeThree = datas[2].name + " (-" + datas[2].gold + " coins)"
            userCreateBannerTimeTypeFour = datas[3].name + " (-" + datas[3].gold + " coins)"
        }
        //默认选择一栏
        tvActivityDuration.text = userCreateBannerTimeTypeOne
        //初始化按钮
        initButtonItem()

    }

    /**
     * 获取失败
     */
    override fun onGetDateTimeConfigFail() {
        // The buttons are built from the resource labels set in initView, and the duration label
        // is not updated on this path.
        super.onGetDateTimeConfigFail()
        //初始化按钮
        initButtonItem()
    }

    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // Only the first selected item is used, and its real path is uploaded. A null list, an
        // empty list or a null first item falls through to the failure toast.
        if (result != null) {
            val media = result.firstOrNull()
            if (media != null) {
                val file = File(media.realPath)
                dialogManager?.showProgressDialog(getString(R.string.waiting_text))
                CoreManager.getCore(IAliCloudOssFileCore::class.java).uploadPhoto(file)
                ImageLoadUtils.loadImage(this, file, ivActivityPic)
                return
            }
        }
        ToastUtils2.showShortRes(R.string.room_operate_fail)
    }

    /**
     * Cancelling the picker leaves the picture, the preview and uploadPic unchanged.
     */
    override fun onCancel() {
    }

    //上传图片回调
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhoto(url: String) {
        // This URL is what submit sends. Dismissing the dialog ends the progress dialog opened
        // when the upload started.
        uploadPic = url
        dialogManager?.dismissDialog()
        LogUtil.d("takeSuccess", uploadPic)
    }

    //上传图片回调
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhotoFail() {
        // uploadPic is cleared, so submit is refused until a picture uploads successfully.
        uploadPic = ""
        toast(R.string.operate_failed_check_net)
        dialogManager?.dismissDialog()
    }



    /**
     * Goes through initTimeStamp so the label and userSelectTime stay in step.
     */
    override fun onTimeSelected(dialog: TimePickerDialog?, millSecond: Long) {
        tvActivitySelectTime.text = initTimeStamp(millSecond)
    }
}
