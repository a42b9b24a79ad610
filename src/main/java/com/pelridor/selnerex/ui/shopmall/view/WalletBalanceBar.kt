/*
 * Draws a wallet strip with the gold balance at the start, a charge link at the end that opens the
 * wallet screen, and a one-pixel divider along the top. It registers with CoreManager on creation,
 * so IPayCoreClient wallet events reach onGetWalletInfo, and the registration is removed on
 * detach. Each WalletInfo is converted to a WalletBalanceUIModel and bound. Binding hides the bar
 * for a negative balance and animates the number only when the balance changes.
 */
package com.pelridor.selnerex.ui.shopmall.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager

class WalletBalanceBar(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    companion object {
        /**
         * Opens the wallet screen using the bar's own context.
         */
        private fun openWalletOnClick(instance: WalletBalanceBar, v: View) {
            val context = instance.context
            MyWalletNewActivity.start(context)
        }
    }

    /**
     * The last balance that was animated; bindUiModel compares against it to skip repeat
     * animations.
     */
    var uiModel: WalletBalanceUIModel? = null
    private val goldText: ScrollNumericTextView
    private val chargeText: AppCompatTextView

    init {
        goldText = ScrollNumericTextView(context)
                .apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                            .apply {
                                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                setMarginStart(Dimens.dp12)
                            }
                    textSize = 15.0f
                    compoundDrawablePadding = Dimens.dp5
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    includeFontPadding = false
                    setTextColor(Color.BLACK)
                    // Relative drawable slots swap sides with layout direction, so under RTL the
                    // icon goes in the end slot instead of the start slot.
                    if (LocaleUtils.isRtl) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(context, R.drawable.icon_gold_num),
                                null
                        )
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.icon_gold_num),
                                null,
                                null,
                                null
                        )
                    }
                }
        chargeText = AppCompatTextView(context)
                .apply {
                    // Fills the bar's height, so the whole vertical strip at the end responds to
                    // taps.
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                            .apply {
                                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                    setMarginEnd(Dimens.dp12)
                                }
                    setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
                    setPaddingRelative(Dimens.dp5, 0, Dimens.dp5, 0)
                    textSize = 16.0f
                    text = getContext().getString(R.string.charge)
                    setTextColor(Color.parseColor("#339cfe"))
                }
        addView(goldText)
        addView(chargeText)
        // The divider is full width and one dp tall, converted to pixels, and pinned to the top
        // edge. It is added last, so it draws above the texts.
        addView(View(context).apply {
            setBackgroundColor(ResourcesCompat.getColor(resources, R.color.line_color, null))
        },
                LayoutParams(LayoutParams.MATCH_PARENT, Dimens.dpToPx(1)).apply {
                    gravity = Gravity.TOP
        })
        chargeText.setOnClickListener { openWalletOnClick(this, it) }
        // Registers for CoreEvent callbacks such as onGetWalletInfo; onDetachedFromWindow undoes
        // this.
        CoreManager.bindClient(this)
        // The children inherit the locale direction, and their relative gravity and margins follow
        // it.
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
    }

    fun bindUiModel(uiModel: WalletBalanceUIModel) {
        // A negative balance means there is no data, and the bar is hidden. For example,
        // fromWalletInfo with a null wallet yields -1.
        if (uiModel.balance < 0.0f) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // On the first bind uiModel is null, so null == 120f is false and the number animates. The
        // model is stored only after animating, and a hidden bar does not update it.
        if (this.uiModel?.balance == uiModel.balance) return
        goldText.animateTo(uiModel.balance)
        this.uiModel = uiModel
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        // A null WalletInfo is ignored, so the bar keeps its last state.
        walletInfo?.also { bindUiModel(WalletBalanceUIModel.fromWalletInfo(it)) }
    }
}
