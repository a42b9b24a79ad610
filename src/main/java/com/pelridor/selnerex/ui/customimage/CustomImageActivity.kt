/*
 * Lets the user pick or photograph one image, preview it, and upload it as a custom room
 * background, then shows whether an image is under audit. On start, the presenter asks the server
 * whether uploading is allowed and for its price and duration, while the view model's free-upload
 * count is collected into the title. Confirming an upload sends the file to cloud storage. The
 * resulting URL arrives in onUpload, which passes it to the presenter, whose success or failure
 * callback then updates the screen. The isUploadCornerSelect flag gates picking and uploading, and
 * it turns false once an upload is registered.
 */
package com.pelridor.selnerex.ui.customimage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoController
import com.pelridor.selnerex.ui.takephoto.model.InvokeParam
import com.pelridor.selnerex.ui.takephoto.model.InvokeParamHelper
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.ui.takephoto.permission.PermissionCallback
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.ImagePreviewDialog
import com.pelridor.selnerex.ui.widget.UploadSuccessDialog
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.room.presenter.CustomImagePresenter
import com.pelridor.xchat_core.room.view.ICustomImageView
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.compress.LubanCompressFileEngine
import app.databinding.ActivityCustomImageBinding
import app.image.ImageRotator
import kotlinx.coroutines.launch
import java.io.File

