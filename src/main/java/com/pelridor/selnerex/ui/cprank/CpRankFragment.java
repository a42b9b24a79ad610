/*
 * Shows one ranking type, taken from the "type" argument, as a paged list. loadData asks for the
 * current page. Swipe refresh resets to page 1, and load-more raises the page before each request.
 * onRankLoaded replaces the list on page 1, appends later pages, and ends paging on an empty one.
 * onLoadFailed rolls the page back. Tapping a head opens that user's profile.
 */
package com.pelridor.selnerex.ui.cprank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.result.CpRankInfo;
import com.pelridor.xchat_core.result.CpRankResult;

import java.util.ArrayList;

import rankview.CpRankView;

@CreatePresenter(CpRankPresenter.class)
public class CpRankFragment extends BaseMvpFragment<CpRankView, CpRankPresenter> implements CpRankView {
    private RecyclerView recyclerView;
    /**
     * Shared by refresh, load-more and both callbacks, so it always holds the page most recently
     * requested.
     */
    private int page = 1;
    private CpRankAdapter adapter;
    private int rankType = 1;


    protected SwipeRefreshLayout swipeRefresh;

    private void onRefresh() {
        page = 1;
        requestPage();
    }

    private void onLoadMore() {
        // Incremented before the request so onRankLoaded can tell page 1 from later pages. For
        // example, 2 becomes 3 and that page is fetched.
        page++;
        requestPage();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            String uid = "";
            CpRankInfo cpRankInfo = (CpRankInfo)adapter.getData().get(position);
            if (view.getId() == R.id.my_head) {
                uid = cpRankInfo.getUid1();
            } else {
                uid = cpRankInfo.getUid2();
            }
            // A missing or non-numeric uid makes parseLong throw; the catch only prints it.
            UserInfoActivity.Companion.start(mContext, Long.parseLong(uid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CpRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored under "type" and read back in readArguments, which sets rankType.
        args.putInt("type", type);
        CpRankFragment fragment = new CpRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView)mView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (null != arguments) {
            // If the Bundle lacks the key, getInt returns 0.
            rankType = arguments.getInt("type");
        }
    }

    @Override
    protected void loadData() {
        getMvpPresenter().loadCpRank(rankType, page);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFailed() {
        // Stops both the swipe spinner and the load-more footer before rolling the page back, so
        // neither stays stuck on failure.
        swipeRefresh.setRefreshing(false);
        adapter.loadMoreComplete();
        if (page == 1) {
            page = 1;
        } else {
            page--;
            if (page < 1) {
                page = 1;
            }
        }
    }

    @Override
    public void onRankLoaded(CpRankResult cpRankResult) {
        swipeRefresh.setRefreshing(false);
        adapter.loadMoreComplete();
        // Page 1 replaces the rows. A later empty page ends paging with the footer hidden, and the
        // page number stays raised.
        if(page == 1){
            adapter.setNewData(cpRankResult.getData());
        }else if (ListUtils.isListEmpty(cpRankResult.getData())) { // no more pages
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(cpRankResult.getData());
        }
    }

    public void requestPage() {
        getMvpPresenter().loadCpRank(rankType, page);
    }

    @Override
    public void initViews() {
        // A swipe calls onRefresh, which restarts from page 1.
        swipeRefresh.setOnRefreshListener(() -> onRefresh());

        adapter = new CpRankAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Bound to this RecyclerView so reaching the end triggers onLoadMore.
        adapter.setOnLoadMoreListener(() -> onLoadMore(),recyclerView);

        // Receives the head taps registered in CpRankAdapter.convert.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    // The rank pages close together with the rank screen.
    @Override
    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain recycler_view and swipe_refresh, which initView looks up.
        return R.layout.fragment_cp_rank;

    }
}
