/*
 * Loads the fans page by page for the fan type given to newInstance. The type travels in the
 * fragment arguments under KEY_TYPE, is read in readArguments, and is sent with each request next
 * to uid, pageNo and pageSize. reloadData resets to page 1, load-more advances page, and
 * onFansLoaded replaces or appends rows by page, rolling page back when a later page fails.
 * Tapping a row opens the profile; the attention action sends a praise for that fan's uid.
 */
package com.pelridor.selnerex.ui.fans

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.fans.adapter.FansViewAdapter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.user.bean.FansInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Pages the current user's fans of one type (newInstance's argument) into a FansViewAdapter.
 * Pull to refresh reloads page 1; an empty first page or a failed one shows the status views.
 */
class FansListFragment : BaseFragment(), FansViewAdapter.FansItemListener {
    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): FansListFragment = FansListFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    private var type = 0
    private var page = 1
    private val pageSize = 20
    private var adapter: FansViewAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_fans_list

    override fun readArguments(arguments: Bundle?) {
        // Missing arguments or a missing key both give type 0.
        type = arguments?.getInt(KEY_TYPE) ?: 0
    }

    override fun initViews() {
        refreshLayout = mView.findViewById(R.id.refresh_layout)
        val recyclerView: RecyclerView = mView.findViewById(R.id.recycler_view)
        adapter = FansViewAdapter(ArrayList())
        adapter!!.setListener(this)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        refreshLayout?.setOnRefreshListener { reloadData() }
        // page is raised before loadFans so the request asks for the next page; onFansLoaded
        // undoes it if that page fails.
        refreshLayout?.setOnLoadMoreListener {
            ++page
            loadFans()
        }
    }

    override fun initData() {
        reloadData()
    }

    override fun reloadData() {
        page = 1
        loadFans()
    }

    private fun loadFans() {
        val params = CommonParamUtil.getDefaultParam()
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["pageNo"] = page.toString()
        params["pageSize"] = pageSize.toString()
        params["type"] = type.toString()
        // Every outcome reaches onFansLoaded: a failure or an unsuccessful response as null, a
        // success without data as an empty list.
        OkHttpManager.getInstance().getRequest(UriProvider.getFansList(), params, object : OkHttpManager.MyCallBack<ServiceResult<List<FansInfo>>>() {
            override fun onError(e: Exception) {
                onFansLoaded(null)
            }

            override fun onResponse(response: ServiceResult<List<FansInfo>>?) {
                onFansLoaded(if (response != null && response.isSuccess) response.data ?: emptyList() else null)
            }
        })
    }

    /**
     * list is null when the request failed. A failed later page steps back so load-more retries it.
     */
    private fun onFansLoaded(list: List<FansInfo>?) {
        // The spinners stop first, so they end even when the result is dropped below.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // A detached fragment, or one whose adapter initViews has not yet created, drops the
        // result.
        if (!isAdded || adapter == null) return
        if (page == 1) {
            when {
                list == null -> showNetworkErr()
                list.isEmpty() -> showNoData()
                else -> {
                    hideStatus()
                    adapter!!.setNewData(list)
                }
            }
            // A short first page, such as 7 of 20, ends load-more; a failed one leaves it enabled.
            refreshLayout?.setNoMoreData(list != null && list.size < pageSize)
        } else if (list == null) {
            // Rolling back means the next load-more asks for the same page again.
            --page
        } else {
            adapter!!.addData(list)
            refreshLayout?.setNoMoreData(list.size < pageSize)
        }
    }

    override fun onItemClick(holder: BaseViewHolder, info: FansInfo, position: Int) {
        PageNavigator.openUserInfo(mContext, info.uid)
    }

    override fun onAttentionClick(info: FansInfo) {
        // Only the fan's uid goes to the praise core; this row is not updated here.
        CoreManager.getCore(IPraiseCore::class.java).praise(info.uid)
    }
}
