/*
 * Shows a paged list in a RecyclerView inside a SwipeRefreshLayout and keeps a page counter in
 * step with refresh and load-more gestures. initViews attaches the layout manager and adapter, and
 * bindListeners then wires the refresh and load-more callbacks to this fragment. Subclasses fetch
 * in requestData, read the page through getCurrentPage, and pass results to showPageData or
 * showPageDataWithNoData. Those methods replace the list for the first page and append for later
 * pages. currentPage is the shared state: it is reset to firstPage by onRefresh, reloadData and
 * initViews, and raised by onLoadMoreRequested.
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
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.NetworkUtils2;

import java.util.List;

public abstract class BaseMvpListFragment<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseMvpFragment<V, P> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
                .RequestLoadMoreListener {


    /**
     * swipe refresh layout
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public T adapter;
    /**
     * Pages count from 1, so the first load-more asks for page 2.
     */
    private int firstPage = 1;
    private int currentPage = firstPage;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_list;
    }

    // Runs before onFindViews, which BaseMvpFragment calls next, so that hook sees both views.
    @Override
    protected void findViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.srl_base_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_base_list);
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        // Resets the counter so a recreated view starts again from the first page.
        currentPage = firstPage;
        // Runs before the layout manager and adapter are attached.
        onSetupRecyclerView();
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        final RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // This only applies to a LinearLayoutManager or a subclass; detached children go back to
        // the shared view pool.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }

        recyclerView.setLayoutManager(layoutManager);

        // The cast expects a SimpleItemAnimator, which the default animator is, so
        // onSetupRecyclerView must not install another kind. Turning off change animations stops
        // rows from flashing when their data changes.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }

        adapter = createAdapter();
        // This must come before setAdapter, because RecyclerView rejects a stable-id change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        onAdapterBound();
    }

    @Override
    public void reloadData() {
        currentPage = firstPage;
        showRefreshing();
        // reloadData does not call requestData itself; the onReloadData hook, which is empty here,
        // must start the load.
        onReloadData();
    }

    protected void onAdapterBound() {

    }

    public void onFindViews() {

    }

    protected <D> void showData(List<D> data) {
        // Uses an empty hint and resource id 0 for the no-data view.
        showPageData(data, "", 0);
    }

    /**
     * Non-empty data replaces the list on the first page and turns load-more off if the list does
     * not fill the screen; on later pages it is appended. An empty first page shows the no-data
     * view when the network is up, and the network error otherwise. An empty later page ends
     * load-more when online. Offline, it steps the counter back: if page 3 fails, currentPage
     * drops to 2, and the next load-more asks for 3 again.
     */
    protected <D> void showPageData(List<D> data, String hintMsg, int noDataResId) {
        hideStatus();
        if (ListUtils.isNotEmpty(data)) {
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    showNoDataView(noDataResId, hintMsg);
                } else {
                    showNetworkErr();
                }
            } else {
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    adapter.loadMoreEnd(true);
                } else {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * Same flow as showPageData, except that an empty first page goes through showNoData with the
     * extra resId.
     */
    protected <D> void showPageDataWithNoData(List<D> data, String hintMsg, int noDataResId, int resId) {
        hideStatus();
        if (ListUtils.isNotEmpty(data)) {
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    showNoData(noDataResId, hintMsg, resId);
                } else {
                    showNetworkErr();
                }
            } else {
                if (NetworkUtils2.isNetworkStrictlyAvailable(context)) {
                    adapter.loadMoreEnd(true);
                } else {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }
    }


    /**
     * Read once in bindListeners, so overriding it has effect only before listeners are bound.
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }


    protected int getCurrentPage() {
        return currentPage;
    }

    protected void readArguments(Bundle arguments) {

    }

    protected void beforeBindListeners() {

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getActivity());
    }

    protected abstract T createAdapter();

    protected void onSetupRecyclerView() {

    }

    /**
     * This is also true before the adapter exists and after onDestroy clears it.
     */
    protected boolean isAdapterEmpty() {
        return adapter == null || ListUtils.isListEmpty(adapter.getData());
    }

    /** The first show (and a retry) loads the first page. */
    public void initData() {
        requestData();
    }

    protected void onReloadData() {

    }

    public void requestData() {
    }

    /**
     * When false, showRefreshing uses the swipe spinner instead of the loading view.
     */
    public boolean isLoadingViewEnabled() {
        return false;
    }

    protected void showRefreshing() {
        if (isLoadingViewEnabled()) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }


    @Override
    public void bindListeners() {
        beforeBindListeners();
        if (swipeRefreshLayout != null) {
            // The listener is attached even when refresh is disabled; setEnabled(false) only
            // blocks the pull gesture.
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
        if (adapter != null) {
            boolean loadMoreEnabled = isLoadMoreEnabled();
            adapter.setEnableLoadMore(loadMoreEnabled);
            if (loadMoreEnabled) {
                // Without this listener onLoadMoreRequested never fires, so the counter stays on
                // the first page.
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    @Override
    public void onRetry() {
        showRefreshing();
        initData();
    }

    @Override
    public void onDestroy() {
        // Views and adapter are released after the superclass teardown so the fragment holds no
        // references to them.
        super.onDestroy();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView.setRecyclerListener(null);
            recyclerView = null;
        }
        if (adapter != null) {
            // Empties the adapter's list without notifying, since the view is already detached.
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
        // The counter is raised before the request so getCurrentPage returns the page being
        // fetched; showPageData lowers it again if that page fails offline.
        currentPage++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // No showRefreshing call is made here, because the pull gesture already displays the
        // spinner.
        currentPage = firstPage;
        requestData();
    }
}
