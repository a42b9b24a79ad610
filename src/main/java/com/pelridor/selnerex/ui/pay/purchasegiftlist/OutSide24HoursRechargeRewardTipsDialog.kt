/*
 * Shows a recharge-reward dialog whose content depends on whether the given RewardState is
 * pending. A pending state starts the countdown view with the remaining time and offers a button
 * that opens the wallet. Otherwise it shows the delivered message and a button that only closes
 * the dialog. In both modes, the reward list comes from the state's rewards, mapped to
 * RewardItemUiModel rows and shown through the nested adapter. The binding is set in onCreate and
 * dismiss uses it to stop the countdown, so the dialog must have been created before it is
 * dismissed.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogOutside24hoursRechargeRewardTipsBinding
import com.pelridor.selnerex.databinding.ItemOutside24hoursRechargeTipsRewardGiftListBinding
import com.pelridor.selnerex.ui.audio.dialog.CommonDialogDelegate
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.selnerex.utils.DelegateFactory
import jp.wasabeef.recyclerview.animators.ScaleInAnimator

/**
 * The constructor is private, so instances come only from create, which passes the context and
 * state through unchanged.
 */
@StabilityInferred(parameters = 0)
class OutSide24HoursRechargeRewardTipsDialog private constructor(
    private val _context: Context,
    private val preloadModel: RewardState,
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogOutside24hoursRechargeRewardTipsBinding
    private var delegate: CommonDialogDelegate? by DelegateFactory.create()

    companion object {
        fun create(
            context: Context,
            preloadModel: RewardState,
        ): OutSide24HoursRechargeRewardTipsDialog {
            return OutSide24HoursRechargeRewardTipsDialog(context, preloadModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOutside24hoursRechargeRewardTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Each word of the title goes on its own line
        binding.benefitsTextView.text = context.getString(R.string.s_1950_recharge_benefits)
            .replace(" ", "\n")

        // The two branches set opposite visibility on pendingContainer and
        // congratulationsTextView, so exactly one of them is shown.
        if (!preloadModel.isPending()) {
            binding.pendingContainer.visibility = View.GONE
            binding.congratulationsTextView.visibility = View.VISIBLE
            binding.titleTextView.setText(R.string.s_1950_rewards_have_been_delivered)
            binding.congratulationsTextView.setText(R.string.empty_s_1950_congratulations1)
            binding.confirmButton.setText(R.string.empty_s_1950_confirm1)
            binding.confirmButton.setOnClickListener {
                dismiss()
            }
        } else {
            // The countdown is started with the remaining time the state reports, and dismiss
            // stops it.
            binding.preloadView.start(preloadModel.remainingTime())
            binding.pendingContainer.visibility = View.VISIBLE
            binding.congratulationsTextView.visibility = View.GONE
            binding.titleTextView.setText(R.string.s_1950_complete_a_recharge_within_the_specified_time_to_receive_additional_rewards_above)
            binding.confirmButton.setText(R.string.s_1950_go_to_recharge)
            // In the pending case the confirm button leaves for the wallet instead of just
            // closing.
            binding.confirmButton.setOnClickListener {
                openRechargeWallet()
            }
        }

        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        // New rows scale in with linear timing.
        binding.rewardRecyclerView.itemAnimator = ScaleInAnimator(LinearInterpolator())
        binding.rewardRecyclerView.adapter = createAdapter().apply {
            // Rewards are mapped to row models once, at creation, and nothing here updates the
            // list afterwards.
            val itemUIModels = RewardItemUiModel.fromRewards(preloadModel.rewards())
            setItems(itemUIModels)
        }
    }

    /**
     * The close icon, the delivered-state confirm button and openRechargeWallet all end here, so
     * the countdown is stopped whichever of these closes the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        binding.preloadView.stop()
    }

    private fun createAdapter(): RewardOthersRecyclerViewAdapter {
        return RewardOthersRecyclerViewAdapter()
    }

    private fun openRechargeWallet() {
        // The dialog is dismissed before the wallet screen is started from the dialog's context.
        dismiss()
        MyWalletNewActivity.startFrom24HoursRecharge(context)
    }

    /**
     * Keeps its own list of row models, which setItems replaces as a whole.
     */
    class RewardOthersRecyclerViewAdapter : RecyclerView.Adapter<RewardOthersRecyclerViewAdapter.ViewHolder>() {

        class ViewHolder(private val binding: ItemOutside24hoursRechargeTipsRewardGiftListBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: RewardItemUiModel) {
                // Each row shows the reward's icon, loaded from its URL, and its title.
                ImageLoader.loadImage(binding.rewardOtherSmallIconImageView, item.iconUrl())
                binding.smallTitleTextView.text = item.title()
            }
        }

        private val items = mutableListOf<RewardItemUiModel>()

        override fun getItemCount(): Int = this.items.size

        fun setItems(itemUIModels: List<RewardItemUiModel>) {
            // The old rows are cleared and the new ones copied in, so later changes to the
            // caller's list do not reach the adapter.
            items.clear()
            items.addAll(itemUIModels)
            notifyItemRangeChanged(0, itemUIModels.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemOutside24hoursRechargeTipsRewardGiftListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position indexes the adapter's own copy, whose size getItemCount reports.
            val item = this.items[position]
            holder.bind(item)
        }
    }
}
