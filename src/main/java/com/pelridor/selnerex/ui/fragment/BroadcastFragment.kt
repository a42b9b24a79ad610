/*
 * Shows a paged list of home broadcasts, and tapping an item opens its room. Pages of 12 are
 * requested through the presenter, and the replies arrive in reqBroadcastDataSuccess or
 * reqBroadcastDataFail. When lastId is 0 the reply is a first page or refresh and replaces the
 * list; any other value is the id of the last shown item, and the reply is appended. The
 * loadingMore and refreshPending flags let a refresh asked for during a load-more run once that
 * reply arrives. loadedCount caps the list at 50 items.
 */
package com.pelridor.selnerex.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.databinding.FragmentBroadcastBinding
import com.pelridor.selnerex.home.adapter.BroadcastAdapter
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.presenter.HomeBroadcastPresenter
import com.pelridor.xchat_core.room.view.IBroadcastView

@CreatePresenter(HomeBroadcastPresenter::class)
class BroadcastFragment : BaseMvpFragment<IBroadcastView, HomeBroadcastPresenter>(), IBroadcastView {

    private var lastId: Long = 0
    /**
     * Counts loaded items in fixed steps of 12 or 2, not by the real size of each page, and drives
     * the 50-item cap.
     */
    private var loadedCount = 0
    private var loadingMore = false
    private var refreshPending = false
    private lateinit var binding: FragmentBroadcastBinding
    private lateinit var baseAdapter: BroadcastAdapter

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentBroadcastBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        baseAdapter = BroadcastAdapter(R.layout.list_item_home_broadcast)
        binding.recyclerView.adapter = baseAdapter
        baseAdapter.setOnLoadMoreListener({ loadMore() }, binding.recyclerView)
        baseAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // The spinner shows before the first request made in onResume, and the first page's reply
        // clears it.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun finish() {
        activity?.finish()
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
    }

    override fun onResume() {
        super.onResume()
        // Requests only when nothing is shown, so returning to the fragment keeps the loaded
        // pages.
        if (ListUtils.isListEmpty(baseAdapter.data)) {
            requestList()
        }
    }

    private fun loadMore() {
        // Load-more is refused while offline or while a refresh is still running, and the footer
        // is ended instead.
        if (!NetworkUtil.isNetAvailable(mContext) || binding.swipeRefreshLayout.isRefreshing) {
            baseAdapter.loadMoreEnd(true)
            return
        }
        if (!ListUtils.isListEmpty(baseAdapter.data)) {
            // The id of the last shown item becomes the cursor for the next page.
            lastId = baseAdapter.data[baseAdapter.data.size - 1].id
            loadingMore = true
            requestList()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ListUtils.isListEmpty(baseAdapter.data)) return
        if (position < baseAdapter.data.size) {
            AVRoomActivity.start(activity, baseAdapter.data[position].roomUid)
        }
    }

    private fun requestList() {
        hideStatus()
        mvpPresenter!!.reqBroadcastList(lastId, 12)
    }

    private fun refresh() {
        // A refresh asked for during a load-more waits for that reply, then starts.
        if (loadingMore) {
            refreshPending = true
            return
        }
        // Resetting lastId to 0 makes the reply replace the list instead of appending to it.
        lastId = 0
        loadedCount = 0
        requestList()
    }

    /**
     * Both reply handlers call this first. It clears loadingMore, and if a refresh was waiting it
     * closes the load-more footer, starts the refresh and returns true, so the caller drops the
     * now-stale reply.
     */
    private fun takeDeferredRefresh(): Boolean {
        if (!loadingMore) return false
        loadingMore = false
        if (!refreshPending) return false
        refreshPending = false
        baseAdapter.loadMoreComplete()
        refresh()
        return true
    }

    override fun reqBroadcastDataFail() {
        if (takeDeferredRefresh()) return
        binding.swipeRefreshLayout.isRefreshing = false
        // A failed first page only stops the spinner, while a failed load-more marks the footer as
        // failed.
        if (lastId == 0L) {
            binding.swipeRefreshLayout.isRefreshing = false
        } else {
            baseAdapter.loadMoreFail()
        }
    }

    override fun reqBroadcastDataSuccess(list: List<HomeBroadcast>) {
        if (takeDeferredRefresh()) return
        if (lastId == 0L) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (ListUtils.isListEmpty(list)) {
                showNoData()
            } else {
                baseAdapter.setNewData(list)
                loadedCount += 12
            }
        } else {
            if (ListUtils.isListEmpty(list)) {
                baseAdapter.loadMoreEnd(true)
            } else {
                // Example: the first page sets loadedCount to 12, and three more pages raise it to
                // 48. After that each page adds only 2, so the next page reaches exactly 50 and
                // ends loading.
                if (loadedCount < 48) {
                    baseAdapter.addData(list)
                    loadedCount += 12
                } else {
                    // Past 48 items only the first two of a page are taken, so the list stops at 50
                    val fixList: MutableList<HomeBroadcast> = mutableListOf()
                    for (i in list.indices) {
                        if (i <= 1) {
                            fixList.add(list[i])
                        }
                    }
                    baseAdapter.addData(fixList)
                    loadedCount += 2
                    if (loadedCount == 50) {
                        baseAdapter.loadMoreEnd(true)
                    }
                }
            }
            baseAdapter.loadMoreComplete()
        }
    }
}
