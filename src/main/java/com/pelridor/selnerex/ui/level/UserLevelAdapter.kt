/*
 * Feeds a RecyclerView from the view model's allLevels list, using each entry's level as its view
 * type: an entry with level 1 gets a full-width header showing the user's progress, and any other
 * level gets a LevelItemView row. Binding reads the view model's current values each time, so an
 * item shows whatever the view model holds when it is bound.
 */
package com.pelridor.selnerex.ui.level

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gamelevel.LiteLevelState

class UserLevelAdapter(private val viewModel: UserLevelViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when the header's help icon is tapped, so a listener set after the header was
     * bound still takes effect.
     */
    private var helpClickListener: (() -> Unit)? = null

    fun setHelpClickListener(block: (() -> Unit)?) {
        helpClickListener = block
    }

    companion object {
        const val VIEW_TYPE_GAME_LEVEL = 1
    }

    override fun getItemCount(): Int {
        return viewModel.allLevels.value.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == VIEW_TYPE_GAME_LEVEL) {
        GameLevelViewHolder(
            UserLevelHeaderView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    } else {
        LevelViewHolder(LevelItemView(parent.context))
    }

    /**
     * Header rows ignore the entry at their position. Other rows get their entry plus a last-item
     * flag, which is true only at position 4 of 5 entries, for example.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is GameLevelViewHolder -> {
            (holder.itemView as UserLevelHeaderView).apply {
                setOnHelpClickListener {
                    helpClickListener?.invoke()
                }
                // With no levelExperience value yet, the header keeps its unbound defaults.
                viewModel.levelExperience.value?.also { levelGoldProgress ->
                    bindUserLevel(
                        viewModel.userInfo,
                        levelGoldProgress.leftGoldNum.toString(),
                        levelGoldProgress.levelPercent,
                    )
                }
            }
            Unit
        }
        is LevelViewHolder -> {
            (holder.itemView as LevelItemView).bindGameLevel(
                viewModel.allLevels.value[position] as LiteLevelState,
                position == viewModel.allLevels.value.size - 1
            )
            Unit
        }
        else -> Unit
    }

    /**
     * An entry whose level is 1 yields VIEW_TYPE_GAME_LEVEL and so the header. Every entry must be
     * a LiteLevelState, or the cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        return (viewModel.allLevels.value[position] as LiteLevelState).level
    }
}
