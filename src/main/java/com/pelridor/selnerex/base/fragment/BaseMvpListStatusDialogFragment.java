/*
 * Runs a paged list inside a dialog: initView finds the pull-to-refresh layout and RecyclerView
 * and attaches the adapter from createAdapter, initListeners wires refresh and load-more, and
 * onDataReady shows a loading indicator before calling initData. Pull-to-refresh resets pageIndex
 * to the first page and load-more increments it, and both then call fetchData. The subclass passes
 * each page's result to handleListResult, which replaces or appends the rows, or shows an empty,
 * network-error or end-of-list state. Glide image requests are paused while the list scrolls, and
 * onDestroyView releases the views and the adapter.
 */
package com.pelridor.selnerex.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.NetworkUtils2;

import java.util.List;

public abstract class BaseMvpListStatusDialogFragment<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseMvpStatusDialogFragment<V, P>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created by createAdapter in initView and set to null again in onDestroyView;
     * handleListResult dereferences it without a check.
     */
    public T adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Pages are numbered from 1, and pageIndex always holds the page being loaded or last loaded.
     */
    private int firstPage = 1;
    //初始页
    private int pageIndex = firstPage;
    //每页加载条数
    public int pageSize = 20;

    /**
     * Read only once, in initListeners, so overriding it takes effect only for the next listener
     * setup.
     */
    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    protected int getPageIndex() {
        return pageIndex;
    }

    /**
     * Pauses Glide while the list is dragged or settling and resumes it when idle, so images load
     * only once scrolling stops; nothing is called once the host activity is gone or finishing.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (BaseMvpListStatusDialogFragment.this.isActivityAlive()) {
                    //resume
                    GlideApp.with(context).resumeRequests();
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (BaseMvpListStatusDialogFragment.this.isActivityAlive()) {
                    //pause
                    GlideApp.with(context).pauseRequests();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initListeners() {
        // Runs before any listener is attached, so a subclass can adjust state that the checks
        // below read.
        onBeforeListeners();
        //设置下拉刷新
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
        //设置加载更多
        if (adapter != null) {
            boolean enabled = isLoadMoreEnabled();
            adapter.setEnableLoadMore(enabled);
            if (enabled) {
                // The load-more listener is bound only when enabled, so onLoadMoreRequested never
                // fires for lists with paging turned off.
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    protected void onBeforeListeners() {
    }

    protected void onViewInflated(View view) {
    }

    protected boolean isAdapterEmpty() {
        return adapter == null || ListUtils.isListEmpty(adapter.getData());
    }

    @Override
    protected void onRetry() {
        // Retry restarts from page 1 and shows the loading indicator before the subclass reloads
        // in onRetryLoad.
        pageIndex = firstPage;
        updateLoadingState();
        onRetryLoad();
    }

    protected void onRetryLoad() {
    }

    protected void initData() {
    }

    /**
     * 加载数据
     */
    public void fetchData() {

    }

    /**
     * 是否显示loading
     */
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * Uses the status-layout loading fragment when isLoadingShown is true, otherwise the swipe
     * spinner; swipeRefreshLayout must already be set, which initView guarantees before
     * onDataReady.
     */
    private void updateLoadingState() {
        if (isLoadingShown()) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        pageIndex = firstPage;

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_base_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_base_list);

        // Called after both views are found but before they are configured, so the settings below
        // override anything the hook sets on them.
        onViewInflated(view);

        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.black);

        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = createAdapter();
        // Stable ids must be set before setAdapter, because RecyclerView rejects this call once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getActivity());
    }

    @Override
    protected void onDataReady() {
        // Shows the loading state first, so the first fetch started by initData has a visible
        // indicator.
        updateLoadingState();
        initData();
    }

    protected abstract T createAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout = null;
        }
        //清空recycle
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.setRecyclerListener(null);
            recyclerView = null;
        }
        if (adapter != null) {
            // Clears the adapter's data list in place before dropping the reference.
            adapter.getData().clear();
            adapter.setOnItemClickListener(null);
            adapter.setOnItemChildClickListener(null);
            adapter = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before fetching; handleListResult moves it back if that page
        // fails offline.
        pageIndex += 1;
        fetchData();
    }

    @Override
    public void onRefresh() {
        pageIndex = firstPage;
        fetchData();
    }

    protected <D> void setListData(List<D> list) {
        // Treats the list as a successful result, with an empty message and error code 0.
        handleListResult(list, "", 0);
    }

    /**
     * Example: page 1 with 20 rows replaces the list and stops the spinner; page 3 with no rows
     * while online ends load-more, but while offline pageIndex drops back to 2 and loadMoreFail
     * lets the next load-more request retry page 3.
     */
    protected <D> void handleListResult(List<D> data, String message, int error) {
        // Clears any loading or no-data overlay before showing the new state.
        removeStatusFragment();
        if (ListUtils.isNotEmpty(data)) {
            if (pageIndex == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                // Turns load-more off when the first page does not fill the visible list.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            if (pageIndex == firstPage) {
                adapter.setNewData(null);
                swipeRefreshLayout.setRefreshing(false);
                // An empty first page is shown as "no data" only when the network is available,
                // otherwise as a network error.
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    showNoData(error, message);
                } else {
                    showNetworkErr();
                }
            } else {
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    adapter.loadMoreEnd(true);
                } else {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

        }
    }
}
