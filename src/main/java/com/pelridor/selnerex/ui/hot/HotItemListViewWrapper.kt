/*
 * Shows a two-column grid for the hot page, with one header item followed by room cards.
 * Recommended rooms are loaded from RoomService one page at a time. Each response is turned into a
 * header model and a list of room models; the first page replaces the list and later pages are
 * appended. Room clicks and game-banner clicks are sent as (event, item) pairs on a relay held in
 * the companion object. A scroll listener uses the two preload methods so Glide can fetch room
 * covers ahead of scrolling.
 */
package com.pelridor.selnerex.ui.hot

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider as ItemSizeProvider
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.hot.view.HotHeaderItemView
import com.pelridor.selnerex.ui.hot.view.itemdecoration.CurrentItemPositionItemDecoration
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import app.ui.scroll.GlideRecyclerScrollListener
import com.pelridor.xchat_core.GlideRequests
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.applySchedulers
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import io.reactivex.rxkotlin.addTo
import itemdecoration.ItemDecorationDelegate as ItemPositionListener
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import com.pelridor.selnerex.ui.hot.MultiHeaderItemUIModel as HotHeaderUIModel
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel as HotRoomUIModel

class HotItemListViewWrapper(
    private val view: View,
    private val glideRequests: GlideRequests,
    private val lifecycle: Lifecycle
) : BaseRecyclerAdapter<HotItemUIModel>(view), ItemPositionListener, ListPreloader.PreloadModelProvider<HotItemUIModel> {

    companion object {
        /**
         * The relay lives in the companion object, so all wrapper instances share it and a
         * subscriber receives clicks from every one of them.
         */
        private val eventRelay = PublishRelay.create<Pair<HotHeaderEvent, Any>>()
        fun getEventRelay() = eventRelay

        /**
         * Computed once, when the companion object is first used. For example, a screen width of
         * 1080 and a spacing of 10 give 540 - 20 = 520.
         */
        private val itemWidth = Dimens.screenWidth / 2 - (HotGridItemDecoration.spacing * 2)

        private fun HotHeaderViewHolder.handleBannerClick(provider: HotItemListViewWrapper, view: View) {
            // Reads the position from the tag on the holder's itemView. If there is no Int tag, or
            // the index is past the end of the list, the click is dropped.
            val position = itemView.getTag(R.id.id_item_position) as? Int ?: return
            val itemModel = provider.items?.getOrNull(position) ?: return
            eventRelay.accept(HotHeaderEvent.GAME_BANNER to itemModel)
        }

        /**
         * 1) header first
         * 2) rooms second
         * */
        private fun toHeaderAndRooms(homeInfo: HomeInfo): Pair<HotHeaderUIModel, List<HotRoomUIModel>?> {
            // The header is always created, with two null arguments; the room list is null when
            // homeInfo.listRoom is null.
            return HotHeaderUIModel.create(homeInfo, null, null) to homeInfo.listRoom?.map {
                HotRoomUIModel.fromHomeRoom(it)
            }
        }
    }

    init {
        recyclerView.run {
            // The decoration reports item positions back through this wrapper as its delegate.
            addItemDecoration(CurrentItemPositionItemDecoration().apply {
                delegate = this@HotItemListViewWrapper
            })
            // Passes this adapter as the preload model provider, so getPreloadItems and
            // getPreloadRequestBuilder decide what Glide fetches.
            addOnScrollListener(GlideRecyclerScrollListener<HotItemUIModel>(context as Activity, this@HotItemListViewWrapper, ItemSizeProvider(), 36))
            setItemViewCacheSize(20)
            // Builds the list with the layout manager from createLayoutManager and loads page 1.
            refresh()
            (layoutManager as GridLayoutManager).initialPrefetchItemCount = 20
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: HotItemUIModel, position: Int) {
        // The casts depend on getItemViewType giving headers their own view type, which routes
        // them to HotHeaderViewHolder.
        if (holder is HotHeaderViewHolder) holder.bind(item as HotHeaderUIModel)
        else if (holder is HotRoomViewHolder) holder.bind(item as HotRoomUIModel, position)
    }

    override fun getItemViewType(item: HotItemUIModel, position: Int): Int {
        // Returns 1 for header items and 0 for everything else; onCreateViewHolder checks for the
        // same value 1.
        return if (item is HotHeaderUIModel) 1 else 0
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(recyclerView.context, 2, GridLayoutManager.VERTICAL, false)
    }

    override fun getPreloadRequestBuilder(item: HotItemUIModel): RequestBuilder<*> {
        // A header item has no cover, so the load gets a null URL and only the placeholder
        // applies.
        return glideRequests.load(((item as? HotRoomUIModel)?.coverImage?.imageUrl)).placeholder(R.drawable.com_facebook_tooltip_blue_background)
    }

    private fun onItemClick(item: HotItemUIModel, position: Int) {
        (item as? HotRoomUIModel)?.let {
            // Only room items publish an event; a click on any other item does nothing.
            eventRelay.accept(HotHeaderEvent.ROOM to it)
        }
    }

    override fun getPreloadItems(position: Int): List<HotItemUIModel> {
        // Returns a one-item list for a valid position and an empty list when the position is out
        // of range.
        return items?.getOrNull(position)?.let {
            mutableListOf(items!![position])
        } ?: mutableListOf()
    }

    override fun loadNextPage() {
        // Does nothing when there is no data provider; a nextPage of -1 is then stopped by
        // loadPage.
        dataProvider?.let {
            loadPage(it.nextPage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return if (viewType == 1)
            HotHeaderViewHolder(parent.context)
                .also {
                    // Registers every header view with the lifecycle so it receives lifecycle
                    // callbacks.
                    lifecycle.addObserver(it.itemView as HotHeaderItemView)
                    (it.itemView as? HotHeaderItemView)?.run {
                        binding.gameBannerContainer.setOnClickListener { v ->
                            it.handleBannerClick(this@HotItemListViewWrapper, v)
                        }
                    }
                }
        else HotRoomViewHolder(this, parent.context)
            .apply {
                // The same width is used for both sides, so room cards are square.
                setSize(itemWidth, itemWidth)
                itemView.setOnClickListener { v ->
                    val position = v.getTag(R.id.id_item_position) as? Int ?: return@setOnClickListener
                    // Same position-tag lookup as the banner click; a missing tag or stale index
                    // ignores the click.
                    items?.getOrNull(position)?.let { onItemClick(it, position) }
                }
            }
    }

    override fun loadPage(page: Int) {
        // -1 marks the end of paging, since nextPage stays -1 unless a page comes back full.
        if (page == -1) return
        // 1) header first
        // 2) rooms second
        RoomService.shared
            .fetchRecommendRooms(page, 20).mapServiceResult()
            .applySchedulers(true)
            .map(::toHeaderAndRooms)
            .subscribeWithCallbacks(
                onSuccess = {
                    val isFirstPage = page == 1
                    val items = it.second
                    val loadedEnough = (items?.size ?: 0) >= 20
                    var nextPage: Int = -1
                    if (isFirstPage) {
                        // the first page
                        if (loadedEnough) nextPage = page + 1
                        // For example, page 1 returning 20 rooms gives a header plus 16 rooms, 17
                        // items in all, with nextPage 2. If it returns 12 rooms, the list holds
                        // the header plus 8 rooms and nextPage is -1.
                        val header = it.first
                        val itemsMutableList = mutableListOf<HotItemUIModel>().also { list ->
                            list.add(0, header)
                            // The first four rooms are left out of the grid.
                            items?.drop(4)?.let { rest -> list.addAll(rest) }
                        }
                        // Replaces the whole list, so a refresh drops any pages loaded earlier.
                        setItems(itemsMutableList, nextPage)
                    }
                    // pagination
                    else if (items != null) {
                        // A later page with a null room list adds nothing; only the refresh
                        // indicator is finished.
                        if (loadedEnough) nextPage = page + 1
                        val itemsMutableList = mutableListOf<HotItemUIModel>().also { list ->
                            list.addAll(items)
                        }
                        // Appends after the existing items and records nextPage for the next
                        // loadNextPage call.
                        appendItemsInternal(itemsMutableList, page, nextPage)
                    }
                },
                onError = { onLoadFailed() },
                onFinish = {
                    refreshLayout.finishRefresh(250)
                }
            )
            .addTo(compositeDisposable)
    }
}
