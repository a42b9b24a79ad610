/*
 * Shows a daily sign-in dialog: a title, a count of days already signed, a grid of day rewards
 * read from the PreloadModel, and one sign button. A tap on the button either reports a plain
 * sign-in to the SignListener or, on the seventh day, opens a web lottery and reports the prize it
 * returns. Closing or cancelling the dialog notifies the optional DialogDismissListener. The
 * nested adapter chooses a wide last-day cell for position 6 and a normal cell for every other
 * position.
 */
package com.pelridor.selnerex.ui.dailysign

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.ItemSignInBinding
import com.pelridor.selnerex.databinding.ItemSignInLastDayBinding
import com.pelridor.selnerex.databinding.LayoutSignInDialogBinding
import com.pelridor.selnerex.ui.webview.game.GameType
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.applyGradientText
import com.pelridor.xchat_core.bean.SignInResponse
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.util.LanguageUtils as LayoutDirectionUtil
import dialog.DialogDismissListener
import io.reactivex.rxkotlin.addTo
import java.util.regex.Matcher
import java.util.regex.Pattern
import web.WebUrlBuilder

/**
 * The context must be a FragmentActivity when the seventh-day path runs, because openLotteryDialog
 * casts it to get a fragment manager.
 */
class DailySignDialog(
    private val context: Context,
    private val preloadModel: PreloadModel
) : BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog) {

    /**
     * Backs the delegate property through DelegateFactory, so reads and writes of delegate go
     * through this object.
     */
    private val signCallbackDelegate = DelegateFactory.create<DialogDismissListener?>();
    var delegate: DialogDismissListener? by signCallbackDelegate
    private lateinit var binding: LayoutSignInDialogBinding

    /**
     * Stays null until setOnSignListener is called; without it, sign taps do nothing visible
     * beyond opening the lottery.
     */
    private var signListener: SignListener? = null

    private fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, null)
    }

    /**
     * Opens the lottery page in a WebViewStatusDialog, then waits for the reward result from
     * UserService and turns it into a SignGift for the listener.
     */
    private fun openLotteryDialog() {
        val dialogFragment =
            WebViewStatusDialog.newInstance("", true, WebUrlBuilder.build(BaseUrl.getLottery(), true, GameType.OTHER, 0.6f))
        dialogFragment.show((context as FragmentActivity).supportFragmentManager, dialogFragment.javaClass.simpleName)

        // Results are observed on the main thread because the callback dismisses a dialog and
        // calls the listener. The subscription is added to compositeDisposable so it ends with the
        // dialog.
        UserService.shared.getReceiveH5RewardsInfo()
            .observeOn(mainThreadScheduler)
            .subscribe({ str ->
                if (str.isEmpty()) return@subscribe
                // The web dialog is closed only once a non-empty result arrives; an empty string
                // leaves it open.
                dialogFragment.dismiss()
                val json = JSON.parse(str)
                // Any payload that does not parse to a JSONObject, at the top level or in its
                // "award" field, is skipped without calling the listener.
                val obj = if (json is JSONObject) json else null
                val awardStr = obj?.getString("award")
                val awardJson = JSON.parse(awardStr ?: "")

                val award = if (awardJson is JSONObject) awardJson else null
                award?.run {
                    val type = getIntValue("type")
                    // Types 2 and 5 take their amount from "price", and every other type takes it
                    // from "num".
                    var count = if (type == 2 || type == 5) getString("price") else getString("num")
                    val signGift = SignGift(
                        getString("icon"),
                        getString("name"),
                        count,
                        type,
                        0,
                        getIntValue("id"),
                        type
                    )
                    signListener?.onSign(signGift)
                }
            }, { LogUtil.e(it.localizedMessage) })
            .addTo(compositeDisposable)
    }

    /**
     * signedDays of 6 means six days are done and this tap claims day 7, so it goes through the
     * lottery instead of a direct sign-in.
     */
    private fun onSignClick(view: View) {
        if (preloadModel.signedDays == 6) {
            openLotteryDialog()
        } else {

            // A null gift tells the listener that this is an ordinary day's sign-in with no
            // lottery prize.
            signListener?.onSign(null)
        }
    }

    /**
     * Notifies the delegate before dismissing. dismiss() does not fire the cancel listener, so the
     * delegate is called once here.
     */
    private fun onCloseClick(view: View) {
        delegate?.onDismiss(this@DailySignDialog)
        dismiss()
    }

    /**
     * Runs on back press or, with canceledOnTouchOutside, on a touch outside the dialog, so those
     * exits also reach the delegate.
     */
    private fun onDialogCancel(di: DialogInterface) {
        delegate?.onDismiss(this)
    }

    private fun setSignedDaysText(textView: TextView) {
        val content = ContextCompat.getString(
            textView.context,
            R.string.s_1960_you_have_signed_in_for__
        )
        // The formatted text gets one coloured span over its first run of digits. For example,
        // with signedDays 3 and no earlier digits in the string, only "3" is coloured.
        val first = String.format(content, preloadModel.signedDays)
        val spannableString = SpannableString(first)
        val span =
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.color_148444))
        val pattern: Pattern = Pattern.compile("\\d+")
        val matcher: Matcher = pattern.matcher(spannableString)
        if (matcher.find()) {
            spannableString.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableString

    }

    /**
     * Keeps the base presentation and only turns on cancel by outside touch.
     */
    override fun getPresentationStyle(): BaseAppCompatDialog.PresentationStyle {
        return super.getPresentationStyle().copy(
            canceledOnTouchOutside = true
        )
    }

    fun setOnSignListener(onSignListener: SignListener) {
        this.signListener = onSignListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here before any view setup below touches it.
        binding = LayoutSignInDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val colors = intArrayOf(
            Color.parseColor("#FFFAD6"),
            Color.parseColor("#FFDB2A"),
            Color.parseColor("#E6B800"),
            Color.parseColor("#FEE100"),
        )
        // Draws the title with a gradient across the four colours above.
        binding.singInTitle.applyGradientText(R.string.sign_in_title, colors)
        binding.singInDay.apply {
            setSignedDaysText(this)
        }
        // Four columns with position 6 spanning two gives rows of days 1–4, then days 5, 6 and a
        // double-width day 7 (1+1+2 = 4).
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 让第7项占据2个单元格
                return if (position == 6) 2 else 1
            }
        }
        // The same 5dp gap is used both horizontally and vertically between cells.
        val spacing = Dimens.dpToPx(5)
        binding.recyclerView.apply {
            adapter = DailySignAdapter(preloadModel)
            layoutManager = gridLayoutManager
            addItemDecoration(SpacingDecoration(spacing, spacing, false))
        }
        // The button only gets a click listener when canSign() is true. Otherwise it shows the
        // signed state and a tap does nothing.
        if (preloadModel.canSign()) {
            binding.button.background = getDrawable(R.drawable.bg_sign_button_new)
            binding.button.text = ContextCompat.getString(
                binding.button.context,
                R.string.sign_in
            )
            binding.button.setOnClickListener(this::onSignClick)
        } else {
            binding.button.text = ContextCompat.getString(
                binding.button.context,
                R.string.s_1960_signed_in
            )
            binding.button.background = getDrawable(R.drawable.bg_sign_button_new_signed)
        }
        binding.close.setOnClickListener(this::onCloseClick)

        // Registers the cancel path separately from the close button so every way out notifies the
        // delegate.
        setOnCancelListener(this::onDialogCancel)
    }

    companion object {
        /**
         * Same as calling the constructor, kept for callers that use a factory.
         */
        fun create(context: Context, preloadModel: PreloadModel): DailySignDialog {
            return DailySignDialog(
                context,
                preloadModel,
            )
        }
    }

    /**
     * Builds one cell per entry in preloadModel.awards, using the last-day layout only for
     * position 6.
     */
    class DailySignAdapter(private val preloadModel: PreloadModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The logged-in user is read once, when the adapter is built; later changes are not seen
         * by existing cells.
         */
        private val userInfo: UserInfo? =
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

        /**
         * Position 6 returns view type 6, and every other position uses the default type, which
         * onCreateViewHolder treats as a normal cell.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 6) position else super.getItemViewType(position)
        }

        /**
         * The wide day-7 cell only appears when awards holds at least seven entries.
         */
        override fun getItemCount(): Int {
            return preloadModel.awards.size
        }

        /**
         * The holder casts rely on getItemViewType and onCreateViewHolder agreeing on position 6.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 6) {
                val lastDayViewHolder = holder as LastDayViewHolder
                lastDayViewHolder.bind(position, preloadModel)
                return;
            }
            val itemSignViewHolder = holder as ItemSignViewHolder
            itemSignViewHolder.bind(position, preloadModel)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 6) {
                val lastDayViewHolder = ItemSignInLastDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    return@let LastDayViewHolder(it)
                }
                return lastDayViewHolder
            }
            val inflate =
                ItemSignInBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // With no cached user, newUser is false, which hides the day-1 multiplier.
            return ItemSignViewHolder(inflate, userInfo?.isNewUser ?: false);
        }

        class ItemSignViewHolder(
            private val binding: ItemSignInBinding,
            private val newUser: Boolean
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Each award entry must be a SignInResponse.SignAward, or the cast fails.
             */
            fun bind(position: Int, preloadModel: PreloadModel) {
                val signAward = preloadModel.awards[position] as SignInResponse.SignAward
                // Day 1 shows no multiplier text unless the user is new.
                if (position == 0 && !newUser) {
                    binding.signRateTextView.text = ""
                } else {
                    // In right-to-left layouts the "x" goes after the number, so the text reads
                    // naturally in that direction.
                    if (LayoutDirectionUtil.isLayoutRtl()) {
                        binding.signRateTextView.text = String.format("%sx", signAward.number)
                    } else {
                        binding.signRateTextView.text = String.format("x%s", signAward.number)
                    }
                }

                // Day labels are 1-based, so position 0 shows "Day1".
                binding.signTitleTextView.text = String.format("Day%s", (position + 1))
                // The signed overlay shows for positions below signedDays; with signedDays 3,
                // positions 0–2 (Day1–Day3) show as signed.
                binding.signGroup.visibility =
                    if (position < preloadModel.signedDays) View.VISIBLE else View.GONE
                ImageLoadUtils.loadImage(
                    binding.signRewardImageView.context,
                    signAward.url,
                    binding.signRewardImageView
                )
            }

        }

        /**
         * Lays out the wide seventh-day cell with a coin amount, a description and a reward image.
         */
        private class LastDayViewHolder(private val binding: ItemSignInLastDayBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int, preloadModel: PreloadModel) {
                val signAward = preloadModel.awards[position] as SignInResponse.SignAward
                // The K marker goes before the number in right-to-left layouts. A null number
                // leaves just "K".
                val format = if (LayoutDirectionUtil.isLayoutRtl()) "K%s" else "%sK"
                binding.coinText.text = String.format(format, signAward.number ?: "")
                binding.descText.text = ContextCompat.getString(
                    binding.descText.context,
                    R.string.s_1960_up_to_
                )
                ImageLoadUtils.loadImage(
                    binding.rewardImage.context,
                    signAward.url,
                    binding.rewardImage
                )
                binding.titleText.text = String.format("Day%s", (position + 1))
                // Uses the same rule as normal cells, so day 7 only shows as signed once
                // signedDays is 7 or more.
                binding.group.visibility =
                    if (position < preloadModel.signedDays) View.VISIBLE else View.GONE
            }
        }
    }


}
