/*
 * Paged, pull-to-refresh list screen built on the photo-taking base activity. onCreate finds the
 * refresh layout, title bar and RecyclerView, then builds the list, starts the first load and
 * wires refresh and load-more. Subclasses supply the adapter and the data calls. Results come back
 * through applyListData, which uses currentPage to choose between replacing rows, appending them,
 * ending load-more and showing an empty or network-error state.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.NetworkUtils2;

import java.util.List;

public abstract class TakePhotoListActivity<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends BaseMvpPresenter<V>>
        extends BaseTakePhotoActivity<V, P> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{


    public SwipeRefreshLayout swipeRefreshLayout;
    public TitleBar titleBar;
    public RecyclerView recyclerView;

    public T adapter;
    /**
     * Pages count from 1, and currentPage is reset to this value on init and on refresh.
     */
    private int firstPageIndex = 1;

    private int currentPage = 1;
    public int pageSize = 20;

    protected int getLayoutResId() {
        return R.layout.activity_layout_base_list;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(this);
    }

    protected void onPreparePage() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onAfterTitleBar() {
    }

    protected void initViews() {
        initTitleBar(getString(getTitleResId()));
        onAfterTitleBar();
        currentPage = firstPageIndex;
        onPrepareList();

        swipeRefreshLayout.setColorSchemeResources(R.color.black);
        RecyclerView.LayoutManager lm = createLayoutManager();
        // Children are recycled when the RecyclerView is detached from its window, so their views
        // go back to the pool.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).setRecycleChildrenOnDetach(true);
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(lm);
        // Turning off change animations keeps rows from cross-fading when an item is updated in
        // place.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //创建Adapter
        adapter = createAdapter();

        // 设置StableIds
        adapter.setHasStableIds(true);
        // Stable ids are switched on just above, before setAdapter registers an observer, because
        // RecyclerView.Adapter throws if this flag is changed after observers exist.
        recyclerView.setAdapter(adapter);
        onAdapterReady();
    }

    private void onAdapterReady() {
    }

    protected void readIntent(Intent intent) {
    }

    protected void loadData() {
    }

    public void requestPageData() {
    }

    public boolean isLoadingData() {
        return false;
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    /**
     * Runs after initData in onCreate, so the first load has already started before the listeners
     * are attached. Load-more gets a listener only when isLoadMoreEnabled() returns true.
     */
    protected void configureRefreshAndLoad() {
        onPreparePage();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
        if (adapter != null) {

            boolean isLoadMoreEnabled = isLoadMoreEnabled();
            adapter.setEnableLoadMore(isLoadMoreEnabled);
            if (isLoadMoreEnabled) {
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }

    }

    private void startRefreshing() {
        // isLoadingData() returns false unless a subclass overrides it, so by default the swipe
        // spinner is shown instead of the loading view.
        if (isLoadingData()) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void initData() {
        startRefreshing();
        loadData();
    }

    protected void onPrepareList() {
    }

    protected <D> void showListData(List<D> list) {
        applyListData(list, "", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the base activity builds its controller before the layout
        // is inflated. The view lookups must come before initViews, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        swipeRefreshLayout = findViewById(R.id.srl_base_refresh);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.rv_base_list);
        readIntent(getIntent());
        initViews();
        initData();
        configureRefreshAndLoad();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        currentPage = firstPageIndex;
        requestPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners, the adapter and the scroll listener are detached and their fields set to
        // null, so any callback arriving after this sees null fields.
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
            adapter.getData().clear();
            adapter.setOnItemClickListener(null);
            adapter.setOnItemChildClickListener(null);
            adapter = null;
        }

    }

    /**
     * 下拉上拉不满一屏时，使其不能再上拉加载
     */
    protected <D>void applyListData(List<D>datas , String emptyMsg, int emptyResId) {
        hideStatus();
        // Example with firstPageIndex 1: page 1 with rows replaces the adapter data and stops
        // load-more if the rows do not fill the screen, and page 3 with rows appends them. An
        // empty page 3 ends load-more when online. Offline, it steps currentPage back to 2 and
        // marks load-more failed, so the next load-more asks for page 3 again.
        if (ListUtils.isNotEmpty(datas)) {
            // 第一页
            if (currentPage == firstPageIndex) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(datas);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(datas);  // 非第一页
                adapter.loadMoreComplete();
            }
        } else {
            if (currentPage == firstPageIndex) { // 第一页
                swipeRefreshLayout.setRefreshing(false);
                // An empty first page is sorted by connectivity: the no-data view when the network
                // is available, the network-error view otherwise.
                if (NetworkUtils2.isNetworkStrictlyAvailable(this)) {
                    showNoData(emptyMsg);
                } else {
                    showNetworkErr();
                }
            } else {    // 非第一页
                if (NetworkUtils2.isNetworkStrictlyAvailable(this)) {
                    adapter.loadMoreEnd();
                } else {
                    currentPage -- ;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected abstract T createAdapter();

    // 上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it, and applyListData steps it back if that page
        // comes back empty while offline.
        currentPage++;
        requestPageData();
    }

    /**
     * Created by a field initializer, so it exists before initViews adds it. Glide requests are
     * paused while the list is dragged or settling and resumed when it comes to rest, each only
     * when checkActivityValid() passes.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (checkActivityValid()) {
                    GlideApp.with(TakePhotoListActivity.this).resumeRequests();
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (checkActivityValid()) {
                    GlideApp.with(TakePhotoListActivity.this).pauseRequests();

                }
            }
        }
    };

    @Override
    public void onReloadData() {
        // Retries from the status view by repeating the first-load steps, without resetting
        // currentPage.
        startRefreshing();
        loadData();
    }
}
