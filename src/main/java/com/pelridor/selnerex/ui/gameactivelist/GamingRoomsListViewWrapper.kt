/*
 * Supplies a paged two-column vertical grid of gaming rooms. Each page is fetched from
 * GameService, converted item by item to ActivitiesDialogInfo and passed to the base wrapper's
 * onPageLoaded, which then drives createViewHolder and bindItem. Every holder is created with a
 * square cover sized from the screen width.
 */
package com.pelridor.selnerex.ui.gameactivelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemGamingRoomsBinding
import com.pelridor.selnerex.net.service.GameService
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

class GamingRoomsListViewWrapper(
    view: View
) : BaseListViewWrapper<ActivitiesDialogInfo>(view) {

    /**
     * Half the screen width less two item spacings. For example, a width of 1080 and a spacing of
     * 12 give 540 − 24 = 516.
     */
    private val cellSize = ((Dimens.screenWidth / 2) - HotGridItemDecoration.spacing * 2)

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(view.context, 2, RecyclerView.VERTICAL, false)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemViewHolder(
            ItemGamingRoomsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        ).apply {
            // The cover is sized once at creation rather than in bind, because every cell uses the
            // same square size.
            setCoverSize(cellSize, cellSize)
        }
    }

    override fun bindItem(holder: ViewHolder, item: ActivitiesDialogInfo, position: Int) {
        (holder as ItemViewHolder).bind(item)
    }

    override fun loadPage(page: Int) {
        // The subscription is kept in disposables along with the wrapper's other subscriptions.
        GameService.getInstance().getGamingRooms(page)
            .subscribeWithCallbacks({ response ->

                val data = response.map {
                    ActivitiesDialogInfo.from(it)
                }
                val results = response.map { ActivitiesDialogInfo.from(it) }
                // A page with 10 or more results asks for page + 1 next, so page 3 with 10 results
                // gives 4. A shorter page, say 7 results, passes -1 instead of a page number.
                val hasMoreData =
                    if (results.size < 10) {
                        -1
                    } else {
                        page + 1
                    }
                onPageLoaded(data, page, hasMoreData)

            }, {}, {}).addTo(disposables)

    }

}
