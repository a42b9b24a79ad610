/*
 * Shows a paged list of rooms for one country that arrives as a parcelable extra. onCreate sets up
 * the list and asks IHomeCore for page 1. Results come back through the CoreEvent callbacks
 * onGetCountryRoom and onGetCountryRoomFail, which carry the page they answer. The page field is
 * shared by the request, callback, load-more and refresh paths: a callback overwrites it, and a
 * non-empty success advances it. Page 1 replaces the adapter data, and later pages are appended.
 */
package com.pelridor.selnerex.ui.countryroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.bindadapter.BaseAdapter;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.xchat_core.home.CountryInfo;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.IHomeCore;
import com.pelridor.xchat_core.home.IHomeCoreClient;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同乡房间列表页
 *
 */
public class CountryRoomActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * The next page to request. It starts at 1 and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * If the first page holds fewer rooms than this, load-more is switched off.
     */
    private final int pageSize = 20;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set from a page-1 result. onItemClick and onLoadMoreRequested read it.
     */
    private List<HomeRoom> rooms;
    private BaseAdapter<HomeRoom> adapter;
    CountryInfo countryInfo;
    private int getPage() {
        return this.page;
    }

    private void initViews() {
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.refreshLayout = this.findViewById(R.id.swipe_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(manager);
        // The same pixel spacing is used for both spacing arguments of the decoration.
        int dp8 = this.getResources().getDimensionPixelOffset(R.dimen.base_margin_left);
        this.recyclerView.addItemDecoration(new SpacingDecoration(dp8, dp8, true));
        this.refreshLayout.setOnRefreshListener(this);
        this.adapter = new BaseAdapter<>(R.layout.list_item_home_hot_normal_new, 1);
        // The load-more listener is tied to the recycler view so the adapter can trigger
        // onLoadMoreRequested while scrolling.
        this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    private void setPage(int page) {
        this.page = page;
    }

    private void loadData() {
        // countryInfo is non-null here, because onCreate calls initViews and loadData only after
        // it finds the extra.
        CoreManager.getCore(IHomeCore.class).getCountryRoom(this.countryInfo.getCountry(),
                this.getPage(), this.pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_country_room);
        Intent intent = this.getIntent();
        // If the "key" extra is missing, the activity shows only its content view: no title, no
        // list setup, no request and no statistics event.
        CountryInfo targetcountryInfo = intent.getParcelableExtra("key");
        if (targetcountryInfo != null) {
            this.countryInfo = targetcountryInfo;
            this.initTitleBar(countryInfo.getCountryName());
            this.initViews();
            this.loadData();
            // The statistics event records the country code and name after the first request is
            // sent.
            Map<String, String> map = new HashMap<>();
            map.put("country", countryInfo.getCountry());
            map.put("countryName", countryInfo.getCountryName());
            StatisticManager.get().onEvent("click_country_room", map);
        }
    }

    @CoreEvent(coreClientClass = IHomeCoreClient.class)
    public void onGetCountryRoom(List<HomeRoom> datas, int page) {
        // The page reported by the callback replaces the local counter before any branch reads it.
        this.setPage(page);
        if (!ListUtils.isListEmpty(datas)) {
            if (this.getPage() == 1) {
                this.refreshLayout.setRefreshing(false);
                this.hideStatus();
                if (!ListUtils.isListEmpty(this.rooms)) {
                    this.rooms.clear();
                }
                this.rooms = datas;
                this.adapter.setNewData(datas);
                // For example, 12 rooms on page 1 turns load-more off, while exactly 20 rooms
                // keeps it on.
                if (datas.size() < pageSize) {
                    this.adapter.setEnableLoadMore(false);
                }
            } else {
                this.adapter.addData(datas);
                this.adapter.loadMoreComplete();
            }
            this.adapter.notifyDataSetChanged();
            // For example, a page-1 callback with 20 rooms leaves page at 2, so the next load-more
            // passes the page-1 guard and requests page 2.
            ++this.page;
        } else if (this.getPage() == 1) {
            this.refreshLayout.setRefreshing(false);
            this.showNoData(0, null);
        } else {
            this.adapter.loadMoreEnd(true);
        }
    }

    @CoreEvent(coreClientClass = IHomeCoreClient.class)
    public void onGetCountryRoomFail(String error, int page) {
        this.setPage(page);
        // A failed first page shows the network-error state. A failed later page marks load-more
        // as failed and shows the error text in a toast.
        if (this.getPage() == 1) {
            this.refreshLayout.setRefreshing(false);
            this.showNetworkErr();
        } else {
            this.adapter.loadMoreFail();
            ToastUtils2.showShort(error);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ListUtils.isListEmpty(this.rooms)) {
            return;
        }
        // HomeRoom is assigned to RoomInfo here, so each list entry is used as a room and opened
        // by its uid.
        RoomInfo roomInfo = this.rooms.get(position);
        if (roomInfo == null) {
            return;
        }
        AVRoomActivity.start(this, roomInfo.getUid());
    }

    @Override
    public void onLoadMoreRequested() {
        // While page is still 1, meaning no non-empty result has arrived yet, load-more requests
        // nothing.
        if (this.getPage() == 1) {
            return;
        }
        if (NetworkUtil.isNetAvailable(this)) {
            // More is requested only when rooms holds at least a full page. Otherwise load-more is
            // turned off.
            if (this.rooms != null && this.rooms.size() >= pageSize) {
                LogUtil.i("liao", "加载更多加载数据");
                this.loadData();
            } else {
                this.adapter.setEnableLoadMore(false);
            }
        } else {
            // With no network, load-more is ended rather than attempted.
            this.adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a short first page may have disabled, before page 1 is
        // requested again.
        this.adapter.setEnableLoadMore(true);
        this.setPage(1);
        this.loadData();
    }
}
