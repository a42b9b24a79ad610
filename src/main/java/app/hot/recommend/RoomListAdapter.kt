/*
 * Shows a two-column grid of live rooms for the user's country, and falls back to a recommended
 * feed with header rows when the country has none. loadPage fetches 20 rooms per page by country.
 * An empty result hands over to loadRooms, which fetches recommended rooms and, on page 1, puts an
 * empty-tips row and a heading first. Both paths replace the list on page 1 and append on later
 * pages, and set the next page to -1 once a page returns fewer than 20 rooms. Room cards get their
 * sizing, lifecycle observation and click handler when created, and cover images are preloaded
 * through Glide while scrolling.
 */
package app.hot.recommend

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import app.rank.RoomRepository
import app.ui.scroll.GlideRecyclerScrollListener
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.GlideRequests
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.NewHomeInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import itemdecoration.CurrentItemDecoration
import itemdecoration.EdgeItemDecoration
import itemdecoration.ItemDecorationDelegate
import com.bumptech.glide.util.ViewPreloadSizeProvider as ViewSizeProvider
import recycler.BaseDataProvider
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2

class RoomListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val view: View,
    private val glideRequests: GlideRequests
) : BaseRecyclerAdapter<HotItemUIModel>(view), ItemDecorationDelegate, ListPreloader.PreloadModelProvider<HotItemUIModel> {

    /**
     * Taken from the cached login user; it is "" when there is no cached user or no country. Being
     * a var, it can be changed before the next loadPage call.
     */
    var country = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.country ?: ""

    init {
        recyclerView.addItemDecoration(CurrentItemDecoration().apply { delegate = this@RoomListAdapter })
        recyclerView.addOnScrollListener(
            GlideRecyclerScrollListener(recyclerView.context as Activity, this, ViewSizeProvider(), DEFAULT_SPACING)
        )
        // Keeps up to 20 off-screen item views ready for reuse, the same count as one fetched
        // page.
        recyclerView.setItemViewCacheSize(20)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): BaseViewHolder2 {
        return when (itemType) {
            // Type 1 (ITEM_TYPE_TITLE) gets the empty-tips row and type 2 (ITEM_TYPE_LABEL) gets
            // the "recommend" heading; every other type becomes a room card.
            ITEM_TYPE_TITLE -> EmptyTipsHolder(viewGroup.context)
            ITEM_TYPE_LABEL -> RecommendTitleHolder(viewGroup.context)
            else -> {
                HotRoomViewHolder(this, viewGroup.context).apply {
                    // The card observes the owner's lifecycle, so it receives that lifecycle's
                    // events for as long as the holder exists.
                    lifecycleOwner.lifecycle.addObserver(itemView as HotRoomItemView)
                    // With two columns, ITEM_WIDTH is about half the screen: on a 1080 px screen
                    // it is 540 minus twice EdgeItemDecoration.defaultType.
                    updateSpan(ITEM_WIDTH, ITEM_WIDTH)

                    itemView.setOnClickListener { view -> onItemClick(this, this@RoomListAdapter, view) }
                }
            }
        }
    }

    /**
     * Only room cards take data from the item; both header holders already show fixed text.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, item: HotItemUIModel, position: Int) {
        when (holder) {
            is EmptyTipsHolder -> {
                // no-op
            }
            is HotRoomViewHolder -> {
                holder.bind(item as MultiRoomItemUIModel, position)
            }
            is RecommendTitleHolder -> {
                // no-op
            }
            else -> {
                // no-op
            }
        }
    }

    override fun getPreloadItems(page: Int): List<HotItemUIModel> {
        // The page number is used as a list position, so each preload request covers at most one
        // item. For example, page 3 in a two-item list yields an empty list.
        return if (items?.getOrNull(page) != null) {
            mutableListOf(items!![page])
        } else ArrayList()
    }

    override fun getItemViewType(item: HotItemUIModel, position: Int): Int {
        // Header items report their own type. RecommendLabelItem defaults to 2, which maps to
        // RecommendTitleHolder. Every other item gives 0 and becomes a room card.
        return when (item) {
            is RecommendTitleItem -> item.getItemType()
            is RecommendLabelItem -> item.getItemType()
            else -> 0
        }
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
    }

    override fun createDataProvider(layoutManager: RecyclerView.LayoutManager): BaseDataProvider<HotItemUIModel> {
        return HotRoomAdapter().apply {
            setAdapter(this@RoomListAdapter)
            setLayoutManager(layoutManager)
        }
    }

    override fun getPreloadRequestBuilder(item: HotItemUIModel): RequestBuilder<*> {
        // Items that are not rooms give a null model here, so only the placeholder drawable is
        // attached to them.
        return glideRequests.load((item as? MultiRoomItemUIModel)?.coverImage?.imageUrl)
            .placeholder(R.drawable.com_facebook_tooltip_blue_background)
    }

    override fun loadNextPage() {
        dataProvider?.nextPage?.let { loadPage(it) }
    }

    override fun loadPage(page: Int) {
        // -1 marks that no further pages exist; it is the value nextPage takes after a short page,
        // so loadNextPage stops here.
        if (page == -1) {
            return
        }
        RoomRepository.getInstance()
            .fetchRoomsByCountry(page, 20, country)
            .subscribeAndObserve({
                if (it.data != null && !(it.data as NewHomeInfo).listRoom.isNullOrEmpty()) {
                    val roomItems = ArrayList<HotItemUIModel>()
                    roomItems.addAll(
                        (it.data as NewHomeInfo).listRoom.map { MultiRoomItemUIModel.fromHomeRoom(it) }
                    )

                    // A full page suggests more may follow. For example, 20 rooms on page 2 give
                    // nextPage 3, while 13 rooms give -1.
                    val nextPage = if (roomItems.size < 20) -1 else page + 1
                    // Page 1 starts a fresh list through replaceItemsInternal. Later pages are
                    // appended after the rows already shown.
                    if (page == 1) {
                        replaceItemsInternal(roomItems, nextPage)
                    } else {
                        appendItemsInternal(roomItems, page, nextPage)
                    }
                } else {
                    // No country rooms found
                    if (page == 1) {
                        // With no country rooms, the recommended feed is loaded for the same page.
                        // On page 1, both branches start it at page 1.
                        if (((it.data as NewHomeInfo?)?.listRoom.isNullOrEmpty())) {
                            loadRooms(1)
                        } else {
                            loadRooms(page)
                        }
                    } else {
                        loadRooms(page)
                    }
                }

                // This runs right after loadRooms is started, so the refresh indicator can finish
                // before the fallback rooms arrive.
                refreshLayout.finishRefresh(250)
            }, {
                onLoadFailed()
            }, {
                // no-op
            }).addTo(compositeDisposable)
    }

    private fun loadRooms(page: Int) {
        val roomItems = ArrayList<HotItemUIModel>()
        // Only the first recommended page carries the header rows. They go first so the empty-tips
        // row and the heading sit above the rooms.
        if (page == 1) {
            roomItems.add(RecommendTitleItem())
            roomItems.add(RecommendLabelItem())
        }
        RoomRepository.getInstance()
            .fetchRecommendRooms(page, 20)
            .subscribeAndObserve({
                val data = (it.data as HomeInfo).listRoom?.map {
                    MultiRoomItemUIModel.fromHomeRoom(it)
                }

                // A null room list counts as size 0. Page 1 then shows only the two headers, and
                // nextPage becomes -1.
                val nextPage = if ((data?.size ?: 0) < 20) -1 else page + 1
                roomItems.addAll(data ?: emptyList())
                if (page == 1) {
                    replaceItemsInternal(roomItems, nextPage)
                } else {
                    appendItemsInternal(roomItems, page, nextPage)
                }
            }, {
                onLoadFailed()
            }, {
                // Unlike loadPage, here the refresh is finished in the third callback rather than
                // in the success one.
                refreshLayout.finishRefresh(250)
            }).addTo(compositeDisposable)
    }

    companion object {
        private const val DEFAULT_SPACING = 8
        private const val ITEM_TYPE_LABEL = 2
        private const val ITEM_TYPE_TITLE = 1
        /**
         * Computed once, from the screen width at the time the companion object is first used.
         */
        private val ITEM_WIDTH = ScreenUtil2.screenWidth / 2 - EdgeItemDecoration.defaultType * 2

        private fun onItemClick(viewHolder: HotRoomViewHolder, adapter: RoomListAdapter, view: View) {
            // Take the position from the view's tag and look up that item in the adapter's list
            val position = viewHolder.itemView.getTag(R.id.id_item_position) as? Int ?: return
            // The click is dropped when the view has no position tag or the tagged position is
            // outside the current list.
            val item = adapter.items?.getOrNull(position) ?: return

            // Pass the click on to the adapter's item click listener
            adapter.itemClickListener?.onItemClick(item, position, null)
        }
    }
}