@CreatePresenter(CustomImagePresenter::class)
class CustomImageActivity : BaseMvpActivity<ICustomImageView, CustomImagePresenter>(), ICustomImageView,
    View.OnClickListener,
    TakePhotoController.TakePhotoListener, PermissionCallback, OnResultCallbackListener<LocalMedia> {

    /**
     * Internal so FileImageTarget, ResultImageTarget and FreeCountCollector can reach the views.
     */
    internal lateinit var binding: ActivityCustomImageBinding
    /**
     * Permission request held while its answer is pending, so onRequestPermissionsResult can hand
     * it back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * True while a new upload is allowed; false means an image is in audit, which blocks picking
     * and uploading. It starts true until the server's answer arrives.
     */
    private var isUploadCornerSelect = true
    /**
     * Created for the first picked or taken image and reused afterwards, so its listener, and the
     * Glide target that listener uses, come from whichever path created it first.
     */
    private var previewDialog: ImagePreviewDialog? = null
    /**
     * Image chosen for upload. It is cleared when the preview is cancelled, which makes the upload
     * button show the select-image toast.
     */
    private var imageFile: File? = null
    private val viewModel: CustomBackgroundViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomImageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initViews() {
        binding.llContainer.setOnClickListener(this)
        binding.dividerLine.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvText6.text = Html.fromHtml(getString(R.string.upload_image_tip));
    }

    private fun initData() {
        // The progress dialog stays up until onCustomInformation or onCustomInformationFail
        // dismisses it.
        getDialogManager()?.showProgressDialog("")
        mvpPresenter.customInformation()
        // Collection runs in the activity's lifecycle scope, so each change in the free count
        // updates the title until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.getFreeNum().collect(FreeCountCollector(this@CustomImageActivity))
        }
        viewModel.fetchConfig()
    }

    override fun onCustomInformation(data: Map<String, Any>?) {
        getDialogManager()?.dismissDialog()
        data ?: return
        // "sign" must be a Boolean, and "price" and "day" numbers (the JSON parse gives them as
        // doubles, e.g. 500.0). A missing key or other type throws here.
        isUploadCornerSelect = data["sign"] as Boolean
        // toInt truncates, so 12.9 becomes 12.
        price = data["price"].toString().toDouble().toInt()
        day = data["day"].toString().toDouble().toInt()
        showBaseUI()
    }

    private var price = 0
    private var day = 0

    override fun onCustomInformationFail() {
        getDialogManager()?.dismissDialog()
    }

    /**
     * Two states. When uploading is not allowed, it shows the audit texts and icon, hides the
     * chosen image, shows the picker container and returns. When uploading is allowed, it only
     * fills the price line and icon; for example, price 500 and day 30 are passed as "500" and
     * "30" to upload_price_day.
     */
    private fun showBaseUI() {
        val status = isUploadCornerSelect
        if (!status) {
            binding.tvText8.text = getString(R.string.image_in_audit)
            binding.tvText5.text = getString(R.string.in_audit)
            binding.tvText7.visibility = View.GONE
            binding.ivIcon5.setImageResource(R.drawable.icon_custom_status)
            binding.ivAvatar.visibility = View.GONE
            binding.llContainer.visibility = View.VISIBLE
            return
        }
        binding.tvText7.text = getString(R.string.upload_price_day, "$price", "$day")
        binding.ivIcon5.setImageResource(R.drawable.icon_upload_image)
    }

    /**
     * Set once the gallery is launched and never reset; onUpload registers the uploaded URL only
     * when it is true.
     */
    private var galleryClicked: Boolean = false

    override fun onClick(view: View) {
        when (view.id) {
            // Picking is ignored while an image is in audit.
            R.id.ll_select_image, R.id.iv_bg -> {
                if (this.isUploadCornerSelect) {
                    openGallery()
                }
            }

            R.id.uploadButton -> {
                if (isUploadCornerSelect) {
                    if (imageFile == null) {
                        ToastUtils2.showLong(getString(R.string.please_slelct_image))
                        return
                    }
                    // A positive free count selects the free confirmation texts; otherwise the
                    // title quotes the price, e.g. 500.
                    val title = if (viewModel.getFreeNum().value > 0) {
                        getString(R.string.custom_room_background_free_confirm)
                    } else {
                        getString(R.string.upload_confirm, "$price")
                    }

                    val content = if (viewModel.getFreeNum().value > 0) {
                        getString(R.string.custom_room_background_free_confirm_tips)
                    } else {
                        getString(R.string.upload_confirm_tip)
                    }

                    getDialogManager()?.showOkCancelDialog(Html.fromHtml(title), content,
                        true, object : DialogManager.OkCancelDialogListener {
                        override fun onCancel() {
                        }

                        override fun onOk() {
                            getDialogManager()?.showProgressDialog("")
                            // The result comes back through the onUpload or onUploadFail core
                            // events, which dismiss this progress dialog.
                            CoreManager.getCore(IAliCloudOssFileCore::class.java).upload(imageFile)
                            // The free count is decremented in onUpload, once the upload succeeds.
                        }
                    })
                }
            }

            else -> {}
        }
    }

    /**
     * Only the first item's real path is used; a null list, an empty list or a missing path leaves
     * the current selection unchanged.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val firstMedia: LocalMedia? = result?.firstOrNull()
        val androidQToPath = firstMedia?.realPath
        if (androidQToPath != null) {
            try {
                imageFile = File(androidQToPath)
                if (null == previewDialog) {
                    previewDialog =
                        ImagePreviewDialog(this, object : ImagePreviewDialog.PreviewListener {
                            override fun cancel() {
                                imageFile = null
                            }

                            // Reads imageFile when the callback runs, not the value it held when
                            // the dialog was built.
                            override fun complete() {
                                binding.llContainer.visibility = View.GONE
                                binding.ivAvatar.visibility = View.VISIBLE
                                ImageLoadUtils.loadImage(this@CustomImageActivity, imageFile, ResultImageTarget(this@CustomImageActivity))
                            }
                        })
                }
                previewDialog!!.show()
                previewDialog!!.loadImage(imageFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCancel() {
    }

    private fun openGallery() {
        // Opens the picker for a single image, with preview and Luban compression. The result
        // returns to onResult because this activity is the listener. A denied permission only
        // shows a toast.
        PictureSelector.create(this).openGallery( SelectMimeType.ofImage())
            .configure(mvpPresenter.currentUserId)
            .setCompressEngine(LubanCompressFileEngine())
            .setPermissionDeniedListener { fragment: Fragment?, permissionArray: Array<out String?>?, requestCode: Int, call: OnCallbackListener<Boolean?>? ->
                showNoPermission(fragment , permissionArray , requestCode , call);
            }
            .isPreviewImage(true)
            .isOriginalSkipCompress(false)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(this)
        // Set as soon as the picker is launched, before any result or cancel.
        galleryClicked = true
    }

    /**
     * The param is stored only on WAIT, because the answer arrives later in
     * onRequestPermissionsResult, which passes it back.
     */
    override fun onPermissionCheck(param: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.resolvePermission(InvokeParamHelper.getContext(this), param.permissions)
        if (PermissionManager.TPermissionType.WAIT == type) {
            invokeParam = param
        }
        return type
    }

    override fun onTakeSuccess(result: TakePhotoResult) {
        try {
            // With a non-zero degree (e.g. 90), the compressed photo is saved rotated to a fixed
            // tmp.png under the cache dir, so each rotated photo overwrites the last one.
            // Otherwise the compressed file is used as it is.
            if (result.image.degree != 0) {
                val path: String = this.cacheDir.toString() + "/" + this.packageName + "/" + "tmp.png"
                imageFile = File(path)
                ImageRotator.create().saveRotatedFile(this, result.image.compressPath, result.image.degree, path)
            } else {
                imageFile = File(result.image.compressPath)
            }
            if (null == previewDialog) {
                previewDialog = ImagePreviewDialog(this, object : ImagePreviewDialog.PreviewListener {
                    override fun cancel() {
                        imageFile = null
                    }

                    override fun complete() {
                        binding.llContainer.visibility = View.GONE
                        binding.ivAvatar.visibility = View.VISIBLE
                        ImageLoadUtils.loadImage(this@CustomImageActivity, imageFile, FileImageTarget(this@CustomImageActivity))
                    }
                })
            }
            previewDialog!!.show()
            previewDialog!!.loadImage(imageFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Received as an IFileCoreClient core event with the uploaded file's URL.
     */
    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUpload(url: String) {
        getDialogManager()?.dismissDialog()
        // If the gallery was never launched, the URL is dropped: the free count is not decremented
        // and nothing is registered.
        if (galleryClicked) {
            viewModel.decrementFreeNum()
            mvpPresenter.uploadCustom(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onUploadCustom() {
        showUploadSuccess();
    }

    private fun showUploadSuccess() {
        // Switching to the audit state blocks further picking and uploading on this screen.
        isUploadCornerSelect = false
        showBaseUI()
        ToastUtils2.showLong(getString(R.string.upload_success))
        getDialogManager()?.dismissDialog()
        val uploadSuccessDialog = UploadSuccessDialog(this)
        uploadSuccessDialog.show()
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadFail() {
        // Leaves imageFile and the free count unchanged, so the same image can be sent again.
        toast(getString(R.string.upload_failed))
        getDialogManager()?.dismissDialog()
    }

    override fun onTakeCancel() {
        getDialogManager()?.dismissDialog()
    }

    override fun onTakeFail(result: TakePhotoResult?, msg: String) {
        getDialogManager()?.dismissDialog()
        toast(msg)
    }

    override fun onUploadCustomFail(code : Int , msg: String) {
        getDialogManager()?.dismissDialog()
        // Not enough balance: offer to open the wallet
        if (10062 == code) {
            getDialogManager()?.showOkCancelDialog(getString(R.string.no_money_tip),
                true,
                object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {}
                    override fun onOk() {
                        MyWalletNewActivity.start(this@CustomImageActivity)
                    }
                })
            return
        }
        // Every code other than 10062 ends here, showing the server's message.
        ToastUtils2.showLong(msg)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults)
        // invokeParam is still null if no request was left waiting.
        PermissionManager.dispatchPermissionResult(this,
            PermissionManager.parsePermissionResult(requestCode, permissions, grantResults),
            this.invokeParam, this)
    }

    companion object {
        /**
         * None of the arguments are used; it only shows a toast.
         */
        private fun showNoPermission(
            fragment: Fragment?,
            permissionArray: Array<out String?>?,
            requestCode: Int,
            call: OnCallbackListener<Boolean?>?
        ) {
            ToastUtils2.showLongRes(R.string.no_permission);
        }
    }
}
