/*
 * Loads the honor wall for one room and user and shows its paired entries in a list. Every load
 * replaces the whole list with the response items. It keeps the response in currentData and then
 * tells the listener to refresh its countdown.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.ItemWallOfFameBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator
import listwrapper.BaseListViewWrapper

class WallOfFameItemListViewWrapper(
    view: View,
    private val roomId: Long,
    private val uid: Long
) :
    BaseListViewWrapper<Pair<WallOfFameItemModel, WallOfFameItemModel>>(view) {

    /**
     * Stays null until the first successful fetch, and it is not reset when a later fetch fails.
     */
    var currentData: HonorWallItem? = null

    init {
        recyclerView.itemAnimator = FlipInBottomXAnimator()
    }

    override fun bindViewHolder(
        holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder,
        item: Pair<WallOfFameItemModel, WallOfFameItemModel>,
        position: Int
    ) {
        (holder as ViewHolder).bind(item)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder {
        return ViewHolder(
            ItemWallOfFameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The page argument is not used, so every call fetches the full wall again.
     */
    override fun loadNextPage(page: Int) {
        RoomService.shared.fetchHonorWall(
            roomId,
            uid
        ).subscribeResult({

            // The list is cleared before adding, so a reload replaces the old rows instead of
            // appending to them.
            clearAll()
            addItems(it.items, 1, -1)

            currentData = it

            // This runs after currentData is set, so the listener reads the new remaining time.
            listener?.refreshCountdown()
        }, {
            // Adding the subscription to disposables ties its lifetime to the wrapper's disposable
            // set.
            showLoadError()
        }).addTo(disposables)
    }
}
