/*
 * Shows a paged friend list. It reloads from page 1 on every resume and pull-to-refresh, and
 * appends pages on load-more. Each fetch goes through FriendService. Results land in
 * onFriendsLoaded, which fills or extends the adapter and flags when no data is left; a failed
 * fetch steps the page back. Tapping a row opens the friend's profile. Tapping a child view looks
 * up the friend's room through IRoomCore, and RoomCallback forwards the answer to handleRoomInfo
 * or showError. The shared page counter must be set before each fetch, because the fetch reads it.
 */
package com.pelridor.selnerex.ui.im.friend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.data.service.FriendService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.FansFriendsItem
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.presenter.FriendPresenter
import com.pelridor.xchat_core.room.view.IFriendView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo

@CreatePresenter(FriendPresenter::class)
class FriendListFragment : BaseMvpFragment<IFriendView, FriendPresenter>(), IFriendView {
    companion object

    private var recyclerView: RecyclerView? = null
    private var friendAdapter: FriendListAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * A first page shorter than this ends paging. For example, 7 items against 10 marks no more
     * data.
     */
    private val pageSize = 10
    /**
     * 1-based index of the page being fetched. Load-more raises it before fetching, a reload
     * resets it to 1, and an error steps it back.
     */
    private var page = 1

    private fun onFriendsLoaded(list: List<FansFriendsItem>?) {
        // Both spinners stop first, so they end even when the fragment is detached or nothing is
        // shown.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        if (isAdded && null != friendAdapter) {
            // Page 1 replaces the adapter data and later pages append to it. An empty later page
            // only marks the end of data.
            if (page == 1) {
                if (null == list || list.isEmpty()) {
                    // An empty first page shows the no-data view and returns without clearing the
                    // adapter.
                    statusBackgroundColor = R.color.transparent
                    showNoData(getString(R.string.no_frenids_text))
                    return
                }
                hideStatus()
                friendAdapter!!.setNewData(list)
                if (list.size < pageSize) {
                    refreshLayout?.setNoMoreData(true)
                }
            } else {
                if (null == list || list.isEmpty()) {
                    refreshLayout?.setNoMoreData(true)
                    return
                }
                friendAdapter!!.addData(list)
            }
        }
    }

    /**
     * revert current page
     */
    private fun revertPage(pageNum: Int) {
        page = pageNum
        // The page steps back by one but never below the value passed in when that is 1 or less: 3
        // becomes 2, and 1 stays 1.
        if (pageNum > 1) {
            page = pageNum - 1
        }
    }

    private fun loadFriends() {
        // The fetch runs only when the disposable container exists, and its subscription is tied
        // to that container's lifetime.
        compositeDisposable?.let { disposables ->
            FriendService.shared.fetchFriendsList(page, pageSize).subscribeAndObserve<List<FansFriendsItem>>(
                    onSuccess = { it ->
                        onFriendsLoaded(it)
                    },
                    onError = {
                        revertPage(page)
                        refreshLayout?.finishLoadMore()
                        refreshLayout?.finishRefresh()
                        if (isAdded) {
                            toast(it.message)
                        }
                    }
            ).addTo(disposables)
        }
    }

    private fun reloadFriends() {
        page = 1
        loadFriends()
    }

    override fun initViews() {
        recyclerView = mView.findViewById(R.id.recycler_view)
        refreshLayout = mView.findViewById(R.id.refresh_layout)
    }

    fun handleRoomInfo(roomInfo: RoomInfo?) {
        // This dismisses the progress dialog opened by the child click before any other check, so
        // it closes even when detached.
        getDialogManager()?.dismissDialog()
        if (!isAdded) {
            return
        }
        val currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
        if (roomInfo == null || roomInfo.getUid() <= 0L) {
            toast(getString(R.string.user_not_in_room))
        } else {
            // The room counts as the same only when both uid and type match. The same uid with a
            // different type still launches the room.
            if (currentRoomInfo != null && currentRoomInfo.getUid() == roomInfo.getUid() && currentRoomInfo.type == roomInfo.type) {
                toast(getString(R.string.in_same_room))
            } else {
                // Video rooms and other rooms open through different launcher entries, both keyed
                // by the room uid.
                if (roomInfo.isVideoRoom()) {
                    AVRoomActivity.launcher.startVideoRoom(mContext, roomInfo.uid)
                } else {
                    AVRoomActivity.launcher.start(mContext, roomInfo.uid)
                }
            }
        }
    }

    fun showError(message: String?) {
        getDialogManager()?.dismissDialog()
        toast(message)
    }

    /**
     * Passes the room lookup result back to the fragment. A null or failed response goes to
     * showError with the response's message, which is null when the response is null.
     */
    private class RoomCallback(prv: FriendListFragment) : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {

        private val mPrv: FriendListFragment

        init {
            this.mPrv = prv
        }

        override fun onError(e: Exception) {
            LogUtil.e("FriendListFragment", e.message)
            mPrv.showError(e.message)
        }

        override fun onResponse(response: ServiceResult<RoomInfo>?) {
            if (response != null && response.isSuccess) {
                mPrv.handleRoomInfo(response.getData())
            } else {
                mPrv.showError(response?.getMessage())
            }
        }
    }

    override fun initListView() {
        friendAdapter = FriendListAdapter(R.layout.list_item_friend, 1)
        friendAdapter!!.setHeaderAndEmpty(true)
        friendAdapter!!.setEnableLoadMore(false)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        recyclerView!!.adapter = friendAdapter
        refreshLayout!!.setOnRefreshListener {
            reloadFriends()
        }
        friendAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (position < friendAdapter!!.data.size) {
                val item = friendAdapter!!.data[position]
                UserInfoActivity.start(mContext, item.getUid())
            }
        }
        friendAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (position < friendAdapter!!.data.size) {
                val item = friendAdapter!!.data[position]
                // This dialog is closed again by handleRoomInfo or showError once RoomCallback
                // answers.
                getDialogManager()?.showProgressDialog(getString(R.string.waiting_text))
                CoreManager.getCore(IRoomCore::class.java).getUserRoom(item.getUid(), RoomCallback(this))
            }
        }
        refreshLayout?.setOnLoadMoreListener {
            // The page is raised before the fetch, and loadFriends' error path lowers it again.
            ++page
            loadFriends()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches page 1, which replaces whatever pages were already loaded.
        reloadFriends()
        StatisticManager.get().onEvent("in_friend_page")
    }

    override fun getLayoutResId(): Int = R.layout.fragment_friend_list

}
