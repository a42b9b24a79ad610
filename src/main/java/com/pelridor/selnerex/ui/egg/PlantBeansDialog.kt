/*
 * A bottom-anchored dialog where the user picks a planting tier and sees the gifts it yields.
 * onDataReady loads the gold balance and the animation switch, then fetches the server config that
 * decides which tiers appear. A tier click goes through startDraw to the presenter, which calls
 * back into deductGold, onDrawResult, setFreeDrawTimes or showMessage. Results either play the
 * harvest animation first or go straight to a reward SVGA or the reward dialog. The busy flag
 * blocks overlapping requests until one of these paths clears it, and selectedType decides how the
 * result is shown.
 */
package com.pelridor.selnerex.ui.egg

import android.os.Bundle
import android.view.Gravity
import android.view.View
import anim.ViewAnimHelper
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpStatusDialogFragment
import com.pelridor.selnerex.ui.egg.dialog.PlantCommonListDialog
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantBeanPresenter
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.clickWithTrigger
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.gift.DrawCfg
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.DialogPlantBeanBinding
import io.reactivex.rxkotlin.addTo
import plant.ui.PlantResultDialog
import plant.PlantResultListener
import plant.ui.PlantResultPreloadModel
import store.MmkvStore
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantBeanView

/**
 * 种豆子
 */
@CreatePresenter(PlantBeanPresenter::class)
class PlantBeansDialog : BaseMvpStatusDialogFragment<PlantBeanView, PlantBeanPresenter>(), PlantBeanView {

    /**
     * Factory with no arguments; callers configure the instance afterwards, e.g. through
     * setOnDismissCallback.
     */
    companion object {

        fun create(): PlantBeansDialog {
            return PlantBeansDialog()
        }
    }

    /** 金币数量 */
    private var goldBalance: Double = 0.0

    /** 免费次数 */
    private var freeDrawTimes: Int = 0

    /** 种豆类型 */
    private var selectedType: Int = 0

    /** 是否正在请求中 */
    private var busy: Boolean = false

    /** 开奖浮层，关闭时置空 */
    private var rewardDialog: PlantResultDialog? = null

    /** 是否开启动画，默认开启 */
    private var animEnabled: Boolean = false

    /**
     * Called by the presenter after a draw to refresh the free count; the stored value gates the
     * free tier click.
     */
    override fun setFreeDrawTimes(freeDrawTimes: Int) {
        this.freeDrawTimes = freeDrawTimes
        // Negative counts show as zero, e.g. -2 displays 0, while the raw value is still stored
        // above.
        val prefix = if (freeDrawTimes <= 0) 0 else freeDrawTimes
        binding.descriptionText.text = getString(R.string.txt_pound_egg_free_time, prefix)
    }


