/*
 * Fills one row per reward tier with a level range label, a progress bar for how far the current
 * level reaches into that range, reward icons and a tap hint. The adapter keeps no data of its
 * own. Item count, tiers, current level and per-level exp thresholds are all read from
 * GameLevelViewModel when a row binds. Rows therefore only change when the adapter is notified and
 * rebinds.
 */
package com.pelridor.selnerex.ui.level

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
/**
 * Game 等级奖励列表适配器
 */
class GameRewardAdapter(
    private val viewModel: GameLevelViewModel
) : RecyclerView.Adapter<GameRewardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRewardViewHolder {
        val itemView = RewardItemView(parent.context)
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return GameRewardViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null tier list counts as empty, so no rows show before tiers are loaded.
        return viewModel.rewardTiers?.size ?: 0
    }

    override fun onBindViewHolder(holder: GameRewardViewHolder, position: Int) {
        val itemView = holder.itemView as RewardItemView
        // Returns early if the tier list became null after getItemCount reported rows.
        val rewards = viewModel.rewardTiers ?: return
        val reward = rewards[position]

        // Only the first row shows the tips view.
        val showTip = position == 0
        itemView.tips.isVisible = showTip

        itemView.levelText.text = if (reward.startLevel == reward.endLevel) {
            "Lv." + reward.startLevel
        } else {
            "Lv." + reward.startLevel + "-" + reward.endLevel
        }

        val progress = viewModel.levelProgress.value
        val currentLevel = progress?.level ?: 0
        // The range is inclusive. For tier 5-9, max is 5; level 7 gives progress 3, level 12 fills
        // the bar and level 3 leaves it at 0.
        val max = reward.endLevel - reward.startLevel + 1
        itemView.progressMax = max
        itemView.progress = when {
            currentLevel in reward.startLevel..reward.endLevel -> currentLevel - reward.startLevel + 1
            currentLevel > reward.endLevel -> itemView.progressMax
            else -> 0
        }

        // Recycled views may still show a previous tier's icons, so all are hidden first and the
        // loop re-shows one per reward.
        itemView.rewardIcon1.isVisible = false
        itemView.rewardIcon2.isVisible = false
        itemView.rewardIcon3.isVisible = false
        itemView.rewardIcon4.isVisible = false

        reward.rewards.forEachIndexed { index, awardItem ->
            val rewardItemView = itemView.getRewardIcon(index)
            rewardItemView.isVisible = true
            // Hidden tiers show a placeholder drawable instead of loading each reward's icon URL.
            if (reward.isHidden) {
                rewardItemView.setImageResource(R.drawable.ic_game_level_reward_hide)
            } else {
                ImageLoadUtils.loadImage(itemView.context, awardItem.iconUrl, rewardItemView)
            }
        }

        itemView.setOnClickListener {
            // Uses the level captured at bind time, so a tap after the level changes reports the
            // old level until the row rebinds.
            val levelValue = currentLevel
            when {
                // 当前等级处于该档位内（不含最高等级）
                levelValue >= reward.startLevel && levelValue < reward.endLevel -> {
                    ToastUtils.show(
                        itemView.context.getString(
                            R.string.my_level_game_level_rewards_click_tips,
                            levelValue.toString(),
                            viewModel.levelProgress.value?.expToNextLevel.toString()
                        )
                    )
                }

                // Remaining exp is the start level's required exp minus current exp, with a
                // missing entry counting as 0. For example, 500 needed and 320 held shows 180. A
                // level at or above endLevel matches no branch, so that tap shows nothing.
                levelValue < reward.startLevel -> {
                    val levelCostCoins = viewModel.levelRequirements
                        .firstOrNull { it.level == reward.startLevel }
                        ?.exp ?: 0L
                    val diffLevel = levelCostCoins - (viewModel.levelProgress.value?.currentExp ?: 0L)
                    ToastUtils.show(
                        itemView.context.getString(
                            R.string.my_level_game_level_rewards_click_tips,
                            levelValue.toString(),
                            diffLevel.toString()
                        )
                    )
                }
            }
        }
    }
}
