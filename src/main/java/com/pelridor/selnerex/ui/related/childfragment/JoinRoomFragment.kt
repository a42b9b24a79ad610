/*
 * Shows a paged two-column grid of rooms from the presenter's joinRoom call, with pull-to-refresh
 * and load-more. The page field holds the page last requested. Refresh, becoming visible and
 * reloadData set it back to 1, while load-more raises it, and each path then calls loadRooms. The
 * presenter answers through getRoomListSuccess, which replaces the list for page 1 and appends for
 * later pages, or through getRoomListFail, which rolls a later page back. A tapped item opens its
 * room as a video room or a regular one, and subclasses can change the request and the empty-state
 * text.
 */
package com.pelridor.selnerex.ui.related.childfragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.HomeHistoryPresenter
import com.pelridor.selnerex.ui.related.RoomHistoryAdapter
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.view.IHomeHistoryView
import itemdecoration.EdgeItemDecoration

@CreatePresenter(HomeHistoryPresenter::class)
public open class JoinRoomFragment : BaseMvpFragment<IHomeHistoryView?, HomeHistoryPresenter?>(), IHomeHistoryView {

    @JvmField
    protected var adapter: RoomHistoryAdapter? = null
    /**
     * handleItemClick looks up the tapped item here by adapter position, so this list must stay in
     * the same order as the grid.
     */
    @JvmField
    protected val rooms: MutableList<HomeRoom?> = ArrayList<HomeRoom?>()
    @JvmField
    protected var recyclerView: RecyclerView? = null
    /**
     * The 1-based page last requested. Refresh and visibility set it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    @JvmField
    protected var page: Int = 1
    /**
     * A first page with fewer items than this ends load-more at once.
     */
    @JvmField
    protected var pageSize: Int = 10
    @JvmField
    protected var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField
    protected var emptyView: View? = null
    private var noDataView: TextView? = null

    override fun finish() {
        activity?.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_join_room
    }

    override fun initViews() {
        this.emptyView = mRootView.findViewById<View>(R.id.ll_no_data)
        this.recyclerView = mRootView.findViewById<RecyclerView>(R.id.family_recycle_view)
        this.swipeRefresh = mRootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        this.noDataView = mRootView.findViewById<TextView>(R.id.tv_no_data)
        this.noDataView?.setText(this.getNoDataText())
        this.swipeRefresh?.setColorSchemeResources(R.color.colorPrimary)
        // The decoration takes 2, which matches the two-column grid set up in bindListeners.
        this.recyclerView?.addItemDecoration(EdgeItemDecoration(2))
    }

    override fun initData() {
        // The spinner stays on until getRoomListSuccess or getRoomListFail turns it off.
        this.swipeRefresh!!.setRefreshing(true)
        loadRooms()
    }

    override fun reloadData() {
        // This runs the same steps as a pull-to-refresh: update the load-more state, go back to
        // page 1, then request again.
        this.adapter!!.loadMoreEnd(false)
        this.page = 1
        loadRooms()
    }

    /**
     * The branch follows pageNum as the presenter reports it, not this.page. For example, 25 rooms
     * at pageSize 10 come as page 1 with 10, which replaces the list, then pages 2 and 3 with 10
     * and 5, which are appended. An empty page 4 then calls loadMoreEnd(true).
     */
    override fun getRoomListSuccess(pageNum: Int, list: List<HomeRoom>?) {
        this.swipeRefresh!!.setRefreshing(false)
        if (pageNum != 1) {
            this.adapter!!.loadMoreComplete()
            // A null later page still completes the load-more but adds nothing.
            if (list != null) {
                this.rooms.addAll(list)
                this.adapter!!.notifyDataSetChanged()
                if (list.isEmpty()) {
                    this.adapter!!.loadMoreEnd(true)
                }
            }
        } else {
            // A null first page leaves the current list and views unchanged.
            if (list == null) {
                return
            }
            this.rooms.clear()
            this.rooms.addAll(list)
            // The empty view and the grid swap only when the adapter already exists. The grid is
            // shown again only if an earlier empty result hid it.
            if (this.adapter != null) {
                this.adapter!!.setNewData(this.rooms)
                if (this.rooms.size == 0) {
                    this.emptyView!!.setVisibility(View.VISIBLE)
                    this.recyclerView!!.setVisibility(View.GONE)
                } else if (this.recyclerView!!.getVisibility() == View.GONE) {
                    this.emptyView!!.setVisibility(View.GONE)
                    this.recyclerView!!.setVisibility(View.VISIBLE)
                }
            }
            //加载完所有数据
            if (list.isEmpty() || list.size < this.pageSize) {
                this.adapter!!.loadMoreEnd(true)
            }
        }
    }

