/*
 * Drives a two-column room grid that pages through the new-room list for the user's country and,
 * when that list comes back empty, falls back to a recommended-room list. Both lists are requested
 * from RoomService 20 rooms at a time. A page shorter than 20 sets the next page to -1, and
 * doLoadNextPage ignores that page. Page 1 results go to onFirstPage and later pages go to
 * onNextPage, and every subscription is added to compositeDisposable. The view type picks a
 * placeholder row, a subtitle row or a room card, while a Glide preloader fetches avatars of
 * upcoming items.
 */
package com.pelridor.selnerex.ui.newrooms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.hot.view.itemdecoration.CurrentItemPositionItemDecoration
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.GlideRequests
import com.pelridor.xchat_core.home.NewHomeInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.rxkotlin.addTo
import listeners.ItemPositionListener
import listwrapper.BaseListViewWrapper

class NewRoomsItemListViewWrapper constructor(view: View, private val glideRequests: GlideRequests) : BaseListViewWrapper<HotListItem>(view),
        ItemPositionListener, ListPreloader.PreloadModelProvider<HotListItem> {

    /**
     * Falls back to an empty string when there is no cached login user or country; it is read once
     * here, so later changes reach requests only through setCountry.
     */
    private var country: String = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.country ?: ""

    init {
        // Makes this wrapper the decoration's delegate, so position reports come back through
        // ItemPositionListener.
        recyclerView.addItemDecoration(CurrentItemPositionItemDecoration().also {
            it.delegate = this
        })
        // Preloads avatars PRELOAD_SIZE items ahead, with this class as model provider; the cast
        // requires the RecyclerView to carry an Activity context, otherwise construction throws
        // ClassCastException.
        recyclerView.addOnScrollListener(RecyclerViewPreloader<HotListItem>(
                recyclerView.context as Activity,
                this,
                ViewPreloadSizeProvider<HotListItem>(),
                PRELOAD_SIZE))
        // Keeps up to 20 scrolled-off holders bound so short scroll-backs skip rebinding.
        recyclerView.setItemViewCacheSize(20)
    }

    override fun onLoadMore() {
        adapter?.let {
            // The adapter holds the next page number, which may be -1 once the last page was
            // short.
            doLoadNextPage(it.nextPage)
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Types 1 and 2 must equal the itemType values returned by getItemViewType for the
        // placeholder and subtitle items; any other type, including the 0 given to room items,
        // builds a room card.
        return when (viewType) {
            1 -> NoneViewHolder(parent.context)
            2 -> RecommendSubtitleViewHolder(parent.context)
            else -> {
                HotRoomViewHolder(this, parent.context).also { viewHolder ->
                    viewHolder.resize(ITEM_WIDTH, ITEM_WIDTH)
                    viewHolder.itemView.setOnClickListener {
                        // The position is read from the view's tag at click time because the
                        // holder is reused across positions; a missing or non-Int tag, or a
                        // position outside items, makes the click do nothing.
                        it.getTag(R.id.id_item_position)?.let {
                            it as? Int
                        }?.let { listItemPosition ->
                            (items?.getOrNull(listItemPosition))?.let { newRoomItem ->
                                itemActionListener?.onItemClick(newRoomItem, listItemPosition, null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindViewHolder(viewHolder: ViewHolder, item: HotListItem, position: Int) {
        // Placeholder and subtitle rows are static, so nothing is bound for them.
        when (viewHolder) {
            is NoneViewHolder -> {

            }
            is RecommendSubtitleViewHolder -> {

            }
            is HotRoomViewHolder -> {
                // Assumes every item routed to a room card is a NewRoomItem; any other type throws
                // here.
                viewHolder.bindItem(item as NewRoomItem, position)
            }
        }
    }

    override fun getItemViewType(item: HotListItem, position: Int): Int {
        return if (item is NoneRoomItem) {
            item.itemType
        } else if (item is RecommendSubtitleItem) {
            item.itemType
        } else 0
    }

    override fun doLoadNextPage(page: Int) {
        // -1 is the value set after a short page, so no more requests are made.
        if (page == -1) {
            return
        }
        subscribeResult(RoomService.getInstance().getNewRoomList(page, 20, country),
                { roomResult: ServiceResult<NewHomeInfo> ->
                    val listRoom = roomResult.data?.listRoom

                    if (roomResult.data != null && !listRoom.isNullOrEmpty()) {
                        val listItems = listRoom!!.map { t -> NewRoomItem.fromRoom(t) }
                        val dataList: ArrayList<HotListItem> = ArrayList()

                        dataList.addAll(listItems)

                        // For example, 20 rooms on page 3 give next page 4, while 12 rooms give -1
                        // and stop paging.
                        val nextPage: Int = if (dataList.size < 20) {
                            -1
                        } else {
                            page + 1
                        }
                        if (page == 1) {
                            onFirstPage(dataList, nextPage)
                        } else {
                            onNextPage(dataList, page, nextPage)
                        }
                        refreshHelper.finishRefresh(250)
                    } else {
                        // A missing or empty room list switches to recommended rooms; an empty
                        // first page starts them at page 1, and an empty later page requests the
                        // same page number from the recommended list.
                        loadRecommendRoomList(if (page == 1 && listRoom.isNullOrEmpty()) 1 else page)
                        refreshHelper.finishRefresh(250)
                    }
                }, { onError(it) }, { }).addTo(compositeDisposable)
    }

    override fun createAdapter(layoutManager: RecyclerView.LayoutManager): GenericListAdapter<HotListItem> {
        return NewRoomsGenericListAdapter().also {
            it.setItemPositionListener(this)
            it.setLayoutManager(layoutManager)
        }
    }

    /**
     * 加载 "推荐" 页面列表
     */
    private fun loadRecommendRoomList(page: Int) {
        // On page 1 the placeholder and subtitle rows come first, so they appear even when the
        // recommended list is empty.
        val recommendList = ArrayList<HotListItem>()
        if (page == 1) {
            recommendList.add(NoneRoomItem())
            recommendList.add(RecommendSubtitleItem())
        }
        subscribeResult(RoomService.getInstance().getRecommendRoomList(page, 20),
                {
                    // Null when the response has no data or no room list.
                    val list: ArrayList<HotListItem>? = it.data?.listRoom?.map {
                        NewRoomItem.fromRoom(it)
                    }?.let {
                        ArrayList(it)
                    }

                    // Elvis binds tighter than <, so a null list counts as 0 rooms; for example, 7
                    // rooms give -1.
                    val nextPage: Int = if (list?.size ?: 0 < 20) {
                        -1
                    } else {
                        page + 1
                    }
                    list?.let {
                        recommendList.addAll(it)
                    }
                    if (page == 1) {
                        onFirstPage(recommendList, nextPage)
                    } else {
                        onNextPage(recommendList, page, nextPage)
                    }
                }, { onError(it) }, {
            // Here the refresh indicator is closed in the completion callback, not in the success
            // callback.
            refreshHelper.finishRefresh(250)
        }).addTo(compositeDisposable)
    }

    override fun createLayoutManager(): GridLayoutManager {
        // Two columns match ITEM_WIDTH, which is based on half the screen width.
        return GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
    }

    override fun getPreloadRequestBuilder(item: HotListItem): RequestBuilder<*> {
        // Items that are not NewRoomItem give a null URL, which is passed to Glide as is.
        val avatarUrl = (item as? NewRoomItem)?.avatar?.imageUrl
        return glideRequests.load(avatarUrl).placeholder(R.drawable.com_facebook_tooltip_blue_background)
    }

    /**
     * Only requests made after this call use the new country; rows already loaded stay.
     */
    fun setCountry(country: String) {
        this.country = country
    }

    override fun getPreloadItems(position: Int): List<HotListItem> {
        // Returns one item per adapter position, or an empty list when the position is out of
        // range, so at most one avatar is preloaded per position.
        return items?.getOrNull(position)
                ?.let { arrayOf(it).asList() } ?: ArrayList()
    }

    companion object {
        /**
         * higher preload size means higher memory.
         */
        const val PRELOAD_SIZE = 8

        /**
         * Half the screen width minus twice the decoration spacing, e.g. 1080 px width and 12 px
         * spacing give 540 - 24 = 516; computed once when the companion loads.
         */
        private val ITEM_WIDTH = Dimens.screenWidth / 2 - HotGridItemDecoration.getSpacing() * 2
    }
}