    /**
     * Assigned in createContentView, so every later binding access relies on that having run
     * first.
     */
    private lateinit var binding: DialogPlantBeanBinding
    /**
     * Run only by the bean icon click, after dismiss(), not by other ways of closing the dialog.
     */
    private var onDismissCallback: (() -> Unit)? = null

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun createContentView(): View {
        binding = DialogPlantBeanBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /** 打开种豆列表弹窗 */
    private fun showPlantList(type: Int) {
        // Type 0 to 3 is chosen by the sun, water, seed and soil images; the list dialog is a
        // child so it closes with this one.
        PlantCommonListDialog.newInstance(type).show(childFragmentManager, null)
    }

    /**
     * Shows the wallet value cached in the pay core, or 0 if there is none yet; onResume asks for
     * a fresh value that arrives through the wallet events.
     */
    private fun loadGoldBalance() {
        val info = CoreManager.getCore(IPayCore::class.java).currentWalletInfo
        goldBalance = info?.goldNum ?: 0.0
        binding.beanCountText.animateTo(goldBalance.toFloat())
    }

    /**
     * Missing preference means animation on; a selected title means animation off, so the flag is
     * stored inverted in the view state.
     */
    private fun loadAnimSetting() {
        animEnabled = MmkvStore.getBoolean("KEY_PLANT_BEAN_ANIM", true)
        binding.titleText.isSelected = !animEnabled
    }

    override fun initListeners() {
        // The reward SVGA clears the busy flag when it reaches its last frame and drops its
        // drawable when finished.
        binding.plantAnimationView.setCallback(object : SVGACallback {
            override fun onFinished() {
                binding.plantAnimationView.setImageDrawable(null)
            }

            override fun onStep(frame: Int, percentage: Double) {
                // An exact 1.0 is required, so resetting depends on the player reporting the final
                // step with exactly that value.
                if (percentage == 1.0) {
                    resetPlantSeed()
                }
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }
        })
        // Opening the wallet also releases the busy flag, so a pending draw no longer blocks new
        // clicks after returning.
        binding.cloudImage.clickWithTrigger {
            MyWalletNewActivity.start(context)
            clearBusy()
        }
        binding.flowerImage.clickWithTrigger {
            // Type 3 is the free draw and is refused locally when no free times remain, without
            // calling the presenter.
            if (freeDrawTimes > 0) {
                startDraw(3)
            } else {
                toast(R.string.free_count_insufficient_please_complete_rank)
            }
        }
        binding.leafImage.clickWithTrigger {
            startDraw(1)
        }
        binding.closeImage.clickWithTrigger {
            startDraw(2)
        }
        binding.bottomIconImage.clickWithTrigger {
            startDraw(4)
        }
        binding.rightIconImage.clickWithTrigger {
            startDraw(5)
        }
        // These four open list dialogs instead of drawing; see showPlantList for the type mapping.
        binding.seedImage.clickWithTrigger {
            showPlantList(3)
        }
        binding.waterImage.clickWithTrigger {
            showPlantList(2)
        }
        binding.sunImage.clickWithTrigger {
            showPlantList(1)
        }
        binding.soilImage.clickWithTrigger {
            showPlantList(0)
        }
        // Plain close; unlike the bean icon, it does not invoke the dismiss callback.
        binding.footerDivider.clickWithTrigger {
            dismiss()
        }
        binding.beanIconImage.clickWithTrigger {
            dismiss()
            onDismissCallback?.invoke()
        }
        // Toggling the title flips the animation flag; it is persisted only in onDestroyView.
        binding.titleText.clickWithTrigger {
            binding.titleText.isSelected = !binding.titleText.isSelected
            animEnabled = !binding.titleText.isSelected

        }
    }

    /**
     * Remembers the tier before the request because deductGold and onDrawResult read selectedType
     * when the presenter answers.
     */
    private fun startDraw(type: Int) {
        if (busy) {
            toast(R.string.s_please_wait)
            return
        }
        selectedType = type
        busy = true
        // Type 3 uses the free request; every other type goes to the paid request with the tier
        // number.
        if (type == 3) {
            mvpPresenter.requestFreePlantBean(animEnabled)
        } else {
            mvpPresenter.requestPlantBean(type, animEnabled)
        }
    }

    private fun clearBusy() {
        busy = false
    }

    /**
     * Restores the full seed image that frame 0 of the harvest animation replaced with the empty
     * one.
     */
    private fun resetPlantSeed() {
        binding.harvestAnimationView.stopAnimation(false)
        binding.decorImage.setImageResource(R.drawable.bg_plant_bean_seed)
        clearBusy()
    }

    /**
     * Plays the reward SVGA with the gift picture placed in the img_250 slot; every exit except a
     * successful start clears busy here, and the animation's last frame clears it otherwise.
     */
    private fun showRewardAnimation(c: EggGiftInfo?) {
        // A gift id of 0 means nothing to show, so the draw ends without animation.
        if (c?.giftId == 0) {
            clearBusy()
            return
        }
        val parser = SVGAParser.shareParser() ?: run {
            clearBusy()
            return
        }
        parser.r("roomPlant/plantbeanreward.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {
                clearBusy()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The dialog may have closed while parsing, so the result is dropped rather than
                // drawn into a hidden view.
                if (!isVisible) {
                    clearBusy()
                    return
                }
                val spannableConfig = SVGADynamicEntity(BasicConfig.INSTANCE.appContext)
                spannableConfig.setDynamicImage(c?.picUrl.orEmpty(), "img_250")

                val drawable = SVGADrawable(videoItem, spannableConfig)
                binding.plantAnimationView.setImageDrawable(drawable)
                binding.plantAnimationView.startAnimation()
            }

        })
    }

    /**
     * Runs the harvest SVGA before revealing the result; busy stays set until the reveal path
     * clears it.
     */
    private fun playSeedAnimation(c: List<EggGiftInfo>?) {
        busy = true
        binding.harvestAnimationView.setCallback(object : SVGACallback {
            override fun onFinished() {
            }

            override fun onStep(frame: Int, percentage: Double) {
                // The first frame swaps the seed image to its empty state for the length of the
                // animation.
                if (frame == 0) {
                    binding.decorImage.setImageResource(R.drawable.bg_plant_bean_seed_empty)
                    return
                }
                // At the end, types 3 and 1 reveal only the first gift through the reward SVGA;
                // the other tiers reset the seed and list every gift in the reward dialog.
                if (percentage == 1.0) {
                    if (selectedType != 3) {
                        if (selectedType != 1) {
                            resetPlantSeed()
                            showRewardDialog(c)
                            return
                        }

                    }
                    showRewardAnimation(c?.get(0))
                }
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }
        })
        binding.harvestAnimationView.startAnimation()
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registers for the CoreEvent wallet callbacks; onDestroyView removes the registration.
        CoreManager.bindClient(this)
        // Fades the water and seed images to full opacity in two timed steps as the dialog opens.
        ViewAnimHelper.of(binding.waterImage, binding.seedImage)
            .alpha(1F)
            .duration(250)
            .delay(250)
            .with(binding.waterImage, binding.seedImage)
            .then()
            .duration(250)
            .delay(500)
            .start()
    }

    override fun onDataReady() {
        loadGoldBalance()
        loadAnimSetting()
        // The config decides which tiers are shown and the free count; a failure only shows its
        // message, so the tiers keep their layout visibility.
        AppService.shared.initPlantBeansConfig()
            .subscribeAndObserve(
                { cfg -> applyDrawConfig(cfg) },
                { throwable -> ToastUtils2.showToast(throwable.localizedMessage) }
            )
            .addTo(disposables)
    }

    /**
     * Wallet events from the pay core replace the local balance with the server value.
     */
    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        updateGoldBalance(walletInfo)
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        updateGoldBalance(walletInfo)
    }

    /**
     * A null wallet shows 0 rather than keeping the old balance.
     */
    private fun updateGoldBalance(walletInfo: WalletInfo?) {
        goldBalance = walletInfo?.goldNum ?: 0.0
        binding.beanCountText.animateTo(goldBalance.toFloat())
    }

    /**
     * Requests fresh wallet data on each resume, e.g. after coming back from the wallet screen.
     */
    override fun onResume() {
        super.onResume()
        CoreManager.getCore(IPayCore::class.java).getWalletInfo(mvpPresenter.currentUserId)
    }

    /**
     * Called by the presenter after a paid draw to lower the shown balance before the wallet
     * refresh; it does nothing until the config has loaded.
     */
    override fun deductGold() {
        AppService.shared.plantBeansConfigure?.run {
            var amount = price
            // Cost is price times the tier multiplier: 1 is ×1, 2 ×10, 4 ×50, 5 ×100, and anything
            // else, including free type 3, costs 0. With price 20, type 4 costs 1000.
            when (selectedType) {
                1 -> {
                }
                2 -> {
                    amount *= 10
                }
                4 -> {
                    amount *= 50
                }
                5 -> {
                    amount *= 100
                }
                else -> {
                    amount = 0
                }
            }
            // The local balance keeps the fraction while the pay core receives the amount
            // truncated to an integer.
            goldBalance -= amount
            CoreManager.getCore(IPayCore::class.java).minusGold(amount.toInt())
            binding.beanCountText.animateTo(goldBalance.toFloat())
        }
    }

    override fun onDestroyView() {
        // Unregisters before the views go away so that no wallet event touches the released
        // binding.
        CoreManager.removeClient(this)
        // Saves the animation choice for the next opening, read back by loadAnimSetting.
        MmkvStore.putBoolean("KEY_PLANT_BEAN_ANIM", animEnabled)
        releaseSvga()
        rewardDialog?.dismiss()
        rewardDialog = null
        super.onDestroyView()
    }

    /**
     * Any presenter message ends the current draw, so busy is cleared here.
     */
    override fun showMessage(msg: String?) {
        toast(msg)
        clearBusy()
    }

    /**
     * Routes a draw result by the animation flag and the stored tier; an empty or null list just
     * ends the draw.
     */
    override fun onDrawResult(c: List<EggGiftInfo>?, isAnim: Boolean) {
        // A detached fragment ignores late results and keeps busy set.
        if (context == null) {
            return
        }
        if (ListUtils.isListEmpty(c)) {
            clearBusy()
            return
        }
        if (isAnim) {
            playSeedAnimation(c)
            return
        }
        // Without animation, free (3) and tier 1 draws show one gift through the reward SVGA,
        // matching the end of playSeedAnimation.
        if (selectedType == 3) {
            showRewardAnimation(c?.get(0))
            return
        }
        if (selectedType == 1) {
            showRewardAnimation(c?.get(0))
            return
        }
        showRewardDialog(c)
    }

    /** 打开开奖浮层（首次创建，之后更新礼物列表） */
    private fun showRewardDialog(c: List<EggGiftInfo>?) {
        // The dialog takes over from here, so the draw is no longer busy.
        clearBusy()
        // One reward dialog is reused: created with the gifts and tier on first use, then given
        // new gifts and shown again if it was hidden.
        val existing = rewardDialog
        if (existing == null) {
            val model = PlantResultPreloadModel.create(c ?: ArrayList(), selectedType)
            val dialog = PlantResultDialog(requireContext(), model).apply {
                setListener(createRewardListener())
            }
            rewardDialog = dialog
            dialog.show()
        } else {
            existing.setGifts(c ?: ArrayList())
            if (!existing.isShowing) {
                existing.show()
            }
        }
    }

    /** 再种一次：按当前类型重新抽取，不播放动画 */
    private fun retryDraw() {
        // The retry button goes through the same busy guard as the tier clicks.
        if (busy) {
            toast(R.string.s_please_wait)
            return
        }
        busy = true
        // Retry always uses the paid request with the last tier and never the animation, so its
        // result goes straight to the reveal path.
        mvpPresenter.requestPlantBean(selectedType, false)
    }

    /** 创建开奖浮层监听：再种一次 / 关闭时释放引用 */
    private fun createRewardListener(): PlantResultListener {
        return object : PlantResultListener {
            override fun onRetry() {
                retryDraw()
            }
            /**
             * Dropping the reference on close makes the next result build a new dialog instead of
             * updating a closed one.
             */
            override fun onDismiss() {
                rewardDialog = null
            }
        }
    }

    /** 释放 SVGA 动画资源 */
    private fun releaseSvga() {
        // Both SVGA views are released in onDestroyView before the binding goes away.
        binding.harvestAnimationView.release()
        binding.plantAnimationView.release()
    }

    /** 按后台配置设置免费次数并控制各档位显隐 */
    private fun applyDrawConfig(cfg: DrawCfg) {
        // The free group shows only when the config flag equals FREE_DRAW_ENABLE.
        binding.emptyGroup.visibility =
            if (cfg.freeDrawEnable == DrawCfg.FREE_DRAW_ENABLE) View.VISIBLE else View.GONE
        freeDrawTimes = cfg.freeDrawTimes
        binding.descriptionText.text = getString(
            R.string.txt_pound_egg_free_time,
            cfg.freeDrawTimes.coerceAtLeast(0)
        )

        val list = cfg.drawConfList

        // Each listed draw type makes its tier visible (1 leaf, 2 close, 4 harvest group, 5 plant
        // group); this code never hides a tier.
        if (ListUtils.isNotEmpty(list)) {
            list.forEach { cfg ->
                if (cfg == null) return
                when (cfg.drawType) {
                    1 -> binding.leafImage.visibility = View.VISIBLE
                    2 -> binding.closeImage.visibility = View.VISIBLE
                    5 -> binding.plantGroup.visibility = View.VISIBLE
                    4 -> binding.harvestGroup.visibility = View.VISIBLE
                }
            }
        }
    }
}
