/*
 * Feeds a RecyclerView a looping strip of games. The item count is Int.MAX_VALUE, and each adapter
 * position maps onto the list by position modulo its size, so with 3 games position 7 shows game
 * 1. Binding also records on the owning fragment the position whose type matches the fragment's
 * current game. Clicks pass the item and the raw position to the listener.
 */
package com.pelridor.selnerex.ui.explore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.GameV2ListResponseItem

/**
 * 游戏列表 Adapter
 */
class GameListAdapter(
    private val gameList: List<GameV2ListResponseItem>,
    private val fragment: GameCenterDetailFragment
) :
    RecyclerView.Adapter<GameViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    private var onItemClickListener: ((GameV2ListResponseItem, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((GameV2ListResponseItem, Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    private fun dispatchItemClick(
        adapter: GameListAdapter,
        position: Int,
        clickedView: View,
    ) {
        // The raw adapter position is passed, not the list index, so a listener that needs the
        // index must apply the same modulo.
        adapter.onItemClickListener?.invoke(
            adapter.gameList[position % adapter.gameList.size], position,
        )
    }

    /**
     * gameList must not be empty, because every position is reduced modulo its size.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE // 设置为无限大，以实现无限循环

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val context: Context = parent.context
        val gameItemView = GameItemView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        return GameViewHolder(gameItemView)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val gameItemView = holder.itemView as GameItemView
        val item = gameList[position % gameList.size]
        // fragment.currentGame must be non-null whenever an item is bound.
        gameItemView.bind(item, fragment.currentGame!!)
        val currentGame = fragment.currentGame
        // Each bound copy of the current game overwrites selectedPosition, so it holds the most
        // recently bound matching position.
        if (currentGame != null && item.type == currentGame.type) {
            fragment.selectedPosition = position
        }
        gameItemView.setOnClickListener { view ->
            dispatchItemClick(
                this,
                position,
                view
            )
        }
    }
}
