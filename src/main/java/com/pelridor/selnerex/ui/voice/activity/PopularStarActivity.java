/*
 * Paged list of users with pull-to-refresh and load-more, fed by PopularStarPresenter through the
 * PopularStarView callbacks. Tapping a row opens that user's profile. Tapping a child view whose
 * tag holds a room id shows a progress dialog and asks the presenter to open the room; the
 * presenter answers through openRoom or openUserInfo, and both dismiss the dialog. Adapter audio
 * is released on pause and paused on destroy.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mvp.PopularStarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.voice.adapter.PopularStarListAdapter;
import com.pelridor.selnerex.ui.voice.presenter.PopularStarPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(PopularStarPresenter.class)
public class PopularStarActivity extends BaseMvpActivity<PopularStarView, PopularStarPresenter> implements PopularStarView {

    private SwipeRefreshLayout refreshLayout;
    private PopularStarListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_star);
        AppToolBar toolBar = (AppToolBar) findViewById(R.id.base_title_bar);
        toolBar.setOnBackBtnListener(this::onBackClick);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopularStarListAdapter(R.layout.item_popular_star, this);
        adapter.setOnItemClickListener((ada, v, position) -> onItemClick(ada, v, position));

        // Child views report clicks here, and their tag carries the room id.
        adapter.setClickListener(view -> {
            onChildClick(view);
        });
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Load-more is bound to this RecyclerView, so scrolling near the end calls onLoadMore.
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);

        // Starts the first load as soon as the list is set up.
        onReloadData();
    }

    @Override
    protected void onDestroy() {
        adapter.pauseAllAudio();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.releaseAllAudio();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // The loading status shown here is cleared by hideStatus in onDataLoaded.
        showLoading();
        getMvpPresenter().refresh();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfo item = (UserInfo) adapter.getItem(position);
        // getItem can return null, so only a real item opens a profile.
        if (item != null) {
            UserInfoActivity.Companion.start(this, item.getUid());
        }
    }

    private void onChildClick(View view) {
        getDialogManager().showProgressDialog();
        // The tag must hold a decimal long as text, or Long.parseLong throws
        // NumberFormatException.
        getMvpPresenter().openRoom(Long.parseLong(view.getTag().toString()));
    }

    private void onRefresh() {
        getMvpPresenter().refresh();
    }

    private void onLoadMore() {
        getMvpPresenter().loadNextPage();
    }

    @Override
    public void showLoadFailure(String errorMsg) {
        // An empty or null message falls back to the load_failure string. The dialog is dismissed
        // because this may follow the room request from onChildClick.
        String msg = TextUtils.isEmpty(errorMsg) ? getResources().getString(R.string.load_failure) : errorMsg;
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    public void onDataLoaded(List<UserInfo> data, boolean isRefresh) {
        hideStatus();
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            // An empty refresh shows the no-data state and swaps in an empty list, which clears
            // the adapter and also makes data non-null for the page-size check below.
            if (ListUtils.isListEmpty(data)) {
                showNoData();
                data = new ArrayList<>();
            }
            adapter.setNewData(data);
        } else {
            // Closes the load-more footer before appending, and an empty page appends nothing.
            adapter.loadMoreComplete();
            if (!ListUtils.isListEmpty(data)) {
                adapter.addData(data);
            }
        }

        // A page of fewer than 10 users is taken as the last page; for example, 7 results disable
        // load-more, while exactly 10 leave it enabled.
        if (data == null || data.size() < 10) {
            // 说明不足以加载下一页
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadError(boolean isRefresh) {
        // A failed refresh stops the spinner and shows the network error state. A failed next page
        // only marks the load-more footer as failed.
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void openRoom(long roomId, int roomType) {
        getDialogManager().dismissDialog();
        AVRoomActivity.start(this, roomId, roomType);
    }

    @Override
    public void openUserInfo(long uid) {
        getDialogManager().dismissDialog();
        UserInfoActivity.Companion.start(this, uid);
    }
}
