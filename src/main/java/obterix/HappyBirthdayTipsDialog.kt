/*
 * Shows a full-screen birthday greeting for the user in preloadModel. It offers two ways out. The
 * confirm button asks the server for the gift list with receiveGiftBox(1) and, on success,
 * replaces this dialog with a gift-list dialog. The close image sends receiveGiftBox(2) and then
 * dismisses. Every dismissal goes through the dismiss override below, which notifies the delegate.
 */
package obterix

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.bean.UserBirthdayPopResponse
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.BirthdayTipsDialogBinding
import app.dialog2.PresentationDialog
import androidx.core.text.HtmlCompat as HtmlUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.user.preload.UserIntroductionPreloadModel as UserIntroPreloadModel
import com.pelridor.selnerex.ui.happybirthday.GiftBoxData as ObteRixList
import com.pelridor.selnerex.ui.happybirthday.GiftBoxItemUiModel as CountryUtils
import com.pelridor.selnerex.ui.happybirthday.HappyObteRixBoxDialog as GiftListDialog

/**
 * 生日弹窗
 * 用于用户生日是弹窗小窗提示
 */
class HappyBirthdayTipsDialog(
    context: Context,
    private val preloadModel: UserIntroPreloadModel,
) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    /**
     * Set in onCreate. onStart reads it, so onCreate must run first.
     */
    private lateinit var binding: BirthdayTipsDialogBinding
    /**
     * Held through createEmptyWeakDelegate. It is read only in dismiss, and a null value is
     * skipped.
     */
    var delegate: HappyBirthdayTipsDialogDelegate? by createEmptyWeakDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BirthdayTipsDialogBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // The dim of 0.3 shades what lies
            // behind.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            attributes.run {
                dimAmount = 0.3f
                gravity = Gravity.CENTER
            }
            setGravity(Gravity.CENTER)
            // Assigning the attributes back pushes the changed dim and gravity to the window. Only
            // mutating the returned object would leave them unapplied.
            attributes = attributes
        }

        binding.run {
            // The spinner starts hidden and is shown only while the gift list loads.
            progressBar.hide()
            messageText.text = HtmlUtils.fromHtml(context.getString(R.string.s_1870_dear, preloadModel.nickname), 0)
            closeImage.setOnClickListener { claimGift() }
            confirmButton.setOnClickListener { loadGiftList() }
        }
    }

    /**
     * Dismissal happens in onTerminate, so the dialog closes whether the request succeeds or
     * fails. Both result callbacks are empty.
     */
    private fun claimGift() {
        UserService.shared.receiveGiftBox(2)
            .subscribeAndObserve(
                onSuccess = {

                },
                onError = {

                },
                onTerminate = {
                    dismiss()
                }
            )
            // a separate container, so the request is not disposed together with the dialog
            .addTo(CompositeDisposable())
    }

    /**
     * While loading, the button text is blanked and the spinner is shown. On error, the text is
     * restored to the "receive" string. On success, the dialog is dismissed before the gift-list
     * dialog opens. In both cases onTerminate hides the spinner.
     */
    private fun loadGiftList() {
        binding.run {
            confirmButton.text = ""
            progressBar.show()
        }
        // The gift-list dialog asserts a cached login user and a non-null list. If either is null,
        // the assertion throws inside onSuccess.
        UserService.shared.receiveGiftBox(1)
            .map { it.toGiftList() }
            .subscribeAndObserve(
                onSuccess = { giftList ->
                    dismiss()
                    GiftListDialog(context, ObteRixList.create(
                        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!.uid, giftList!!
                    )).show()
                },
                onError = {
                    ToastUtils2.showLong(it.localizedMessage)
                    binding.confirmButton.text = context.getString(R.string.receive)
                },
                onTerminate = {
                    binding.progressBar.hide()
                }
            )
            .addTo(disposables)
    }

    /**
     * Wraps whatever CountryUtils.fromResponse returns for this response in a new ArrayList.
     */
    private fun UserBirthdayPopResponse.toGiftList() = arrayListOf<CountryUtils>().apply {
        addAll(CountryUtils.fromResponse(this@toGiftList))
    }

    /**
     * The delegate is told after the dialog is dismissed. This covers both the close path and the
     * successful gift-list path.
     */
    override fun dismiss() {
        super.dismiss()
        delegate?.onDismissed()
    }
}
