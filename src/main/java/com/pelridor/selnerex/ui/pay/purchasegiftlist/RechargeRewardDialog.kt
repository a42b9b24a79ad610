/*
 * Shows a recharge reward popup in one of two modes, chosen by the preload model's
 * isBenefits24HPopover flag. In the benefits mode a countdown starts, the reward card is visible,
 * and the action button closes the dialog and opens the wallet screen to recharge. In the other
 * mode the rewards are shown as already delivered and the button simply closes the dialog. Both
 * modes list the award items from the preload model in a compact adapter, and every dismissal
 * stops the countdown.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import animator.AnimatedItemAnimator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.audio.dialog.CommonDialogDelegate
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import app.databinding.DialogRechargeRewardTipsBinding
import app.databinding.RewardOtherCompactItemBinding
import com.pelridor.selnerex.ui.pay.purchasegiftlist.ItemUIModel as GiftItemUiModel
import app.dialog2.PresentationDialog

class RechargeRewardDialog private constructor(
    context: Context,
    private val preloadModel: OutSide24HoursRechargeRewardTipsPreloadModel
) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogRechargeRewardTipsBinding

    private var delegate: CommonDialogDelegate? by createEmptyWeakDelegate()

    /**
     * Dismisses before starting the wallet activity, which also stops the countdown through the
     * dismiss override.
     */
    private fun openRechargeWallet() {
        dismiss()
        MyWalletNewActivity.startFrom24HoursRecharge(context)
    }

    private fun createAdapter(): RechargeRewardAdapter {
        return RechargeRewardAdapter()
    }

    private fun onConfirmClick() {
        dismiss()
    }

    private fun onRechargeClick() {
        openRechargeWallet()
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Stops the countdown on every close path. binding must already be set by onCreate, so dismiss
     * must not be called before the dialog has been created.
     */
    override fun dismiss() {
        super.dismiss()
        binding.countdownView.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRechargeRewardTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)


        // Every space in the title string becomes a line break, so a title "A B C" shows as three
        // lines.
        binding.textView.text =
            context.getString(R.string.s_1950_recharge_benefits).replace(" ", "\n", false)

        // Mode switch. When not in benefits mode, the countdown is never started, the countdown
        // card is hidden and the button confirms. In benefits mode, the countdown starts from
        // preloadModel.countdown and the button leads to recharge.
        if (!preloadModel.isBenefits24HPopover) {
            binding.cardView.visibility = View.GONE
            binding.secondTextView.visibility = View.VISIBLE
            binding.thirdTextView.setText(R.string.s_1950_rewards_have_been_delivered)
            binding.secondTextView.setText(R.string.empty_s_1950_congratulations1)
            binding.drawableTextView.setText(R.string.empty_s_1950_confirm1)
            binding.drawableTextView.setOnClickListener { onConfirmClick() }
        } else {
            // 更新倒计时UI
            binding.countdownView.start(preloadModel.countdown)
            binding.cardView.visibility = View.VISIBLE
            binding.secondTextView.visibility = View.GONE
            binding.thirdTextView.setText(R.string.s_1950_complete_a_recharge_within_the_specified_time_to_receive_additional_rewards_above)
            binding.drawableTextView.setText(R.string.s_1950_go_to_recharge)
            binding.drawableTextView.setOnClickListener { onRechargeClick() }
        }
        // The view acts as a close area and dismisses in either mode.
        binding.view.setOnClickListener { onCloseClick() }

        binding.recyclerView.itemAnimator = AnimatedItemAnimator(LinearInterpolator())

        val adapter = createAdapter()
        binding.recyclerView.adapter = adapter

        // Fills the list in both modes from the same award list; the conversion to item models is
        // done by ItemUIModel.fromAwardList.
        adapter.setItems(GiftItemUiModel.fromAwardList(preloadModel.benefits24HAwardVos))
    }

    class RechargeRewardAdapter : RecyclerView.Adapter<RechargeRewardAdapter.RechargeRewardViewHolder>() {

        private val items = mutableListOf<GiftItemUiModel>()

        /**
         * Replaces all items and signals a change over the new range only.
         */
        fun setItems(itemUIModels: List<GiftItemUiModel>) {
            items.clear()
            items.addAll(itemUIModels)
            notifyItemRangeChanged(0, itemUIModels.size)
        }

        override fun onBindViewHolder(holder: RechargeRewardViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRewardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return RechargeRewardViewHolder(RewardOtherCompactItemBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class RechargeRewardViewHolder(private val binding: RewardOtherCompactItemBinding) :
            RecyclerView.ViewHolder(binding.rootView) {

            /**
             * Compact rows show just the icon and the title; any background or subtitle on the
             * model is not used.
             */
            fun bind(itemUIModel: GiftItemUiModel) {
                ImageLoaderUtils.loadImageModel(binding.iconImageView, itemUIModel.iconImageUIModel)
                binding.titleTextView.text = itemUIModel.title
            }
        }
    }

    companion object {

        fun create(context: Context, preloadModel: OutSide24HoursRechargeRewardTipsPreloadModel): RechargeRewardDialog {
            return RechargeRewardDialog(context, preloadModel)
        }
    }
}
