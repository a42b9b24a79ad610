/*
 * Shows a paged list fetched by HTTP GET and appends later pages on load-more. Call setAdapter,
 * setUrl and the optional extra params, converter and empty message before initiate. initiate then
 * wires the RecyclerView and requests the first page. The shared currentPage counter is advanced
 * by loadNextPage, reset by refreshData and read by the response callback. The callback uses it to
 * decide whether to replace or append records.
 */
package com.pelridor.selnerex.base.fragment;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.List;
import java.util.Map;

@Deprecated
public class BaseListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter = null;
    private String url = "";
    private SafeJson extraParams = new SafeJson();
    private String emptyMessage = "";
    private boolean refreshEnabled;

    public int pageSize = 10;
    public String pageNumKey = "pageNum";

    /**
     * One-based page index sent with each request; it is decremented again when a later page comes
     * back with a non-200 code.
     */
    private int currentPage = 1;
    /**
     * Once currentPage exceeds this, load-more is ended; with 50, the request for page 51 is still
     * sent before the list is ended.
     */
    public int maxPages = 50;
    private ResponseConverter converter;
    /**
     * Posts dialog dismissal from the request callbacks; nulled in onDetach so callbacks arriving
     * afterwards skip posting.
     */
    private Handler handler = new Handler();

    @Override
    public void initViews() {
        recyclerView = mView.findViewById(R.id.rv_base_list);
        refreshLayout = mView.findViewById(R.id.refresh_layout_base_list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initData() {

    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public SafeJson getExtraParams() {
        return extraParams;
    }

    public String getUrl() {
        return url;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public void setConverter(ResponseConverter converter) {
        this.converter = converter;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setExtraParams(SafeJson extraParams) {
        this.extraParams = extraParams;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 调用该方法会在页面初始化时自动向后台发送初始化请求，如果有参数未准备好，不要调这个方法
     */
    @Override
    public void initiate() {
        // Without an adapter nothing is wired and no request is sent, so setAdapter must be called
        // first.
        if (getAdapter() == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        getAdapter().setEmptyView(getEmptyView(recyclerView, getEmptyMessage()));
        // Passing recyclerView lets the adapter call loadNextPage when the list is scrolled to its
        // end.
        getAdapter().setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        if (refreshEnabled) {
            refreshLayout.setOnRefreshListener(() -> refreshData());
        }
        refreshLayout.setEnabled(refreshEnabled);

        // Sends the first request with currentPage, which is 1 unless paging already happened.
        requestPage();
    }

    private void loadNextPage() {
        // The page is advanced before requesting so requestPage sends the new number; when offline
        // the list is ended instead and the counter stays advanced.
        currentPage++;
        if (NetworkUtil.isNetAvailable(mContext)) {
            requestPage();
        } else {
            getAdapter().loadMoreEnd(true);
        }
        if (currentPage > maxPages) {
            getAdapter().loadMoreEnd(true);
        }
    }

    private void refreshData() {
        // Resetting to 1 makes the response replace the list through setNewData instead of
        // appending to it.
        currentPage = 1;
        requestPage();
        refreshLayout.setRefreshing(true);
    }

    private void requestPage() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        // The page number is sent both under pageNumKey and under "pageNo".
        params.put(pageNumKey, currentPage + "");
        params.put("pageNo", currentPage + "");
        params.put("pageSize", pageSize + "");
        SafeJson extraParams = getExtraParams();
        // Extras are put last, so an extra with the same key overrides the default, page or size
        // value.
        for (String k : extraParams.key_names()) {
            params.put(k, extraParams.getStringSafe(k));
        }
        OkHttpManager.getInstance().getRequest(getUrl(), params, new OkHttpManager.MyCallBack<SafeJson>() {
            @Override
            public void onError(Exception e) {
                // On error the spinner stops and load-more is ended, but currentPage is not rolled
                // back.
                refreshLayout.setRefreshing(false);
                getAdapter().loadMoreComplete();
                getAdapter().loadMoreEnd(true);
                toast(getString(R.string.room_network_anomaly));
                if (handler != null) {
                    handler.post(() -> dismissDialogOnError());
                }
            }

            @Override
            public void onResponse(SafeJson response) {
                if (handler != null) {
                    handler.post(() -> dismissDialogOnResponse());
                }
                refreshLayout.setRefreshing(false);
                // Only code 200 counts as success; records come from the converter if one is set,
                // otherwise from the "data" list.
                if (response.getIntSafe("code") == 200) {
                    List<SafeJson> records;
                    if (converter != null) {
                        records = converter.convert(response);
                    } else {
                        records = response.getObjectList("data");
                    }
                    // Later pages are appended and page 1 replaces the list.
                    if (currentPage > 1) {
                        getAdapter().addData(records);
                        getAdapter().loadMoreComplete();
                    } else if (currentPage == 1) {
                        getAdapter().setNewData(records);
                    }
                    // A short page means no more data: with pageSize 10, a page of 7 records ends
                    // load-more.
                    if (records.size() < pageSize) {
                        getAdapter().loadMoreEnd(true);
                    }
                } else {
                    // A failed later page is asked for again when the load-more row is tapped.
                    if (currentPage > 1) {
                        currentPage--;
                        getAdapter().loadMoreFail();
                    }
                    toast(response.optString("message", getString(R.string.room_network_anomaly)));
                }
            }

            private void dismissDialogOnResponse() {
                getDialogManager().dismissDialog();
            }

            private void dismissDialogOnError() {
                getDialogManager().dismissDialog();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending dismiss posts so they do not run after the fragment is detached.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Lets callers extract the records when the response does not keep them in a top-level "data"
     * list.
     */
    public interface ResponseConverter {
        List<SafeJson> convert(SafeJson response);
    }
}
