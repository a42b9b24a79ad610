/*
 * Banner adapter in which every page is a GameCenterBannerView built in code. Each page gets a
 * GameListHolder group of games and the adapter-wide click listener.
 */
package app.explore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import records.GameListHolder
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import app.game.banner.GameCenterBannerView
import com.youth.banner.adapter.BannerAdapter

class GameBannerAdapter : BannerAdapter<GameListHolder, RecyclerView.ViewHolder>(null) {
    private var listener: ((GameV2ListResponseItem) -> Unit)? = null

    /**
     * The listener is copied onto the view at each bind. A listener set later therefore reaches a
     * page only when that page is bound again.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: GameListHolder,
        position: Int,
        size: Int
    ) {
        (holder.itemView as GameCenterBannerView).apply {
            // The cast above holds because onCreateHolder only creates GameCenterBannerView item
            // views.
            bindItems(data)
            onItemClickListener = listener
        }
    }

    override fun onCreateHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameBannerHolder(GameCenterBannerView(group.context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    fun setItemClickListener(listener: ((GameV2ListResponseItem) -> Unit)?) {
        this.listener = listener
    }
}