    /**
     * On page 1 only the spinner stops and the old list stays. On a later page the counter drops
     * back, so the next load-more asks again for the same page: a failed page 3 sets page to 2,
     * and load-more raises it to 3 again.
     */
    override fun getRoomListFail() {
        this.swipeRefresh!!.setRefreshing(false)
        if (this.page > 1) {
            this.page = this.page - 1
            this.adapter?.loadMoreFail()
        }
    }

    protected open fun getNoDataText(): String {
        return this.getString(R.string.join_no_data)
    }

    protected fun getAdapter(): RoomHistoryAdapter? {
        return this.adapter
    }

    protected fun getRooms(): MutableList<HomeRoom?> {
        return this.rooms
    }

    protected fun getRecyclerView(): RecyclerView? {
        return this.recyclerView
    }

    protected fun getEmptyView(): View? {
        return this.emptyView
    }

    protected fun getPage(): Int {
        return this.page
    }

    protected fun setPage(page: Int) {
        this.page = page
    }

    protected fun getPageSize(): Int {
        return this.pageSize
    }

    protected fun getSwipeRefresh(): SwipeRefreshLayout? {
        return this.swipeRefresh
    }

    /**
     * Subclasses override this to fetch another list with the same page and pageSize, and are
     * answered through the same success and fail callbacks.
     */
    protected open fun loadRooms() {
        this.mvpPresenter!!.joinRoom(this.page, this.pageSize)
    }

    override fun bindListeners() {
        val layoutManager: CustomGridLayoutManager? = CustomGridLayoutManager(this.mContext, 2)
        this.recyclerView!!.setLayoutManager(layoutManager)
        this.adapter = RoomHistoryAdapter(this)
        this.recyclerView!!.setAdapter(this.adapter)
        // All three listeners forward to companion functions and pass this fragment in.
        this.adapter!!.setOnItemClickListener { quickAdapter, itemView, position ->
            handleItemClick(this, quickAdapter, itemView, position)
        }
        this.swipeRefresh!!.setOnRefreshListener { handleRefreshRequest(this) }
        this.adapter!!.setOnLoadMoreListener({ handleLoadMoreRequest(this) }, this.recyclerView)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requests page 1 again each time the fragment becomes visible.
        if (isVisibleToUser == true) {
            // The safe call is needed because the visibility hint can arrive before bindListeners
            // has created the adapter.
            this.adapter?.loadMoreEnd(false)
            this.page = 1
            this.loadRooms()
        }
    }

    public companion object {
        public fun newInstance(): JoinRoomFragment? {
            return JoinRoomFragment()
        }

        /**
         * HomeRoom items are read as RoomInfo. A null entry or a uid of 0 or less is ignored, and
         * video rooms use startVideoRoom.
         */
        private fun handleItemClick(fragment: JoinRoomFragment?, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val info: RoomInfo? = fragment!!.rooms.get(position)
            if (info != null && info.getUid() > 0L) {
                if (info.isVideoRoom()) {
                    AVRoomActivity.launcher.startVideoRoom(fragment!!.mContext, info.getUid())
                } else {
                    AVRoomActivity.launcher.start(fragment!!.mContext, info.getUid())
                }
            }
        }

        private fun handleRefreshRequest(fragment: JoinRoomFragment?) {
            // These are the same steps as reloadData.
            fragment!!.adapter!!.loadMoreEnd(false)
            fragment!!.page = 1
            fragment!!.loadRooms()
        }

        private fun handleLoadMoreRequest(fragment: JoinRoomFragment?) {
            // The page goes up before the request. If the request fails, getRoomListFail lowers it
            // again.
            fragment!!.page++
            fragment!!.loadRooms()
        }
    }
}
