/*
 * Builds the daily sign-in dialog from a DailySignItemUIModel. It shows a gradient title, a
 * signed-day count with its number highlighted, a four-column grid of reward cells and a sign
 * button. A tap either reports a plain sign-in to the SignGiftListener with a null gift or, when
 * signInDay is 6, opens the lottery web dialog. In the lottery case it then listens on
 * UserService's H5 reward stream and turns each non-empty payload into a SignGift for the same
 * listener. Closing by button or by cancel notifies the delegate, and setOnSignListener must be
 * called before a tap for the result to go anywhere.
 */
package app.signin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemSignInBinding
import app.databinding.ItemSignInLastDayBinding
import app.databinding.SignInDialogBinding
import app.dialog2.PresentationDialog
import app.dialog2.PresentationDialog.PresentationStyle
import androidx.core.content.res.ResourcesCompat as ColorUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import homedialog.DialogDismissListener as DialogShowDelegate
import com.pelridor.selnerex.ui.webview.game.GameType
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialogPreloadModel
import com.pelridor.selnerex.utils.WeakReferenceDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.setGradientText
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import com.pelridor.xchat_framework.util.util.LanguageUtils
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.regex.Pattern

/**
 * context is kept so that drawables come from its resources and the lottery dialog is shown
 * through its FragmentActivity's fragment manager.
 */
