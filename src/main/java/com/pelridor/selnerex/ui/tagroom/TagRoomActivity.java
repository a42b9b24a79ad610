/*
 * Shows a paged list of rooms for one tag, whose id and name come in through intent extras.
 * onCreate logs a statistics event, shows the refresh spinner and asks the presenter for page 1.
 * Pull-to-refresh resets pageIndex to 1, and load-more increments it. The presenter answers
 * through reqRoomByTagDataSuccess or reqRoomByTagDataFail, and both read pageIndex to decide
 * whether to replace the list or append to it. Tapping a row opens that room by its uid.
 */
package com.pelridor.selnerex.ui.tagroom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.bindadapter.BaseAdapter;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.room.presenter.RoomTagPresenter;
import com.pelridor.xchat_core.room.view.ITagRoomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按标签查看房间列表
 */
@CreatePresenter(RoomTagPresenter.class)
public class TagRoomActivity extends BaseMvpActivity<ITagRoomView, RoomTagPresenter> implements ITagRoomView {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseAdapter<HomeRoom> adapter;
    /**
     * 1-based page to request next; while it is 1 a response replaces the whole list, above 1 a
     * response is appended.
     */
    private int pageIndex = 1;
    private int tagId;
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_room);
        // Without the extra the tag id is 0.
        tagId = getIntent().getIntExtra("tag_id", 0);
        tagName = getIntent().getStringExtra("tag_name");
        initTitleBar(tagName);
        initViews();

        Map<String, String> map = new HashMap<>(2);
        map.put("tag", String.valueOf(tagId));
        // String.valueOf turns a missing name into the text "null" rather than failing.
        map.put("tag_name", String.valueOf(tagName));
        StatisticManager.get().onEvent("click_tag_room", map);

        // The spinner is shown before the first load, so loadMore sees isRefreshing and will not
        // page while page 1 is in flight.
        refreshLayout.setRefreshing(true);
        loadData();
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler_view);

        refreshLayout.setOnRefreshListener(this::refreshData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseAdapter<>(R.layout.list_item_home_hot_normal_new, 1);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void refreshData() {
        pageIndex = 1;
        loadData();
    }

    private void loadMore() {
        // Paging is refused when offline or during a refresh, so a page-1 reply and a later-page
        // reply never overlap; loadMoreEnd(true) closes the footer.
        if (!NetworkUtil.isNetAvailable(TagRoomActivity.this) || refreshLayout.isRefreshing()) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Incremented before the request; the failure callback decrements it, so a retry asks for
        // the same page again.
        pageIndex++;
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position that is stale after the data changed, which would otherwise
        // throw from get().
        if (!ListUtils.isListEmpty(this.adapter.getData()) && position < this.adapter.getData().size()) {
            AVRoomActivity.start(this, this.adapter.getData().get(position).getUid());
        }
    }

    private void loadData() {
        // Each request asks for 12 rooms.
        getMvpPresenter().reqRoomByTag(tagId, 12, pageIndex);
    }
    
    @Override
    public void reqRoomByTagDataFail() {
        // On a failed first page the list is cleared and either an empty state or a network-error
        // state is shown, depending on connectivity.
        if (1 == pageIndex) {
            if (NetworkUtil.isNetAvailable(TagRoomActivity.this)) {
                showNoData();
            } else {
                showNetworkErr();
            }
            refreshLayout.setRefreshing(false);
            adapter.setNewData(null);
        } else {
            // Example: page 3 fails, so pageIndex returns to 2 and the next load-more requests 3
            // again.
            pageIndex--;
            adapter.loadMoreFail();
        }
        // Stops the spinner on the load-more path as well.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void reqRoomByTagDataSuccess(List<HomeRoom> homeRoomList) {
        refreshLayout.setRefreshing(false);
        if (1 == pageIndex) {
            if (ListUtils.isListEmpty(homeRoomList)) {
                showNoData();
                adapter.setNewData(null);
            } else {
                adapter.setNewData(homeRoomList);
            }
        } else {
            adapter.loadMoreComplete();
            // An empty later page marks the end; for example, page 4 returning 0 rooms stops
            // further paging.
            if (ListUtils.isListEmpty(homeRoomList)) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.addData(homeRoomList);
            }
        }
    }
}
