/*
 * Shows a first-recharge discount popup for a preload model and reports the user's choice through
 * a delegate. Prices, coin amounts, a label image and reward gifts come from the discount config
 * held by the shared PurchaseService, not from the preload model; the preload model only fills the
 * time label and is handed back in callbacks. The first reward is shown as a large image and the
 * rest fill a nested adapter. Tapping the background confirms, and the close button or back
 * dismisses; each path closes the dialog before calling the delegate.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import animator.AnimatedItemAnimator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.databinding.DialogFirstRechargeSuperDiscountTipsBinding
import app.databinding.RewardOtherSmallItemBinding
import com.pelridor.selnerex.ui.pay.purchasegiftlist.ItemUIModel as GiftItemUiModel
import app.dialog2.PresentationDialog

/**
 * The constructor is private, so instances come only from create in the companion.
 */
class FirstRechargeDiscountDialog private constructor(
    context: Context,
    private val preloadModel: FirstRechargeSuperDiscountTipsPreloadModel
) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogFirstRechargeSuperDiscountTipsBinding

    /**
     * Receives confirm and dismiss callbacks, which are skipped when it is null; the property is
     * backed by createEmptyWeakDelegate.
     */
    var delegate: FirstRechargeSuperDiscountTipsDialogDelegate? by createEmptyWeakDelegate()

    private fun createAdapter(): FirstRechargeRewardAdapter {
        return FirstRechargeRewardAdapter()
    }

    /**
     * Closes the dialog first, then tells the delegate, passing the same preload model it was
     * built with.
     */
    private fun notifyDismissed() {
        dismiss()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel)
    }

    private fun notifyConfirmed() {
        dismiss()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidConfirm(preloadModel)
    }

    private fun onCloseClick() {
        notifyDismissed()
    }

    private fun onConfirmClick() {
        notifyConfirmed()
    }

    /**
     * The back press goes to the base dialog, then the delegate gets the same dismiss callback as
     * the close button, so it hears of both exits the same way.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFirstRechargeSuperDiscountTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { onCloseClick() }
        // The whole background acts as the confirm button, and its text is the price label set
        // below.
        binding.ivBackground.setOnClickListener { onConfirmClick() }
        binding.rvList.itemAnimator = AnimatedItemAnimator(LinearInterpolator())
        val adapter = createAdapter()
        binding.rvList.adapter = adapter

        // When no discount config has been loaded yet, everything in the block below is skipped:
        // the labels keep their layout text and the list stays empty.
        val discountTips = PurchaseService.shared.chargeActFirstChargeConfigResponse

        if (null != discountTips) {

            // This label is replaced further down with discountTips.price. Only tvTimeLabel keeps
            // rechargePrice.
            binding.ivBackground.text = BasicConfig.appContext.getString(
                R.string.empty_s_1950_recharge_2, preloadModel.rechargePrice
            )

            binding.tvTimeLabel.text = BasicConfig.appContext.getString(
                R.string.empty_s_1950_recharge_1, preloadModel.rechargePrice
            )

            // Builds a URL for the red label image, resized to fill 64 dp by 64 dp.
            val imageUrl = ResizeMode.FILL.apply {
                width = ScreenDimens.dp64
                height = ScreenDimens.dp64
            }.getUrl(discountTips.redLabel)
            ImageLoadUtils.loadImage(
                this@FirstRechargeDiscountDialog.context, imageUrl, binding.ivStar
            )
            // Shows two lines, the amount and then the coins word, for example "100\nCoins".
            // ivCoin does the same with a leading "+".
            binding.tvDiscount.text = (discountTips.originalGold.toString() + "\n" + context.getString(
                R.string.coins
            ))
            binding.ivCoin.text = ("+" + discountTips.extraGold + "\n" + context.getString(
                R.string.coins
            ))
            // Overwrites the label set above with the config price, so the final text uses
            // discountTips.price, not rechargePrice.
            binding.ivBackground.text =
                BasicConfig.appContext.getString(R.string.empty_s_1950_recharge_2, discountTips.price.toString() + "")
            val gifts = discountTips.rewards
            // With no rewards, neither the large image nor the list is filled.
            if (gifts.isNotEmpty()) {
                ImageLoadUtils.loadImage(
                    context, gifts[0].giftPic, binding.ivRight
                )
                // Drops the first reward, which is already shown in ivRight. For example, with 4
                // rewards the first goes to ivRight and the other 3 go to the list, and with 1
                // reward the list gets nothing.
                val uiModels = gifts.takeLast(gifts.size - 1)
                    .map { GiftItemUiModel.fromReward(it) }
                adapter.setItems(uiModels)
            }
        }
    }

    /**
     * Holds the gift rewards shown beside the main reward, and binds each one to a small reward
     * item layout.
     */
    class FirstRechargeRewardAdapter :
        RecyclerView.Adapter<FirstRechargeRewardAdapter.FirstRechargeRewardViewHolder>() {

        private val items = mutableListOf<GiftItemUiModel>()

        /**
         * Replaces the whole list with the new models and then notifies change events so that
         * RecyclerView rebinds the rows.
         */
        fun setItems(itemUIModels: List<GiftItemUiModel>) {
            items.clear()
            items.addAll(itemUIModels)
            notifyItemRangeChanged(0, itemUIModels.size)
            notifyItemChanged(items.size)
        }

        override fun onBindViewHolder(holder: FirstRechargeRewardViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): FirstRechargeRewardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return FirstRechargeRewardViewHolder(
                RewardOtherSmallItemBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class FirstRechargeRewardViewHolder(private val binding: RewardOtherSmallItemBinding) : RecyclerView.ViewHolder(
            binding.rootView
        ) {

            /**
             * The background image is loaded only when the model has one, but the icon, title and
             * subtitle are always set.
             */
            fun bind(itemUIModel: GiftItemUiModel) {
                itemUIModel.backgroundImageUIModel?.let {
                    ImageLoaderUtils.loadImageModel(
                        binding.backgroundImageView, it
                    )
                }
                ImageLoaderUtils.loadImageModel(binding.iconImageView, itemUIModel.iconImageUIModel)
                binding.subtitleTextView.text = itemUIModel.subtitle
                binding.titleTextView.text = itemUIModel.title
            }
        }
    }

    companion object {

        /**
         * The only way to build the dialog; the caller still has to set delegate to receive the
         * confirm or dismiss result.
         */
        fun create(
            context: Context, preloadModel: FirstRechargeSuperDiscountTipsPreloadModel
        ): FirstRechargeDiscountDialog {
            return FirstRechargeDiscountDialog(context, preloadModel)
        }
    }
}