class SignInDialog(
    private val context: Context,
    private val preloadModel: DailySignItemUIModel
) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: SignInDialogBinding

    private val delegateHolder: WeakReferenceDelegate<DialogShowDelegate> = createEmptyWeakDelegate()
    /**
     * Reads and writes go through delegateHolder. It is told when the dialog closes by the close
     * button or by cancel, and it may be null.
     */
    var delegate: DialogShowDelegate? by delegateHolder

    companion object {

        fun create(context: Context, preloadModel: DailySignItemUIModel): SignInDialog {
            return SignInDialog(context, preloadModel)
        }
    }

    /**
     * Receives null for a direct sign-in and a built SignGift after a lottery reward. While it is
     * unset, taps report nothing.
     */
    private var signListener: SignGiftListener? = null

    /**
     * Keeps the current reward subscription so that reopening the lottery can drop it before
     * subscribing again.
     */
    private var rewardDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is only set here, so every member that touches binding must run after onCreate.
        binding = SignInDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val startColor = Color.parseColor("#FFFAD6")
        val middleColor = Color.parseColor("#FFDB2A")
        val endColor = Color.parseColor("#E6B800")
        val shadowColor = Color.parseColor("#FEE100")

        // The array order is start, middle and end, then the shadow color.
        binding.signInTitle.setGradientText(
            R.string.sign_in_title,
            intArrayOf(startColor, middleColor, endColor, shadowColor)
        )

        bindSignDay(binding.signInDay)

        // With four columns and the seventh cell spanning two, seven rewards fill two rows:
        // positions 0–3 take the first row, 4 and 5 take one column each, and 6 takes the last
        // two.
        val gridLayoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = SignInSpanSizeLookup()
        }
        // The same pixel value is passed for both spacing arguments.
        val spacing = Dimens.dpToPx(5)

        binding.signInRecyclerView.apply {
            adapter = SignAwardAdapter(preloadModel)
            layoutManager = gridLayoutManager
            addItemDecoration(SpacingDecoration(spacing, spacing, false))
        }

        // When signInShow is true, sign-in is still open and the button is active. Otherwise the
        // button only shows the signed-in state and gets no click listener.
        if (preloadModel.signInShow) {
            binding.signInButton.background = getDrawableById(R.drawable.bg_sign_button_new)
            binding.signInButton.text =
                binding.signInButton.context.getString(R.string.sign_in)
            binding.signInButton.setOnClickListener {
                // A count of exactly 6 routes the tap to the lottery page. Any other count signs
                // in directly with a null gift.
                if (preloadModel.signInDay == 6) {
                    showLotteryDialog()
                } else {
                    signListener?.onSignGift(null)
                }
            }
        } else {
            binding.signInButton.text =
                binding.signInButton.context.getString(R.string.s_1960_signed_in)
            binding.signInButton.background =
                getDrawableById(R.drawable.bg_sign_button_new_signed)
        }

        // The close button notifies the delegate itself because dismiss() does not fire the cancel
        // listener. Back presses and outside taps cancel, reaching the listener below, so each
        // path notifies once.
        binding.signInClose.setOnClickListener {
            delegate?.onDialogDismissed(this)
            dismiss()
        }
        setOnCancelListener {
            delegate?.onDialogDismissed(this)
        }
    }

    /**
     * The resource is a format string that takes the day count. After formatting, only the first
     * run of digits is colored; for signInDay 3, the "3" in the text gets the green span.
     */
    private fun bindSignDay(view: TextView) {
        val signInDaySrc = view.context.getString(R.string.s_1960_you_have_signed_in_for__)
        val signInDay = String.format(signInDaySrc, preloadModel.signInDay)
        val spannableString = SpannableString(signInDay).apply {
            val span = ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.color_148444)
            )
            val pattern = Pattern.compile("\\d+")
            pattern?.matcher(this)?.let { matcher ->
                if (matcher.find()) {
                    setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        view.text = spannableString
    }

    /**
     * Loads the drawable with no theme.
     */
    private fun getDrawableById(@DrawableRes resId: Int): Drawable? {
        return ColorUtils.getDrawable(context.resources, resId, null)
    }

    /**
     * Outside taps cancel the dialog, which also runs the cancel listener set in onCreate.
     */
    override fun getPresentationStyle(): PresentationStyle {
        return super.getPresentationStyle().copy(canceledOnTouchOutside = true)
    }

    /**
     * Opens the lottery URL in a WebViewStatusDialog, then listens for the H5 reward result. The
     * web dialog is dismissed as soon as a non-empty result arrives.
     */
    private fun showLotteryDialog() {
        val webViewStatusDialog = WebViewStatusDialog.newInstance(
            "",
            true,
            WebViewStatusDialogPreloadModel.createWebPage(
                BaseUrl.getLottery(),
                true,
                GameType.OTHER,
                0.6f
            )
        )
        webViewStatusDialog.show(
            (context as FragmentActivity).supportFragmentManager,
            webViewStatusDialog::class.java.simpleName
        )

        // Removing it from the CompositeDisposable also disposes it, so repeated lottery opens
        // leave only one live subscription.
        rewardDisposable?.let { disposables.remove(it) }
        rewardDisposable = UserService.shared.receiveH5RewardsInfo
            .observeOn(getMainThreadScheduler())
            .subscribe(
                { rewardInfo ->
                    if (rewardInfo.isNotEmpty()) {
                        webViewStatusDialog.dismiss()

                        // The payload is nested: the outer object's award field is itself a JSON
                        // string that is parsed again. If either level is not a JSONObject,
                        // nothing reaches the listener.
                        val rawObject = JSON.parse(rewardInfo) as? JSONObject
                        val jsonObject =
                            JSON.parse(rawObject?.getString("award") ?: "") as? JSONObject
                        if (jsonObject != null) {
                            val type = jsonObject.getIntValue("type")
                            // Types 2 and 5 take their amount from price, and every other type
                            // takes it from num.
                            val number: String = when (type) {
                                2, 5 -> {
                                    jsonObject.getString("price")
                                }

                                else -> {
                                    jsonObject.getString("num")
                                }
                            }
                            // awardType and type both receive the same parsed type value.
                            val signGift =
                                SignGift().apply {
                                    url = jsonObject.getString("icon")
                                    name = jsonObject.getString("name")
                                    num = number
                                    awardType = type
                                    ty = 0
                                    id = jsonObject.getLongValue("id")
                                    this.type = type
                                }
                            signListener?.onSignGift(signGift)
                        }
                    }
                },
                { throwable ->
                    LogUtil.e(throwable.localizedMessage)
                }
            )
            .addTo(disposables)
    }

    fun setOnSignListener(onSignListener: SignGiftListener) {
        this.signListener = onSignListener
    }

    // The seventh day's cell spans two columns.
    private class SignInSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * This must match the adapter's position-6 view type, so that the wide cell is the one
         * with the last-day layout.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == 6) 2 else 1
        }
    }

    /**
     * There is one cell per reward. The wide last-day cell appears only when there are at least
     * seven rewards.
     */
    class SignAwardAdapter(
        private val preloadModel: DailySignItemUIModel
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Read once when the adapter is built. A missing cached user counts as not new.
         */
        private val userInfo: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

        override fun getItemCount(): Int = preloadModel.rewardImages.size

        /**
         * Only position 6 gets view type 6. onBindViewHolder casts the holder by position, so both
         * checks must change together.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 6) 6 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == 6) {
                val itemSignInLastDayBinding = ItemSignInLastDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AwardViewHolder(itemSignInLastDayBinding)
            }
            val itemSignInBinding =
                ItemSignInBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DayViewHolder(itemSignInBinding, userInfo?.isNewUser ?: false)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position == 6) {
                (holder as AwardViewHolder).bind(position, preloadModel)
            } else {
                (holder as DayViewHolder).bind(position, preloadModel)
            }
        }

        private class AwardViewHolder(
            private val binding: ItemSignInLastDayBinding
        ) : ViewHolder(binding.root) {

            /**
             * The amount gets a K suffix, or a K prefix in right-to-left layouts. A null number
             * leaves just the K.
             */
            fun bind(position: Int, preloadModel: DailySignItemUIModel) {
                val signAward = preloadModel.rewardImages[position]

                binding.signCoinText.text = String.format(
                    if (LanguageUtils.isRtl()) "K%s" else "%sK",
                    signAward.number ?: ""
                )
                binding.signDescText.text =
                    binding.signDescText.context.getString(R.string.s_1960_up_to_)
                ImageLoadUtils.loadImage(
                    binding.signRewardImage.context,
                    preloadModel.rewardImages[position].url,
                    binding.signRewardImage
                )
                binding.signTitleText.text = String.format("Day%s", (position + 1).toString())
                // signGroup shows on cells below signInDay: with signInDay 3, positions 0–2 (Day1
                // to Day3) show it and later cells hide it.
                if (position < preloadModel.signInDay) {
                    binding.signGroup.visibility = View.VISIBLE
                } else {
                    binding.signGroup.visibility = View.GONE
                }
            }
        }

        class DayViewHolder(
            private val binding: ItemSignInBinding,
            private val isNewUser: Boolean
        ) : ViewHolder(binding.root) {

            fun bind(position: Int, preloadModel: DailySignItemUIModel) {
                val signAward = preloadModel.rewardImages[position]

                // For users who are not new, the first day's rate text is blank. Every other cell
                // shows x before the number, or after it in right-to-left layouts.
                if (position == 0 && !isNewUser) {
                    binding.itemSignRateText.text = ""
                } else {
                    binding.itemSignRateText.text = when {
                        LanguageUtils.isRtl() -> String.format("%sx", signAward.number)
                        else -> String.format("x%s", signAward.number)
                    }
                }
                binding.itemSignTitleText.text = String.format("Day%s", (position + 1).toString())
                // This follows the same signed-day rule as the last-day cell: positions below
                // signInDay show itemSignGroup.
                if (position < preloadModel.signInDay) {
                    binding.itemSignGroup.visibility = View.VISIBLE
                } else {
                    binding.itemSignGroup.visibility = View.GONE
                }
                ImageLoadUtils.loadImage(
                    binding.itemSignRewardImage.context,
                    signAward.url,
                    binding.itemSignRewardImage
                )
            }
        }
    }
}
