/*
 * Runs a bottom-anchored dialog where the user picks one of two egg types and asks a game service
 * for one, ten or a hundred draws, then plays an SVGA smashing animation and shows the gifts won.
 * A tap in onClick calls fetchGiftPurseDraw, and its result goes to showDrawResult. That method
 * charges the cost against the local gold balance and the pay core, then hands a single one-count
 * gift to playOpeningAnimation and any other result to showRewardsDialog. The drawing flag blocks
 * new requests until showHints, the reward list's dismiss listener or the recharge button clears
 * it. The dialog registers with CoreManager in onCreate and unregisters in onDismiss, so
 * onGetWalletInfo only receives wallet updates between those two calls.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentTransaction
import com.github.florent37.viewanimator.ViewAnimator
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.databinding.DialogQuaviVioBinding
import com.pelridor.selnerex.net.service.GameService
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.quavivio.recordlist.RecordListBottomSheetDialog
import com.pelridor.selnerex.ui.widget.quavivio.rewardlist.QuaviVioRewardListBottomSheetDialog
import com.pelridor.selnerex.ui.widget.quavivio.rules.RulesBottomSheetDialog
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.UserGiftPurseDrawV2Item
import com.pelridor.xchat_core.bean.UserGiftPurseDrawV2ItemListResponse
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeWithError
import com.pelridor.xchat_framework.util.util.AccountUtils as NumberFormatUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.rxkotlin.addTo
import com.pelridor.xchat_core.utils.release as releaseSvga
import gift.reward.QuaviVioRewardListPreloadModel
import quavivio.reward.RecordListPreloadModel
import ui.quavivio.RulesPreloadModel

class QuaviVioDialog : BaseDialogFragment(), View.OnClickListener {
    private var binding: DialogQuaviVioBinding? = null
    /**
     * User id read from the arguments and passed to the rules, record and reward list models.
     */
    private var uid = -1L
    /**
     * Local copy of the wallet's gold, seeded from the pay core and reduced by showDrawResult
     * after each draw so the label updates before the next wallet event replaces it.
     */
    private var goldBalance = 0.0

    /**
     * Holds "1", "2" or "3" for the last draw button pressed; showDrawResult reads it again to
     * choose the cost multiplier.
     */
    private var drawType: String? = null

    /**
     * Only used in onDestroyView, which clears its pending callbacks and then sets it to null.
     */
    private var handler: Handler? = Handler()

    /**
     * True from the moment a draw is requested until its animation or error handling ends; while
     * it is set, onClick rejects the draw buttons with a toast.
     */
    private var drawing = false

    /**
     * Starts as SLIVER, which matches the style that onViewCreated applies first.
     */
    private var eggType = QuaviVioType.SLIVER

    /**
     * apiCode is sent as the egg parameter of fetchGiftPurseDraw, and svgaFile names the asset
     * that both animation paths decode.
     */
    enum class QuaviVioType(val apiCode: Int, val svgaFile: String) {
        GOLDEN(2, "svga/pound_golden_egg_lottery.svga"), SLIVER(1, "svga/pound_sliver_egg_lottery.svga");
    }

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // The fallback applies only when there is no Bundle; a Bundle without "uid" gives 0 from
        // getLong.
        uid = arguments?.getLong("uid") ?: -1L
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun isCancelableDialog() = true

    /**
     * Combined with BOTTOM gravity, this gives a full-width sheet whose height follows its
     * content.
     */
    override fun setDialogLayout(window: Window?) {
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Dispatched by CoreManager for the IPayCoreClient event; a null wallet is ignored, and
     * otherwise the server value replaces any local deductions made since the last update.
     */
    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        walletInfo?.let {
            goldBalance = it.goldNum
            binding!!.tvLotteryBoxRecharge.text =
                    requireContext().getString(R.string.gold_num_text, NumberFormatUtils.format(it.goldNum).toString())
        }
    }

    private fun checkDialogShowing() {
        dialog?.isShowing
    }

    private fun hideRewardsPlaceholder() {
        binding!!.placeHolder.visibility = View.GONE
    }

    private fun hideHint() {
        binding!!.ivHammer.visibility = View.GONE
    }

    /**
     * Shared end point of the error path and of the single-gift animation: restores the box and
     * hammer and re-enables drawing.
     */
    private fun showHints() {
        binding!!.ivLotteryBox.visibility = View.VISIBLE
        binding!!.ivHammer.visibility = View.VISIBLE
        drawing = false
    }

    /**
     * Draw buttons start a request, and the other ids open list, rank, rules or wallet screens.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.one_times_button, R.id.ten_times_button,
            R.id.hundred_times_button -> {
                if (drawing) {
                    ToastUtils.showToastRes(R.string.opening_prize)
                    return
                }

                // Set before the request so that taps during the network call are rejected.
                drawing = true
                // "1", "2" and "3" stand for one, ten and a hundred draws
                drawType = when (v.id) {
                    R.id.one_times_button -> "1"
                    R.id.ten_times_button -> "2"
                    else -> "3"
                }
                StatisticManager.get().onEvent(
                        when (drawType) {
                            "1" -> "click_smash_egg_one"
                            "2" -> "click_smash_egg_ten"
                            else -> "click_smash_egg_hundred"
                        }
                )

                GameService.instance.run {
                    // The code itself is sent as the draw count argument, so the hundred button
                    // passes 3; an unparsable code falls back to 1.
                    val drawTime = drawType?.toIntOrNull() ?: 1

                    // Room id 0 is sent when there is no current room.
                    fetchGiftPurseDraw(drawTime, AvRoomDataManager.get().currentRoomInfo?.roomId
                            ?: 0L, eggType.apiCode)
                            .map {
                                it
                            }.subscribeWithError({
                                // A null or empty list is reported with no_list_data, and the
                                // hints are restored so the user can try again.
                                if (!it.isNullOrEmpty()) {
                                    showDrawResult(it)
                                } else {
                                    showErrorAndRestore(getString(R.string.no_list_data))
                                }
                            }, {
                                // Network or server errors show their message and re-enable
                                // drawing.
                                showErrorAndRestore(it.localizedMessage)
                                LogUtil.e(it.localizedMessage)
                            }).addTo(disposables)
                }
            }
            R.id.record_list_image_view -> showRecordList()
            R.id.reward_list_image_view -> showRewardList()
            R.id.iv_lottery_rank -> {
                StatisticManager.get().onEvent("click_smash_egg_ranking")
                QuaviVioRankListDialog.create(requireActivity(), eggType).run { show() }
            }
            R.id.iv_lottery_rule -> {
                StatisticManager.get().onEvent("click_smash_egg_help")
                RulesBottomSheetDialog.newInstance(requireContext(),
                        RulesPreloadModel.create(uid, eggType)).run { show() }
            }
            R.id.tv_lottery_box_recharge -> {
                MyWalletNewActivity.start(requireActivity())
                // Leaving for the wallet also clears the flag, so a draw can start on return.
                drawing = false
            }
        }
    }

    /**
     * Same-value calls return early; the radio listener restyles either way.
     */
    private fun setEggType(value: QuaviVioType) {
        if (eggType == value) {
            return
        }
        eggType = value
    }

    /**
     * Swaps drawables, tab colours and the title for the given type, loads the three button icons
     * from config indexes 0, 1 and 2, then replays the fade and scale-in animations.
     */
    private fun applyEggTypeStyle(binding: DialogQuaviVioBinding, quaviVioType: QuaviVioType) {
        when (quaviVioType) {
            QuaviVioType.GOLDEN -> {
                binding.ivLotteryBox.setImageResource(R.drawable.ic_pound_golden_egg_0)
                binding.goldenEggRadioButton.setBackgroundResource(R.drawable.button_pound_golden_tab)
                binding.sliverEggRadioButton.setBackgroundResource(0)
                binding.sliverEggRadioButton.setTextColor(Color.WHITE)
                binding.goldenEggRadioButton.setTextColor(Color.BLACK)
                binding.ivHammer.setImageResource(R.drawable.ic_golden_egg_hammer)
                binding.backgroundImageView.setBackgroundResource(R.drawable.bg_pound_golden_egg)
                binding.tvLotteryBoxTitle.text =
                        BasicConfig.INSTANCE.appContext.getString(R.string.pound_egg_reword_tip, AppService.shared.quaviVioClientConfigure?.golden?.gold.toString())
                // This sets the price that showDrawResult charges, so the price follows the last
                // style applied; 40 is used when the config has no value.
                goldPerDraw = AppService.shared.quaviVioClientConfigure?.golden?.gold ?: 40

                GlideApp.with(binding.oneTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.golden?.goldIcon?.get(0)).into(binding.oneTimesButton)
                GlideApp.with(binding.tenTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.golden?.goldIcon?.get(1)).into(binding.tenTimesButton)
                GlideApp.with(binding.hundredTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.golden?.goldIcon?.get(2)).into(binding.hundredTimesButton)
            }
            QuaviVioType.SLIVER -> {
                binding.ivLotteryBox.setImageResource(R.drawable.ic_pound_sliver_egg_0)
                binding.goldenEggRadioButton.setBackgroundResource(0)
                binding.sliverEggRadioButton.setTextColor(Color.BLACK)
                binding.goldenEggRadioButton.setTextColor(Color.WHITE)
                binding.sliverEggRadioButton.setBackgroundResource(R.drawable.button_pound_sliver_tab)
                binding.ivHammer.setImageResource(R.drawable.ic_sliver_egg_hammer)
                binding.backgroundImageView.setBackgroundResource(R.drawable.bg_pound_sliver_egg)
                binding.tvLotteryBoxTitle.text =
                        BasicConfig.INSTANCE.appContext.getString(R.string.pound_egg_reword_tip, AppService.shared.quaviVioClientConfigure?.silver?.gold.toString())
                goldPerDraw = AppService.shared.quaviVioClientConfigure?.silver?.gold ?: 40

                GlideApp.with(binding.oneTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.silver?.goldIcon?.get(0)).into(binding.oneTimesButton)
                GlideApp.with(binding.tenTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.silver?.goldIcon?.get(1)).into(binding.tenTimesButton)
                GlideApp.with(binding.hundredTimesButton)
                        .load(AppService.shared.quaviVioClientConfigure?.silver?.goldIcon?.get(2)).into(binding.hundredTimesButton)
            }
        }

        // Buttons fade in over 350 ms while box and hammer scale from zero over 250 ms, both each
        // time the type changes.
        ViewAnimator.animate(binding.oneTimesButton, binding.tenTimesButton, binding.hundredTimesButton)
                .fadeIn()
                .duration(350)
                .start()

        ViewAnimator.animate(binding.ivLotteryBox, binding.ivHammer)
                .scale(0f, 1f)
                .duration(250)
                .start()
    }

    private fun showRecordList() {
        RecordListBottomSheetDialog.create(requireContext(),
                RecordListPreloadModel.create(uid, eggType)).run { show() }
    }

    private fun showRewardList() {
        QuaviVioRewardListBottomSheetDialog.create(requireContext(), QuaviVioRewardListPreloadModel.create(uid, eggType))
                .run {
                    show()
                }
    }

    /**
     * When dialog is null, the comparison is null == false, which is false, so only an existing
     * but hidden dialog returns here.
     */
    private fun showRewardsDialog(result: UserGiftPurseDrawV2ItemListResponse) {
        if (dialog?.isShowing == false) {
            return
        }

        checkDialogShowing()

        // Each item becomes a pair of gift URL and count label; for example, number 5 becomes
        // "x5".
        val rewardsList = arrayListOf<Pair<String, String>>().apply {
            result.forEach {
                add(Pair(it.giftUrl, "x${it.number}"))
            }
        }
        binding!!.ivLotteryBox.visibility = View.INVISIBLE
        binding!!.ivHammer.visibility = View.INVISIBLE
        // Replaces any earlier callback. When the animation ends, the received-gift list opens,
        // and its dismiss listener resets the gift alpha and hammer, clears drawing and hides the
        // placeholder.
        binding!!.svgaImageView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                showHints()
                ReceivedRewardGiftListDialog.create(requireContext(),
                        ReceivedRewardGiftListPreloadModel.create(rewardsList))
                        .run {
                            setOnDismissListener {
                                binding!!.ivLotteryBoxGift.alpha = 0f
                                binding!!.ivHammer.visibility = View.VISIBLE
                                drawing = false
                                hideRewardsPlaceholder()
                            }
                            show()
                        }
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        // The SVGA view is shown and started only after the egg's asset has decoded.
        SVGAParser.shareParser().decodeFromAssets(eggType.svgaFile, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding!!.svgaImageView.visibility = View.VISIBLE
                binding!!.svgaImageView.videoItem = videoItem
                binding!!.svgaImageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    /**
     * Registers for core events; paired with removeClient in onDismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreManager.addClient(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DialogQuaviVioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending handler messages before the handler is released.
        handler!!.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CoreManager.removeClient(this)
    }

    /**
     * The toast is skipped when the fragment is detached, but the hints are still restored.
     */
    private fun showErrorAndRestore(msg: String?) {
        if (context != null) ToastUtils.showToast(msg)
        showHints()
    }

    /**
     * A single gift with count 1 is charged goldPerDraw and gets the opening animation. Any other
     * result is charged by drawType: with goldPerDraw 40, "2" subtracts 400 and "3" subtracts
     * 4000. A "1" result that falls into this branch is not charged here.
     */
    private fun showDrawResult(result: UserGiftPurseDrawV2ItemListResponse) {
        if (context == null) return

        if (result.size == 1 &&
                result.firstOrNull()?.number == 1
        ) {
            goldBalance -= goldPerDraw
            CoreManager.getCore(IPayCore::class.java).minusGold(goldPerDraw)
            binding!!.tvLotteryBoxRecharge.text =
                    requireContext().getString(R.string.gold_num_text, NumberFormatUtils.format(goldBalance).toString())

            // result.last() is the only item, since size was checked to be 1.
            playOpeningAnimation(result.last())
        } else {
            if (drawType == "2") {
                goldBalance -= goldPerDraw * 10
                CoreManager.getCore(IPayCore::class.java).minusGold(goldPerDraw * 10)
            } else if (drawType == "3") {
                goldBalance -= goldPerDraw * 100
                CoreManager.getCore(IPayCore::class.java).minusGold(goldPerDraw * 100)
            }

            binding!!.tvLotteryBoxRecharge.text =
                    requireContext().getString(R.string.gold_num_text, NumberFormatUtils.format(goldBalance).toString())
            showRewardsDialog(result)
        }
    }

    /**
     * Loads the gift image at medium avatar size into the hidden gift view, then plays the egg
     * SVGA, whose end calls showHints to re-enable drawing.
     */
    private fun playOpeningAnimation(result: UserGiftPurseDrawV2Item) {
        binding!!.ivLotteryBoxGift.alpha = 0f

        binding!!.ivLotteryBox.visibility = View.INVISIBLE
        binding!!.ivHammer.visibility = View.INVISIBLE
        binding!!.svgaImageView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                showHints()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }

        ImageLoadUtils.loadImage(
                BasicConfig.INSTANCE.appContext,
                ResizeMode.FILL.getUrl(
                        result.giftUrl,
                        Dimens.instance.mediumAvatarSize,
                        Dimens.instance.mediumAvatarSize
                ),
                binding!!.ivLotteryBoxGift
        )
        SVGAParser.shareParser().decodeFromAssets(eggType.svgaFile, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding!!.svgaImageView.visibility = View.VISIBLE
                binding!!.svgaImageView.videoItem = videoItem
                binding!!.svgaImageView.startAnimation()
            }

            override fun onError() {
            }
        })

        // After 500 ms, the gift fades and scales in over 500 ms and the hammer is hidden when
        // that step stops; the gift then holds for 500 ms and fades out over 250 ms.
        ViewAnimator.animate(binding!!.ivLotteryBoxGift)
                .alpha(0f, 1f)
                .scale(0f, 1f)
                .duration(500)
                .onStop { hideHint() }
                .startDelay(500)
                .thenAnimate(binding!!.ivLotteryBoxGift)
                .alpha(1f, 1f)
                .duration(500)
                .start()
                .thenAnimate(binding!!.ivLotteryBoxGift)
                .alpha(0f)
                .duration(250)
                .start()
    }

    /**
     * Sets up the window, blocks outside-touch cancel, wires the click listeners, applies the
     * default SLIVER style and shows the cached balance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dialog) {
            this?.window?.apply { setupWindow(this) }
        }

        dialog!!.setCanceledOnTouchOutside(false)
        with(requireView()) {
            findViewById<View>(R.id.reward_list_image_view).setOnClickListener(this@QuaviVioDialog)
            findViewById<View>(R.id.record_list_image_view).setOnClickListener(this@QuaviVioDialog)
        }

        applyEggTypeStyle(binding!!, QuaviVioType.SLIVER)
        // Any checked id other than the golden button selects SLIVER; the banner and style then
        // follow the new type.
        binding!!.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            setEggType(if (checkedId == R.id.golden_egg_radio_button) {
                QuaviVioType.GOLDEN
            } else {
                QuaviVioType.SLIVER
            })
            binding!!.bannerView.showForType(eggType)
            applyEggTypeStyle(binding!!, eggType)
        }

        binding!!.oneTimesButton.setOnClickListener(this)
        binding!!.tenTimesButton.setOnClickListener(this)
        binding!!.hundredTimesButton.setOnClickListener(this)
        binding!!.tvLotteryBoxRecharge.setOnClickListener(this)
        binding!!.ivLotteryRule.setOnClickListener(this)
        binding!!.ivLotteryRank.setOnClickListener(this)

        // Asks for fresh wallet data, which arrives later through onGetWalletInfo, while the
        // cached currentWalletInfo below fills the label straight away.
        CoreManager.getCore(IPayCore::class.java)
                .getWalletInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)

        CoreManager.getCore(IPayCore::class.java).run {
            currentWalletInfo?.apply {
                goldBalance = goldNum
                binding!!.tvLotteryBoxRecharge.text = requireContext()
                        .getString(R.string.gold_num_text, NumberFormatUtils.format(goldBalance).toString())
            }
        }
    }

    /**
     * Adds the dialog to the back stack with an open transition, and returns the commit id from
     * commitAllowingStateLoss.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag).addToBackStack(null)
        return transaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()

        // List icons zoom in after a 500 ms delay every time the dialog resumes.
        ViewAnimator.animate(binding!!.rewardListImageView, binding!!.recordListImageView)
                .zoomIn()
                .duration(250)
                .startDelay(500)
                .start()

        ViewAnimator.animate(binding!!.ivLotteryRule, binding!!.ivLotteryRank)
                .zoomOut()
                .duration(250)
                .startDelay(500)
    }

    /**
     * Releasing the SVGA and clearing its callback keeps the finish handlers from running after
     * the dialog stops.
     */
    override fun onStop() {
        super.onStop()
        binding!!.svgaImageView.releaseSvga()
        binding!!.svgaImageView.callback = null
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares one value; it starts at 40 and is
         * overwritten by each applyEggTypeStyle call.
         */
        private var goldPerDraw = 40

        /**
         * Stores uid under "uid", which handleArguments reads back.
         */
        private fun create(uid: Long): QuaviVioDialog {
            val bundle = Bundle()
            bundle.putLong("uid", uid)
            val dialog = QuaviVioDialog()
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(uid: Long) = create(uid)
    }
}
