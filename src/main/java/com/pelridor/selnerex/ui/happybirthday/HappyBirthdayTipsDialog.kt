/*
 * Shows a full-screen birthday dialog that greets the user by name and lets them claim or close a
 * gift box through the shared UserService. The layout is inflated in onCreate and styled and wired
 * in onStart. Each button sends its own receiveGiftBox request, and each dismissal reaches the
 * delegate through the overridden dismiss. After a successful claim, the response becomes a list
 * of item models that is passed on to a follow-up box dialog.
 */
package com.pelridor.selnerex.ui.happybirthday

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogHappyBirthdayTipsBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.PreloadModel
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.bean.UserBirthdayPopResponse
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Only preloadModel.userName is read here, to fill the greeting title.
 */
class HappyBirthdayTipsDialog(context: Context, private val preloadModel: PreloadModel) : BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogHappyBirthdayTipsBinding

    var delegate: HappyBirthdayTipsDialogDelegate? by DelegateFactory.create()

    override fun dismiss() {
        // The delegate hears about the dismissal after super.dismiss, so every closing path, from
        // either button or elsewhere, reports through onDismissed.
        super.dismiss()
        delegate?.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogHappyBirthdayTipsBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        // Android runs onCreate before onStart, so the lateinit binding is ready by the time these
        // window and view settings are applied.
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes.dimAmount = 0.3f
            attributes.gravity = Gravity.CENTER
            setGravity(Gravity.CENTER)
            // Assigning the params object back to the window makes it apply the changed dim amount
            // and gravity.
            attributes = attributes
        }

        val palatinoFont = Typeface.createFromAsset(
            context.assets,
            "fonts/palatino.ttc"
        )
        binding.contentLoadingProgressBar.hide()
        binding.titleTextView.typeface = palatinoFont
        binding.subtitleTextView.typeface = palatinoFont
        // FROM_HTML_MODE_LEGACY renders any HTML markup in the formatted string resource, with the
        // user name filled in.
        binding.titleTextView.text = HtmlCompat.fromHtml(context.getString(R.string.s_1870_dear, preloadModel.userName), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.dismissImageView.setOnClickListener(::onDismissClick)
        binding.receivedButton.setOnClickListener(::onReceiveClick)
    }

    private fun onReceiveClick(v: View?) {
        receiveGift()
    }

    private fun onDismissClick(v: View?) {
        receiveGiftBoxAndDismiss()
    }

    /**
     * The close icon sends request 2. The first two callbacks do nothing, so the dialog closes
     * only when the third callback runs.
     */
    private fun receiveGiftBoxAndDismiss() {
        UserService.shared
            .receiveGiftBox(2)
            .subscribeWithCallbacks(
                {

                },
                {

                },
                {
                    dismiss()
                }
            )
            .addTo(CompositeDisposable())
    }

    private fun receiveGift() {
        // The label is blanked so the progress bar shows on the button. The error callback puts it
        // back.
        binding.receivedButton.text = ""
        binding
            .contentLoadingProgressBar
            .show()
        UserService.shared
            .receiveGiftBox(1)
            .map(UserBirthdayPopResponse::toItemModels)
            .subscribeWithCallbacks(
                {
                    // This dialog closes before the box dialog opens. The `!!` throws if no login
                    // user is cached.
                    dismiss()
                    HappyObteRixBoxDialog(
                        context,
                        GiftBoxData.factory.create(
                            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!.uid,
                            it
                        )
                    )
                        .apply(HappyObteRixBoxDialog::show)
                },
                {
                    ToastUtils.showToast(it.localizedMessage)
                    binding.receivedButton.text = context.getString(R.string.receive)
                },
                {
                    // The third callback hides the progress bar.
                    binding.contentLoadingProgressBar.hide()
                }
            )
            .addTo(compositeDisposable)
    }
}

/**
 * Copies the converted items into a new ArrayList, the type that GiftBoxData.factory.create
 * receives here.
 */
private fun UserBirthdayPopResponse.toItemModels(): ArrayList<GiftBoxItemUiModel> {
    val list = ArrayList<GiftBoxItemUiModel>()
    list.addAll(GiftBoxItemUiModel.fromResponse(this))
    return list
}
