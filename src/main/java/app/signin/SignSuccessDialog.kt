/*
 * Shows a dialog for a sign-in gift. onCreate inflates the layout, then fills the reward row and
 * the gift image from the SignGift. onStart sets up closing and paints the title with a four-color
 * gradient. Closing by the close button and closing by cancel both report to the delegate.
 */
package app.signin

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.SignSuccessDialogBinding
import homedialog.DialogDismissListener as DialogShowCallback
import app.dialog2.PresentationDialog
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.selnerex.utils.setGradientText
import com.pelridor.xchat_core.home.SignGift

class SignSuccessDialog(
    context: Context,
    private val signGift: SignGift
) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    /**
     * Told when the dialog is closed by the close button or by cancel; when it is null, nobody is
     * told.
     */
    var delegate: DialogShowCallback? by createEmptyWeakDelegate()

    private lateinit var binding: SignSuccessDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignSuccessDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.rootView)

        binding.bannerView.setType(5)

        // Award types 1 and 5 show the count with the pea icon, and types 2 and 7 show it with the
        // coin icon. Any other type shows only the gift name and hides the icon.
        when (signGift.awardType) {
            1 -> showAward(signGift.num, R.drawable.icon_gold_pea)
            2 -> showAward(signGift.num, R.drawable.com_ic_coin)
            5 -> showAward(signGift.num, R.drawable.icon_gold_pea)
            7 -> showAward(signGift.num, R.drawable.com_ic_coin)
            else -> {
                showAward(signGift.name)
            }
        }

        binding.bannerView.setOnVisibilityListener { visibility ->
            binding.bannerView.visibility = visibility
        }
        binding.giftImageView.loadImageModel(ImageUIModel.fromUrl(signGift.url))
    }

    /**
     * A null iconRes hides the icon. A null reward sets empty text, so earlier text never stays.
     */
    private fun showAward(reward: String?, iconRes: Int? = null) {
        if (iconRes == null) {
            binding.rewardIconImageView.visibility = View.GONE
        } else {
            binding.rewardIconImageView.visibility = View.VISIBLE
            binding.rewardIconImageView.setImageResource(iconRes)
        }
        binding.rewardTextView.text = reward ?: ""
    }

    override fun onStart() {
        super.onStart()
        // These listeners are set in onStart, so each start replaces the earlier ones instead of
        // adding more.
        binding.closeImageView.setOnClickListener {
            dismiss()
            // dismiss does not fire the cancel listener, so the delegate has to be told here
            // directly.
            delegate?.onDialogDismissed(this)
        }
        setOnCancelListener {
            delegate?.onDialogDismissed(this)
        }
        val colors = intArrayOf(
            Color.parseColor("#FFFAD6"),
            Color.parseColor("#FFDB2A"),
            Color.parseColor("#E6B800"),
            Color.parseColor("#FEE100")
        )
        binding.titleTextView.setGradientText(R.string.sign_in_success, colors)
    }
}
