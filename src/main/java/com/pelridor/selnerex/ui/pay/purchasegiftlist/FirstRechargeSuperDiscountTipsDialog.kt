/*
 * Shows a first-recharge offer dialog built from the shared first-charge config held by
 * PurchaseService, plus a caller-supplied PreloadModel. onCreate inflates the layout, attaches the
 * reward adapter and then fills titles, coin amounts, a price label and reward images from the
 * config. The first reward is shown as a large image and the rest go into the RecyclerView.
 * Closing, back and confirm all dismiss the dialog and report back to the optional delegate with
 * the same preloadModel, so the caller can tell the outcomes apart.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogFirstRechargeSuperDiscountTipsBinding
import com.pelridor.selnerex.databinding.ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.selnerex.utils.loadImage
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.config.BasicConfig

import jp.wasabeef.recyclerview.animators.ScaleInAnimator

/**
 * 首充超级优惠提示弹窗
 */
class FirstRechargeSuperDiscountTipsDialog
private constructor(
    private val _context: Context, private val preloadModel: PreloadModel,
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogFirstRechargeSuperDiscountTipsBinding

    // Receives the dismiss and confirm callbacks; while it is null, user actions still close the
    // dialog but nobody is told.
    var delegate: FirstRechargeSuperDiscountTipsDialogDelegate? by DelegateFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFirstRechargeSuperDiscountTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.dismissImageView.setOnClickListener(::onDismissClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)

        // The animator and adapter are attached before the early return below, so the list exists,
        // empty, even when no config has been loaded.
        binding.othersRecyclerView.itemAnimator = ScaleInAnimator(LinearInterpolator())
        val adapter = createAdapter()
        binding.othersRecyclerView.adapter = adapter

        // 加载数据
        val response = PurchaseService.shared.chargeActFirstChargeConfigResponse ?: return

        // Reached only when the config exists. The button text set here from preloadModel.price is
        // set again below from response.price, so the response price is what ends up on the
        // button.
        binding.confirmButton.text = BasicConfig.INSTANCE.appContext.getString(
            R.string.empty_s_1950_recharge_2, preloadModel.price
        )
        binding.titleTextView.text = BasicConfig.INSTANCE.appContext.getString(
            R.string.empty_s_1950_recharge_1, preloadModel.price
        )
        // Inside run, height and width are set to 64dp on ResizeMode.FILL before getUrl builds the
        // sized URL for response.redLabel.
        val redLabelUrl = ResizeMode.FILL.run {
            height = Dimens.dp64
            width = Dimens.dp64

            getUrl(response.redLabel)
        }
        ImageLoadUtils.loadImage(context, redLabelUrl, binding.totalPriceImageView)
        // Each coin text spans two lines, the amount and then the localized coins word;
        // originalGold 1000 and extraGold 200 give "1000\ncoins" and "+200\ncoins".
        binding.goldenCoinsTextView.text = "${response.originalGold}\n${context.getString(R.string.coins)}"
        binding.extraGoldenCoinsTextView.text = "+${response.extraGold}\n${context.getString(R.string.coins)}"

        binding.confirmButton.text =
            BasicConfig.INSTANCE.appContext.getString(R.string.empty_s_1950_recharge_2, response.price.toString())

        val rewardGifts = response.rewards

        // 第一个奖励以大图展示，其余放入列表
        if (!rewardGifts.isNullOrEmpty()) {
            ImageLoadUtils.loadImage(
                context, rewardGifts.first().giftPic, binding.largeIconImageView
            )
            // takeLast(size - 1) drops only the first reward: with 4 rewards it keeps the last 3,
            // and with 1 it yields an empty list.
            val otherRewardGifts = rewardGifts.takeLast(rewardGifts.size - 1)

            adapter.setItems(otherRewardGifts.map {
                RewardItemUiModel.from(it)
            })
        }
    }


    // super dismisses the dialog, then the delegate is told it was dismissed, the same report the
    // close icon gives.
    override fun onBackPressed() {
        super.onBackPressed()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel)
    }

    private fun onDismissClick(v: View) {
        onDismissClicked()
    }

    // The dialog is dismissed before the delegate is notified, so the callback runs with the
    // dialog already closing.
    private fun onDismissClicked() {
        dismiss()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel)
    }

    private fun onConfirmClick(v: View) {
        onConfirmClicked()
    }

    // Confirm also dismisses first, but reports didConfirm instead of didDismiss.
    private fun onConfirmClicked() {
        dismiss()
        delegate?.firstRechargeSuperDiscountTipsDialogDelegateDidConfirm(preloadModel)
    }

    private fun createAdapter(): RewardOthersRecyclerViewAdapter {
        return RewardOthersRecyclerViewAdapter()
    }

    class RewardOthersRecyclerViewAdapter :
        RecyclerView.Adapter<RewardOthersRecyclerViewAdapter.ViewHolder>() {

        /**
         * The adapter keeps its own list; setItems replaces its contents rather than holding the
         * caller's list.
         */
        private val itemModels: ArrayList<RewardItemUiModel> = arrayListOf()

        class ViewHolder(
            private val binding: ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(itemUIModel: RewardItemUiModel) {
                itemUIModel.backgroundImage?.let { background ->
                    binding.rewardOtherSmallBackgroundImageView.loadImage(background)
                }
                binding.rewardOtherSmallIconImageView.loadImage(itemUIModel.iconImage)
                binding.subtitleText.text = itemUIModel.subtitle
                binding.titleText.text = itemUIModel.title
            }

        }

        /**
         * After replacing the contents, it notifies a changed range the size of the new list and
         * one more position at index size; with 3 items that is positions 0 to 2 and then position
         * 3.
         */
        fun setItems(itemUIModels: List<RewardItemUiModel>) {
            itemModels.clear()
            itemModels.addAll(itemUIModels)

            notifyItemRangeChanged(0, itemUIModels.size)
            notifyItemChanged(itemModels.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(itemModels[position])
        }

        override fun getItemCount(): Int {
            return itemModels.size
        }

    }

    companion object {

        /**
         * The constructor is private, so this factory is the only way to build the dialog.
         */
        fun create(context: Context, preloadModel: PreloadModel): FirstRechargeSuperDiscountTipsDialog {
            return FirstRechargeSuperDiscountTipsDialog(context, preloadModel)
        }
    }

}
