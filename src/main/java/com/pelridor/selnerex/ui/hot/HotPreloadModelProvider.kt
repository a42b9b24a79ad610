/*
 * Runs the hot tab's two-column grid. It adapts the RecyclerView, loads each page by zipping three
 * network requests into one header item and a list of room items, and hands them to the base
 * adapter's list. Page 1 replaces the list with the header followed by rooms, later pages append
 * rooms only, and a next page of -1 stops paging. It also serves as Glide's preload model
 * provider, so the scroll listener and each room holder build the same cover request. Room clicks
 * go out through one static relay shared by all instances.
 */
package com.pelridor.selnerex.ui.hot

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.hot.recommend.HotRoomAdapter
import recycler.BaseDataProvider
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import com.pelridor.selnerex.ui.hot.view.HotHeaderItemView
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import com.bumptech.glide.util.ViewPreloadSizeProvider as ViewSizeProvider
import app.rank.RoomRepository
import app.ui.scroll.GlideRecyclerScrollListener

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.GlideRequests
import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.home.FindInfoV3
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve

import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import itemdecoration.CurrentItemDecoration
import itemdecoration.ItemDecorationDelegate as DecorationDelegate
import itemdecoration.EdgeItemDecoration

class HotPreloadModelProvider(
    private val view: View,
    private val glideRequests: GlideRequests,
    private val lifecycleOwner: LifecycleOwner
) :
    BaseRecyclerAdapter<HotItemUIModel>(view), DecorationDelegate, ListPreloader.PreloadModelProvider<HotItemUIModel> {

    /**
     * The scroll listener receives this provider and a view size provider, so Glide preloading
     * while scrolling goes through getPreloadItems and getPreloadRequestBuilder.
     */
    init {
        recyclerView.addItemDecoration(CurrentItemDecoration().apply {
            delegate = this@HotPreloadModelProvider
        })
        recyclerView.addOnScrollListener(
            GlideRecyclerScrollListener(
                recyclerView.context as Activity,
                this,
                ViewSizeProvider<HotItemUIModel>(), 36
            )
        )
        // Builds the list with the layout manager from createLayoutManager, which the cast below
        // relies on, and loads the first page.
        refresh()
        // Keeps up to 12 off-screen views cached and prefetches 20 items when the grid first lays
        // out.
        recyclerView.setItemViewCacheSize(12)
        (recyclerView.layoutManager as GridLayoutManager).initialPrefetchItemCount = 20
    }

    /**
     * The casts rely on the view type matching the item: only type 1 holders get header models,
     * and every other holder gets a room model.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, item: HotItemUIModel, position: Int) {
        when (holder) {
            is HotHeaderViewHolder -> {
                holder.bind(item as MultiHeaderItemUIModel)
            }
            is HotRoomViewHolder -> {
                holder.bind((item as HotRoomItemUIModel), position)
            }
        }
    }

    /**
     * Must agree with onCreateViewHolder: header models get type 1, and any other item gets type
     * 0, which means a room cell.
     */
    override fun getItemViewType(t: HotItemUIModel, position: Int): Int {
        return when (t) {
            is MultiHeaderItemUIModel -> {
                1
            }
            else -> 0
        }

    }

    /**
     * Two columns, scrolling vertically.
     */
    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(recyclerView.context, 2, GridLayoutManager.VERTICAL, false)
    }

    // The header (view type 1) fills a whole row of the grid.
    override fun createDataProvider(layoutManager: RecyclerView.LayoutManager): BaseDataProvider<HotItemUIModel> {
        // The data provider is tied to both this adapter and the layout manager, and its nextPage
        // drives loadNextPage.
        return HotRoomAdapter().apply {
            setAdapter(this@HotPreloadModelProvider)
            setLayoutManager(layoutManager)
        }
    }


    /**
     * Preloads exactly the item at the position. A null list or an out-of-range position gives an
     * empty list, so nothing is preloaded.
     */
    override fun getPreloadItems(position: Int): List<HotItemUIModel> {
        return items?.getOrNull(position)?.let {
            listOf(it)
        } ?: ArrayList()
    }

    /**
     * For a header item the safe cast yields null, so Glide gets a null model.
     */
    override fun getPreloadRequestBuilder(item: HotItemUIModel): RequestBuilder<*> {
        return glideRequests.load((item as? HotRoomItemUIModel)?.coverImage?.imageUrl)
            .placeholder(R.drawable.com_facebook_tooltip_blue_background)
    }


    /**
     * A next page of -1 is passed through and rejected by loadPage.
     */
    override fun loadNextPage() {
        dataProvider?.let {
            loadPage(it.nextPage)
        }
    }

    override fun loadPage(page: Int) {
        // -1 marks that the last page had fewer than 20 rooms.
        if (page == -1) return

        // The zip emits only when all three requests succeed, and any single failure sends the
        // whole page to handleLoadError. The find request always asks for page 1 with size 20,
        // whatever page is loaded.
        Singles.zip(
            RoomRepository.getInstance().fetchRecommendRooms(page, 20, false).mapServiceResult(true)
            ,
            RxNet.get().serverApi.fetchHomeFindV3(pageNum = 1, pageSize = 20, gender = "", country = "")
                .mapServiceResult(),
            RxNet.get().serverApi.displayBannerList(type = 6).mapServiceResult(true)
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Runs on the io scheduler set by subscribeOn above.
                it.combineHomeData()
            }
            .subscribeAndObserve(onSuccess = {
                handleLoadedPage(page, it)
            }, onError = {
                handleLoadError(it)
            }, onTerminate = {
                finishRefresh()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Only room items are published, paired with the ROOM event; any other item is ignored.
     */
    private fun onItemPressed(item: HotItemUIModel, position: Int) {
        when (item) {
            is HotRoomItemUIModel -> headerPressedRelay.accept(HotHeaderPressedEvent.ROOM to item)
        }

    }

    private fun finishRefresh() {
        refreshLayout.finishRefresh(250)
    }

    private fun handleLoadError(error: Throwable) {
        // The error itself is not inspected; the base adapter's failure handling runs instead.
        onLoadFailed()
    }

    // Builds the header model and the room list from the zipped home, find and banner responses
    private fun Triple<HomeInfo, FindInfoV3, List<BannerInfo>?>.combineHomeData():
            Pair<MultiHeaderItemUIModel, List<HotRoomItemUIModel>?> {
        // Null when the home response has no room list.
        val rooms = first.listRoom?.map {
            HotRoomItemUIModel.create(it)
        }
        // The header is built on every page, but handleLoadedPage uses it only for page 1.
        return MultiHeaderItemUIModel.create(first, second.rankList, third) to rooms
    }


    private fun handleLoadedPage(
        page: Int,
        s: Pair<MultiHeaderItemUIModel, List<HotRoomItemUIModel>?>
    ) {
        // Page 1 replaces the list with the header plus all its rooms. Example: 20 rooms gives 21
        // items and next page 2; 12 rooms gives next page -1.
        when (page) {
            1 -> {
                val (h, r) = s
                setItems(
                    mutableListOf<HotItemUIModel>().apply {
                        // The header goes in even when the room list is null, so page 1 always has
                        // at least one item.
                        add(0, h)
                        r?.let {
                            addAll(it)
                        }
                    }.toMutableList(),
                    if (r?.size ?: 0 >= 20) page + 1 else -1
                )
            }
            else -> {
                // Later pages drop the header and append rooms only. For example, page 2 with 20
                // rooms gives next page 3. A null room list appends nothing.
                val r = s.second
                r?.let {
                    appendItemsInternal(mutableListOf<HotItemUIModel>().apply {
                        addAll(it)
                    }.toMutableList(), page, if (it.size >= 20) page + 1 else -1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        when (viewType) {
            // Header views observe the fragment's lifecycle and keep its owner.
            1 -> {
                return HotHeaderViewHolder(parent.context).apply {
                    lifecycleOwner.lifecycle.addObserver(itemView as HotHeaderItemView)
                    (itemView as HotHeaderItemView).lifecycleOwner = lifecycleOwner
                }
            }
            else -> {
                return HotRoomViewHolder(this, parent.context)
                    .apply {
                        // Every room cell gets a square image of roomImageSize on each side.
                        setSize(roomImageSize, roomImageSize)
                        lifecycleOwner.lifecycle.addObserver(itemView as HotRoomItemView)
                        // The position comes from the view's tag. Clicks are ignored when the tag
                        // is missing or the position is outside the list.
                        itemView.setOnClickListener { v ->
                            val position = v.getTag(R.id.id_item_position) as? Int ?: return@setOnClickListener
                            items?.getOrNull(position)?.let { onItemPressed(it, position) }
                        }
                    }
            }
        }
    }


    companion object {
        /**
         * Static, so subscribers receive room clicks from every instance of this adapter.
         */
        private val headerPressedRelay: PublishRelay<Pair<HotHeaderPressedEvent, Any>> =
            PublishRelay.create()

        fun getHeaderPressedRelay(): PublishRelay<Pair<HotHeaderPressedEvent, Any>> {
            return headerPressedRelay
        }

        // Half the screen width minus the edge spacing on both sides
        private val roomImageSize: Int =
            ScreenUtil2.screenWidth / 2 - EdgeItemDecoration.defaultType * 2

    }
}
