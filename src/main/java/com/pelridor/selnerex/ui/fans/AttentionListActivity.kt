/*
 * Shows the followed users with pull to refresh and load more. onCreate wires the toolbar, the
 * list and the refresh layout, then loads page 1. loadAttentions sends the uid, page and pageSize,
 * and onAttentionsLoaded replaces the list on page 1 or appends to it after that. page is the
 * state these share: load-more advances it before the request, and a failed page rolls it back.
 * Taps open the user's profile or the room the user is in.
 */
package com.pelridor.selnerex.ui.fans

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.androidx.widget.AppToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.fans.adapter.AttentionListAdapter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.AttentionInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Pages the users the current user follows into an AttentionListAdapter, like FansListActivity does
 * for fans. An empty first page or a failed one shows the status views.
 */
class AttentionListActivity : BaseActivity(), AttentionListAdapter.AttentionListener {
    /**
     * The page of the request in flight or last loaded; 1 means the list is replaced rather than
     * appended.
     */
    private var page = 1
    private val pageSize = 20
    private var adapter: AttentionListAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attention_list)

        findViewById<AppToolBar>(R.id.toolbar).apply {
            setTitle(R.string.attention)
            setOnLeftImgBtnClickListener { finish() }
        }
        refreshLayout = findViewById(R.id.refresh_layout)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        adapter = AttentionListAdapter(ArrayList())
        adapter!!.setListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout?.setOnRefreshListener { onReloadData() }
        // page is advanced before the request so loadAttentions asks for the next page;
        // onAttentionsLoaded steps it back if that page fails.
        refreshLayout?.setOnLoadMoreListener {
            ++page
            loadAttentions()
        }
        onReloadData()
    }

    override fun onReloadData() {
        page = 1
        loadAttentions()
    }

    private fun loadAttentions() {
        val params = CommonParamUtil.getDefaultParam()
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["pageNo"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // Both branches end in onAttentionsLoaded: a failed request or an unsuccessful response
        // becomes null, and a successful one without data becomes an empty list.
        OkHttpManager.getInstance().getRequest(UriProvider.getAllFans(), params, object : OkHttpManager.MyCallBack<ServiceResult<List<AttentionInfo>>>() {
            override fun onError(e: Exception) {
                onAttentionsLoaded(null)
            }

            override fun onResponse(response: ServiceResult<List<AttentionInfo>>?) {
                onAttentionsLoaded(if (response != null && response.isSuccess) response.data ?: emptyList() else null)
            }
        })
    }

    /**
     * list is null when the request failed. A failed later page steps back so load-more retries it.
     */
    private fun onAttentionsLoaded(list: List<AttentionInfo>?) {
        // Both spinners are stopped before the finishing check, so neither keeps spinning
        // whichever gesture started the load.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        if (isFinishing || adapter == null) return
        if (page == 1) {
            when {
                list == null -> showNetworkErr()
                list.isEmpty() -> showNoData(getString(R.string.no_attention_user_text))
                else -> {
                    hideStatus()
                    adapter!!.setNewData(list)
                }
            }
            // A first page shorter than pageSize means nothing more to load, for example 12 items
            // of 20. After a failure the flag is cleared, so load-more stays possible.
            refreshLayout?.setNoMoreData(list != null && list.size < pageSize)
        } else if (list == null) {
            --page
        } else {
            adapter!!.addData(list)
            // A later page of exactly 20 leaves load-more on, so the next request may return an
            // empty page, which then turns it off (0 < 20).
            refreshLayout?.setNoMoreData(list.size < pageSize)
        }
    }

    override fun onItemClick(attentionInfo: AttentionInfo) {
        PageNavigator.openUserInfo(this, attentionInfo.uid)
    }

    /**
     * Opens the room the followed user is in, by screen name like PageNavigator does.
     */
    override fun onFindHimClick(attentionInfo: AttentionInfo) {
        // A followed user who is not in a room opens nothing.
        val room = attentionInfo.userInRoom ?: return
        // A room type of 0 is sent as RoomInfo.ROOMTYPE_HOME_PARTY; any other type is passed on as
        // it is.
        startActivity(Intent().setClassName(this, "com.pelridor.selnerex.ui.avroom.AVRoomActivity")
            .putExtra("ROOM_UID", room.uid)
            .putExtra("ROOM_TYPE", if (room.type == 0) RoomInfo.ROOMTYPE_HOME_PARTY else room.type))
    }
}
