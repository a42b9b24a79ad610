/*
 * Shows a paged list of fans with pull-to-refresh, and lets the user follow or unfollow each fan
 * or open their profile. The page field is the shared state. Pull-to-refresh resets it to 1,
 * reaching the list end increments it, and a failed request rolls it back. The success callback
 * reads it to choose between replacing and appending rows. Follow and unfollow taps show a
 * progress dialog and call IPraiseCore, and the IPraiseClient CoreEvent handlers close that dialog
 * and update isFriend on matching rows.
 */
package com.pelridor.selnerex.ui.im.recent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.im.recent.adapter.NewFansAdapter
import com.pelridor.selnerex.ui.im.recent.presenter.NewFansPresenter
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.result.FansFriendsItem
import com.pelridor.xchat_core.room.view.INewFansView
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager

@CreatePresenter(NewFansPresenter::class)
class MyFansActivity : BaseMvpActivity<INewFansView, NewFansPresenter>(), INewFansView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var adapter: NewFansAdapter? = null
    /**
     * Current 1-based page. loadData sends it as is, and reqNewFansDataSuccess reads it to decide
     * whether to replace or append rows.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun intent(context: Context): Intent {
            return Intent(context, MyFansActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_fans)
        initTitleBar(getString(R.string.fans_name))
        initViews()
    }

    /**
     * 初始化View
     */
    fun initViews() {
        recyclerView = findViewById(R.id.recycler_view)
        refreshLayout = findViewById(R.id.swipe_refresh)
        // A pull refresh restarts at page 1, so the next result replaces the list instead of being
        // appended.
        refreshLayout.setOnRefreshListener { reloadFromStart() }
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        adapter = NewFansAdapter(R.layout.list_item_new_fans)
        adapter!!.setOnFollowListener(object : NewFansAdapter.OnFollowListener {
            override fun onFollow(uid: Long) {
                dialogManager.showProgressDialog(getString(R.string.waiting_text))
                CoreManager.getCore(IPraiseCore::class.java).praise(uid)
            }

            override fun onUnfollow(uid: Long) {
                dialogManager.showProgressDialog(getString(R.string.waiting_text))
                CoreManager.getCore(IPraiseCore::class.java).cancelPraise(uid)
            }
        })
        recyclerView.adapter = adapter
        // Load-more fires when scrolling reaches the end of recyclerView and goes through
        // loadMore's network and refresh checks.
        adapter!!.setOnLoadMoreListener({ loadMore() }, recyclerView)
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> openUserInfo(adapter, view, position) }
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched only while the adapter is empty, so coming back to the screen keeps the
        // loaded rows and the current page.
        if (adapter != null) {
            if (ListUtils.isListEmpty(adapter!!.data)) {
                loadData()
            }
        }
    }

    /**
     * 下拉加载数据
     */
    private fun reloadFromStart() {
        page = 1
        loadData()
    }

    override fun reqNewFansDataSuccess(newList: List<FansFriendsItem>?) {
        refreshLayout.isRefreshing = false
        // Page 1 replaces the whole list. An empty first page shows the no-data state and leaves
        // the adapter's rows untouched.
        if (1 == page) {
            if (ListUtils.isListEmpty(newList)) {
                showNoData()
            } else {
                adapter!!.setNewData(newList)
            }
        } else {
            // On later pages an empty result ends paging and a non-empty one is appended.
            // loadMoreComplete then clears the loading footer in both cases.
            if (ListUtils.isListEmpty(newList)) {
                adapter!!.loadMoreEnd(true)
            } else {
                adapter!!.addData(newList!!)
            }
            adapter!!.loadMoreComplete()
        }
    }

    override fun reqNewFnasDataFail() {
        refreshLayout.isRefreshing = false
        // Undoes loadMore's increment so the same page is asked for again. For example, if page 3
        // fails, page goes back to 2 and the next load-more requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--
        }
        adapter!!.loadMoreComplete()
    }

    /**
     * 加载更多
     * 如果不是正在刷新
     * 并且网络是可用的时候，再加载更多
     */
    private fun loadMore() {
        // When offline or while a pull refresh is running, paging is ended instead of fetching, so
        // two requests don't both change page.
        if (NetworkUtil.isNetAvailable(this) && !refreshLayout.isRefreshing) {
            // An empty list requests nothing and leaves page unchanged.
            if (!ListUtils.isListEmpty(adapter!!.data)) {
                page++
                loadData()
            }
        } else {
            adapter!!.loadMoreEnd(true)
        }
    }

    private fun openUserInfo(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ListUtils.isNotEmpty(this.adapter!!.data)) {
            // The position is checked against the current data size before indexing, and the row
            // is cast to FansFriendsItem to read its uid.
            if (position < this.adapter!!.data.size) {
                val item = this.adapter!!.data[position] as FansFriendsItem
                val uid = item.uid
                UserInfoActivity.start(this, uid)
            }
        }
    }

    /**
     * 获取数据
     */
    private fun loadData() {
        hideStatus()
        // The current page is passed to the presenter, and the result comes back through
        // reqNewFansDataSuccess or reqNewFnasDataFail.
        getMvpPresenter()!!.loadNewFans(page)
    }


    /**
     * Follow success: closes the dialog opened in onFollow, marks every row with the matching uid
     * as a friend, then redraws the whole list.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        toast(getString(R.string.pay_attention_success))
        dialogManager.dismissDialog()
        val list: List<FansFriendsItem> = adapter!!.data
        if (!ListUtils.isListEmpty(list)) {
            for (item in list) {
                if (item.uid == uid) {
                    if (!item.isFriend) {
                        item.isFriend = true
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraiseFaith(faith: String?) {
        toast(faith)
        dialogManager.dismissDialog()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(uid: Long) {
        toast(getString(R.string.cancel_attention_success))
        dialogManager.dismissDialog()
        val list: List<FansFriendsItem> = adapter!!.data
        if (!ListUtils.isListEmpty(list)) {
            for (info in list) {
                if (info.uid == uid) {
                    if (info.isFriend) {
                        info.isFriend = false
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraiseFaith(faith: String?) {
        toast(faith)
        dialogManager.dismissDialog()
    }
}
