/*
 * Fills one row per level tab held by the view model with a level-range label, a progress bar,
 * reward icons and a click toast. Every bind reads `tabs`, `myLevel` and `rankItems` from the view
 * model, so they must be filled before the list binds. The item count follows `tabs`. The row's
 * progress is derived from where the user's level falls within the tab's range.
 */
package com.pelridor.selnerex.ui.level

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2

class GameLevelAdapter2(private val viewModel: GameLevelViewModel) : RecyclerView.Adapter<GameLevelViewHolder2>() {
    override fun getItemCount(): Int {
        return viewModel.tabs?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLevelViewHolder2 {
        val rewardView = GameLevelRewardView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return GameLevelViewHolder2(rewardView)
    }

    override fun onBindViewHolder(holder: GameLevelViewHolder2, position: Int) {
        val rewardView = holder.itemView as GameLevelRewardView
        // A null `tabs` returns early and leaves the recycled row's old content in place.
        val tab = viewModel.tabs?.get(position) ?: return
        // Only the first row shows the tips view.
        rewardView.tips.visibility = if (position == 0) View.VISIBLE else View.GONE
        rewardView.levelText.text = if (tab.levelMin == tab.levelMax) {
            "Lv.${tab.levelMin}"
        } else {
            "Lv.${tab.levelMin}-${tab.levelMax}"
        }
        // This level is captured by the click listener below, so the row must be rebound to see a
        // level change.
        val level = viewModel.myLevel.value?.level ?: 0
        // The range counts both ends, e.g. levelMin 5 and levelMax 9 give 5 steps.
        rewardView.progressMax = tab.levelMax - tab.levelMin + 1
        rewardView.progress = (
            when {
                // With range 5..9, level 7 gives progress 3, level 12 fills the bar at 5, and
                // level 3 gives 0.
                level in tab.levelMin..tab.levelMax -> {
                    level - tab.levelMin + 1
                }
                level > tab.levelMax -> {
                    rewardView.progressMax
                }
                else -> {
                    0
                }
            }
        )
        // Rows are recycled, so all four icons are hidden first and only this tab's awards are
        // shown again.
        rewardView.rewardIcon1.visibility = View.GONE
        rewardView.rewardIcon2.visibility = View.GONE
        rewardView.rewardIcon3.visibility = View.GONE
        rewardView.rewardIcon4.visibility = View.GONE
        tab.awards.forEachIndexed { index, item ->
            val view = rewardView.getRewardIconAt(index)
            view.visibility = View.VISIBLE
            // Hidden tabs show a placeholder drawable instead of loading the award icon.
            if (tab.hide) {
                view.setImageResource(R.drawable.ic_game_level_reward_hide)
            } else {
                ImageLoadUtils.loadImage(rewardView.context, item.icon, view)
            }
        }

        rewardView.setOnClickListener {
            when {
                // `until` leaves out levelMax, so a user already at the tab's top level gets no
                // toast; inside the range the message uses `nextExp`.
                level in tab.levelMin until tab.levelMax -> {
                    ToastUtils2.showLong(
                        rewardView.context.getString(
                            R.string.my_level_game_level_rewards_click_tips,
                            level.toString(),
                            viewModel.myLevel.value?.nextExp.toString()
                        )
                    )
                }
                level < tab.levelMin -> {
                    // The exp still needed is the exp of the first rank item at levelMin minus the
                    // current exp; it falls back to 0 when either is missing.
                    val targetExp = viewModel.rankItems.find { r ->
                        r.level == tab.levelMin
                    }?.exp ?: 0L
                    val currentExp = viewModel.myLevel.value?.exp ?: 0L
                    ToastUtils2.showLong(
                        rewardView.context.getString(
                            R.string.my_level_game_level_rewards_click_tips,
                            level.toString(),
                            "${targetExp - currentExp}",
                        )
                    )
                }
                else -> {
                }
            }
        }
    }
}
