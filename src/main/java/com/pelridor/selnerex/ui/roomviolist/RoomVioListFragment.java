/*
 * Shows a paged, pull-to-refresh list of room members fetched from a configurable URL, turning
 * each RoomAdminInfo the server returns into a ChatRoomMember for the supplied adapter. A host
 * must call setAdapter, and usually setUrl, setExtraParams and setEmptyText, before initiate runs,
 * since initiate returns early without an adapter. pageNo is the shared cursor: refresh resets it
 * to 1, loadMore advances it, and requestList sends it and decides in its callback whether to
 * replace or append rows and whether more pages remain.
 */
package com.pelridor.selnerex.ui.roomviolist;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.room.bean.RoomAdminInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomVioListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Rows asked for per page; a reply with fewer rows than this is treated as the last page.
     */
    public int pageSize = 10;

    /**
     * Extra parameter name that carries the page number alongside the fixed "pageNo" key.
     */
    public String pageNumKey = "pageNum";

    private int pageNo = 1;

    /**
     * Upper page limit checked in loadMore; with the default 50, reaching page 51 marks loading as
     * finished.
     */
    public int maxPageNo = 50;

    /**
     * Used only to dismiss the dialog from request callbacks; set to null in onDetach, which is
     * why the callbacks check it first.
     */
    private Handler handler = new Handler();

    private BaseQuickAdapter adapter = null;

    private String url = "";

    /**
     * Key/value pairs copied into every request after the paging keys, so a matching key replaces
     * the paging value.
     */
    private SafeJson extraParams = new SafeJson();

    private String emptyText = "";

    @Override
    public void onSetListener() {

    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_base_list);
        refreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.refresh_layout_base_list);
    }

    @Override
    public void initiate() {
        // Without an adapter nothing is wired and no request is made.
        if (getAdapter() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());

        getAdapter().setEmptyView(getEmptyView(recyclerView, getEmptyText()));

        getAdapter().setOnLoadMoreListener(this::loadMore, recyclerView);

        refreshLayout.setOnRefreshListener(this::refresh);

        requestList();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_base_list;
    }

    private void loadMore() {
        // The page advances before the network check, so an offline attempt still moves pageNo
        // forward while loading is marked finished.
        pageNo += 1;
        if (NetworkUtil.isNetAvailable(mContext)) {
            requestList();
        } else {
            getAdapter().loadMoreEnd(true);
        }
        if (pageNo > maxPageNo) {
            getAdapter().loadMoreEnd(true);
        }
    }

    private void refresh() {
        // Resetting to 1 makes the response callback replace the list instead of appending to it.
        pageNo = 1;
        requestList();
        refreshLayout.setRefreshing(true);
    }

    private void requestList() {
        String uri = getUrl();
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        // Page 3 is sent as both pageNumKey=3 and pageNo=3, alongside pageSize=10 with the
        // defaults.
        params.put(pageNumKey, pageNo + "");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        SafeJson extraParams = getExtraParams();
        for (int i = 0; i < extraParams.key_names().size(); i++) {
            String key = extraParams.key_names().get(i);
            params.put(key, extraParams.getStringSafe(key));
        }
        OkHttpManager.getInstance().getRequest(uri, params, new OkHttpManager.MyCallBack<ServiceResult<List<RoomAdminInfo>>>() {
            @Override
            public void onError(Exception e) {
                refreshLayout.setRefreshing(false);
                // Completing and then ending load-more stops the footer spinner and blocks further
                // automatic paging until a refresh.
                getAdapter().loadMoreComplete();
                getAdapter().loadMoreEnd(true);
                toast(getString(R.string.room_network_anomaly));

                if (handler != null) {
                    handler.post(() -> {
                        getDialogManager().dismissDialog();
                    });
                }
            }

            @Override
            public void onResponse(ServiceResult<List<RoomAdminInfo>> response) {
                if (handler != null) {
                    handler.post(() -> {
                        getDialogManager().dismissDialog();
                    });
                }
                refreshLayout.setRefreshing(false);
                // A null data list becomes an empty list, so setNewData on page 1 clears the rows
                // and shows the empty view.
                List<ChatRoomMember> data = toChatRoomMembers(response.getData());
                if (pageNo > 1) {
                    getAdapter().addData(data);
                    getAdapter().loadMoreComplete();
                } else if (pageNo == 1) {
                    getAdapter().setNewData(data);
                }
                // For example, with pageSize 10, a reply of 7 rows or none ends paging, while
                // exactly 10 rows allows one more load-more call.
                if (response.getData() == null || response.getData().size() < pageSize) {
                    getAdapter().loadMoreEnd(true);
                }
            }
        });
    }


    /**
     * Subclasses or hosts can override this getter; every list operation goes through it rather
     * than the field.
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SafeJson getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(SafeJson extraParams) {
        this.extraParams = extraParams;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping pending posts and nulling the handler keeps request callbacks that arrive after
        // detach from posting dialog work.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Builds one ChatRoomMember per entry in order: uid becomes the string account, gender and
     * vipGrade go into the extension map, and experience level becomes the member level; null
     * input yields an empty list.
     */
    private List<ChatRoomMember> toChatRoomMembers(List<RoomAdminInfo> members) {
        List<ChatRoomMember> data = new ArrayList<>();
        if (members == null) return data;
        for (int i = 0; i < members.size(); i++) {
            ChatRoomMember member = new ChatRoomMember();
            member.setAvatar(members.get(i).getAvatar());
            member.setNick(members.get(i).getNick());
            member.setAccount(String.valueOf(members.get(i).getUid()));
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("gender", members.get(i).getGender());
            stringObjectMap.put("vipGrade", members.get(i).getVipGrade());
            member.setExtension(stringObjectMap);
            member.setMemberLevel(members.get(i).getExperLevel());
            data.add(member);
        }
        return data;
    }

}
