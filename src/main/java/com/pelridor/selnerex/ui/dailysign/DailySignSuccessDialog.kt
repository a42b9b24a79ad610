/*
 * Shows a dialog built from one SignGift. onCreate inflates the layout, picks a reward icon and
 * text from the gift's award type, and loads the gift image from its URL. onStart wires the close
 * and cancel paths and paints the title with a four-colour gradient. Both exit paths report to the
 * optional delegate, so a caller that sets it is told when the dialog closes, whether the user
 * taps close or cancels.
 */
package com.pelridor.selnerex.ui.dailysign

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import app.loginhelper.ImageUIModel as AvatarInfo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.LayoutSignSuccessDialogBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.home.SignGift
import dialog.DialogDismissListener

class DailySignSuccessDialog(context: Context, private val signGift: SignGift) :
    BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog) {

    private val dialogDelegate = DelegateFactory.create<DialogDismissListener>()
    var delegate: DialogDismissListener? by dialogDelegate

    private lateinit var binding: LayoutSignSuccessDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutSignSuccessDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.banner.setType(5)

        // Types 1 and 5 show the gold-pea icon and types 2 and 7 show the coin icon, each beside
        // signGift.num. For example, type 7 with num "30" gives the coin icon and "30". Any other
        // type shows signGift.name with the icon hidden.
        when (signGift.awardType) {
            1 -> {
                showReward(signGift.num, R.drawable.icon_gold_pea)
            }
            2 -> {
                showReward(signGift.num, R.drawable.com_ic_coin)
            }
            5 -> {
                showReward(signGift.num, R.drawable.icon_gold_pea)
            }
            7 -> {
                showReward(signGift.num, R.drawable.com_ic_coin)
            }
            else -> {
                showReward(signGift.name)
            }
        }

        // The banner reports a visibility value, and this applies it to the banner view itself.
        binding.banner.setOnVisibilityListener {
            binding.banner.visibility = it
        }

        ImageLoader.load(binding.signSuccessGift, AvatarInfo.fromUrl(signGift.url))
    }

    override fun onStart() {
        super.onStart()

        // dismiss() does not fire the cancel listener, so the close button notifies the delegate
        // itself. A back press or an outside cancel reaches the delegate through the cancel
        // listener instead.
        binding.close.setOnClickListener { dismiss(); delegate?.onDialogDismissed(this) }

        setOnCancelListener { delegate?.onDialogDismissed(this) }

        ImageLoader.setGradientText(
            binding.signSuccessTitle,
            R.string.sign_in_success,
            intArrayOf(
                Color.parseColor("#FFFAD6"),
                Color.parseColor("#FFDB2A"),
                Color.parseColor("#E6B800"),
                Color.parseColor("#FEE100")
            )
        )
    }

    private fun showReward(text: String?, @DrawableRes icon: Int? = null) {
        if (icon == null) {
            binding.rewardIcon.visibility = View.GONE
        } else {
            binding.rewardIcon.visibility = View.VISIBLE
            binding.rewardIcon.setImageResource(icon)
        }
        // A null text leaves the label empty.
        binding.rewardText.text = text ?: ""
    }
}
