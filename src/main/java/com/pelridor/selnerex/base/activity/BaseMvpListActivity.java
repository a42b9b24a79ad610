/*
 * Base activity for a paged list screen that works with a presenter. onCreate inflates the layout
 * and finds the refresh layout, title bar and list, then calls handleIntent, setupList, initData
 * and setupRefreshAndLoadMore in that order. Pull-to-refresh resets currentPage to the first page
 * and load-more increments it; both then call requestPageData, which subclasses override to fetch
 * that page. Subclasses report results through handleData or setData, which use currentPage to
 * choose between replacing and appending the adapter's rows and to pick the empty or network-error
 * state. Glide requests are paused while the list scrolls.
 */
package com.pelridor.selnerex.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.NetworkUtils2;

import java.util.List;

/**
 * 有MVP的列表Actiivty基类
 *
 */

public abstract class BaseMvpListActivity<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends BaseMvpPresenter<V>>
        extends BaseMvpActivity<V, P>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public T adapter;

    /**
     * Page number treated as a fresh load; handleData compares currentPage against it to choose
     * between replacing and appending.
     */
    private int firstPage = 1;
    /**
     * Reset to firstPage by setupList and onRefresh, incremented by onLoadMoreRequested, and
     * decremented by handleData when a later page comes back empty with no network.
     */
    private int currentPage = firstPage;

    public int pageSize = 20;

    /**
     * True when there is no adapter yet or its data list is empty; hasData is the opposite check.
     */
    protected boolean isAdapterEmpty() {
        return adapter == null || ListUtils.isListEmpty(adapter.getData());
    }

    protected boolean hasData() {
        return adapter != null && ListUtils.isNotEmpty(adapter.getData());
    }

    /**
     * Hook run by initData and onReloadData after startLoading has shown a loading indicator;
     * empty by default.
     */
    protected void loadInitialData() {
    }

    /**
     * Called when the view added by addEmptyView is tapped; empty by default.
     */
    protected void onRetry() {
    }

    /**
     * Called by onRefresh and onLoadMoreRequested after currentPage has been set, so an override
     * can read getCurrentPage and then report back through handleData.
     */
    public void requestPageData() {
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    /**
     * 创建Adapter
     *
     * @return Adapter
     */
    protected abstract T createAdapter();

    /**
     * Pauses Glide requests while the list is dragged or settling and resumes them once it is
     * idle, so images load only when scrolling stops; both branches run only if checkActivityValid
     * holds.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                if (checkActivityValid()) {
                    GlideApp.with(BaseMvpListActivity.this).resumeRequests();
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {  //滑动
                if (checkActivityValid()) {
                    GlideApp.with(BaseMvpListActivity.this).pauseRequests();
                }
            }
        }

    };

    private void onAddedViewClick(View view) {
        onRetry();
    }

    /**
     * Inflates getEmptyLayoutId without attaching it, so the container supplies its layout params,
     * then adds it to the title bar's container with a click that calls onRetry.
     */
    protected void addEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(getEmptyLayoutId(), titleBar.container, false);
        emptyView.setOnClickListener(this::onAddedViewClick);
        titleBar.container.addView(emptyView);
    }

    /**
     * Same as handleData with an empty tip and a code of 0.
     */
    protected <D> void setData(List<D> data) {
        handleData(data, "", 0);
    }

    /**
     * With data, the first page replaces the rows and stops the refresh spinner, while a later
     * page appends them and closes the load-more footer.
     */
    protected <D> void handleData(List<D> data, String tip, int code) {
        hideStatus();
        if (ListUtils.isNotEmpty(data)) {
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                // Turns load-more off when the first page does not fill the list, so a short list
                // does not immediately ask for page 2.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            // An empty first page clears the rows, then shows the no-data state if the network is
            // up and the network-error state if it is not.
            if (currentPage == firstPage) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                if (NetworkUtils2.isNetworkStrictlyAvailable(this)) {
                    showNoData(tip);
                } else {
                    showNetworkErr();
                }
            } else {
                // An empty later page marks the end of the list when the network is up; when it is
                // down, currentPage is stepped back so a retry asks for the same page again. For
                // example, a failed page 3 leaves currentPage at 2, and the next load-more sets it
                // back to 3.
                if (NetworkUtils2.isNetworkStrictlyAvailable(this)) {
                    adapter.loadMoreEnd();
                } else {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Read once by setupRefreshAndLoadMore; return false to leave load-more disabled and
     * unregistered.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Read once by setupRefreshAndLoadMore to enable or disable the pull gesture.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Runs from onCreate before the refresh and load-more listeners are attached.
     */
    protected void initData() {
        startLoading();
        loadInitialData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three views must be found before setupList and startLoading, which use them without
        // null checks.
        setContentView(getLayoutId());
        swipeRefreshLayout = findViewById(R.id.srl_base_refresh);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.rv_base_list);
        handleIntent(getIntent());
        setupList();
        initData();
        setupRefreshAndLoadMore();
        LogUtil.d("UI", "当前Activity:" + getClass().getSimpleName());
    }

    /**
     * Detaches listeners, the adapter and the layout manager, then drops the references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
            recyclerView = null;
        }
        if (adapter != null) {
            // Clears the adapter's own data list before the reference is dropped.
            adapter.getData().clear();
            adapter.setOnItemClickListener(null);
            adapter.setOnItemChildClickListener(null);
            adapter = null;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    protected int getEmptyLayoutId() {
        return R.layout.my_goods;
    }

    /**
     * Advances the page before requestPageData so the request reads the new number.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        requestPageData();
    }

    /**
     * Resets to the first page so handleData replaces the rows instead of appending.
     */
    @Override
    public void onRefresh() {
        currentPage = firstPage;
        requestPageData();
    }

    protected int getLayoutId() {
        return R.layout.activity_layout_base_list;
    }

    @Override
    public void onReloadData() {
        startLoading();
        loadInitialData();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(this);
    }

    /**
     * Shows the full loading state when isShowingLoading is overridden to return true; otherwise
     * it starts the swipe spinner.
     */
    private void startLoading() {
        if (isShowingLoading()) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public boolean isShowingLoading() {return false;}

    protected void onPreSetup() {
    }

    protected void onInitViews() {
    }

    protected void handleIntent(Intent intent) {
    }

    /**
     * Resets currentPage to the first page before the adapter is created; onPreSetup and
     * onBeforeListSetup run before any list configuration.
     */
    protected void setupList() {
        initTitleBar(getString(getTitleResId()));
        onPreSetup();
        currentPage = firstPage;
        onBeforeListSetup();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // Returns child views to the shared view pool when the list is detached.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);  //防止itemChange闪烁
        adapter = createAdapter();
        // Stable ids are enabled before setAdapter, because RecyclerView rejects changing this
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        onAdapterReady();
    }

    private void onAdapterReady() {
    }

    /**
     * onInitViews runs first, and both null checks allow a subclass that has cleared these fields.
     */
    protected void setupRefreshAndLoadMore() {
        onInitViews();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
        if (adapter != null) {
            boolean enableLoadMore = isLoadMoreEnabled();
            adapter.setEnableLoadMore(enableLoadMore);
            if (enableLoadMore) {
                // The load-more listener is registered only when enabled, so with load-more off,
                // onLoadMoreRequested is never triggered by the adapter.
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    protected void onBeforeListSetup() {
    }

}
