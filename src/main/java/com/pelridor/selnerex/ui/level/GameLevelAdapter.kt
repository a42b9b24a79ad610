/*
 * Feeds a RecyclerView from viewModel.sections and uses each section's level as its view type. A
 * type of 1 gets a UserLevelProgressView header, and every other type gets a LevelItemView row. To
 * bind the header, the adapter looks up viewModel.rankItems to find the experience needed for the
 * user's current and next level. Each row is bound with its section and a flag saying whether it
 * is the last one.
 */
package com.pelridor.selnerex.ui.level

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GameLevelAdapter(
        val viewModel: GameLevelViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var helpClickListener: (() -> Unit)? = null

    /**
     * This and the bind code both call !! on sections.value, so the list must be set before the
     * adapter is attached.
     */
    override fun getItemCount() = viewModel.sections.value!!.size

    override fun getItemViewType(position: Int) =
            viewModel.sections.value!![position].level

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // View type 1 is the level header, every other type is a level group row
            1 -> {
                val view = UserLevelProgressView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                return LevelPageViewHolder(view)
            }
            else -> {
                val view = LevelItemView(parent.context)
                return UserLevelViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LevelPageViewHolder) {
            val view = holder.itemView as UserLevelProgressView
            // The listener is set before the early returns, so the help button works even while
            // level data is missing.
            view.levelDescriptionHelp.setOnClickListener { helpClickListener?.invoke() }
            val myLevel = viewModel.myLevel.value ?: return
            if (viewModel.rankItems.isEmpty()) return
            // With myLevel.level 3 and rank entries 3→500 and 4→800, currentExp is 500 and
            // targetExp is 800. At the last rank there is no next entry, so targetExp falls back
            // to currentExp.
            val currentExp = viewModel.rankItems.firstOrNull {
                it.level == myLevel.level
            }?.exp ?: 0L
            val targetExp = viewModel.rankItems.firstOrNull {
                it.level == myLevel.level + 1
            }?.exp ?: currentExp
            val maxLevel = viewModel.rankItems.lastOrNull()?.level ?: 100
            view.bindLevel(viewModel.userInfo, myLevel, currentExp, targetExp, maxLevel)
        } else if (holder is UserLevelViewHolder) {
            val item = viewModel.sections.value!![position]
            val view = holder.itemView as LevelItemView
            // The flag is true only for the final position.
            view.bindUserLevel(item, position == viewModel.sections.value!!.size - 1)
        }
    }
}
