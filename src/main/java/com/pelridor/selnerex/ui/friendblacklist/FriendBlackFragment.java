/*
 * Shows the IM blacklist and lets the user unblock entries. Account ids come from the local
 * FriendService blacklist, are resolved to NimUserInfo through NimUserInfoCache, and are handed to
 * FriendBlackAdapter. The first load and pull-to-refresh both go through loadBlackList. A remove
 * tap from the adapter opens a confirm dialog, and confirming it posts an unblock request to the
 * server, removes the account from the IM blacklist, and then reloads. Loading and bindListeners
 * use refreshLayout and adapter, which initViews looks up and creates.
 */
package com.pelridor.selnerex.ui.friendblacklist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.List;
import java.util.Map;

public class FriendBlackFragment extends BaseFragment implements FriendBlackAdapter.FriendBlackListener, SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private FriendBlackAdapter adapter;

    @Override
    public void initViews() {
        recyclerView = getRootView().findViewById(R.id.recycler_view);
        refreshLayout = getRootView().findViewById(R.id.srl_refresh);

        // The fragment registers itself as the adapter's listener, so remove taps arrive in
        // onRemove.
        adapter = new FriendBlackAdapter(R.layout.item_rv_friend_black_list);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_list;
    }


    private void loadBlackList() {
        // The blacklist is read synchronously from the SDK. An empty result skips the remote
        // lookup, stops the spinner and shows the no-data state, leaving the adapter's data as it
        // was.
        List<String> list = NIMClient.getService(FriendService.class).getBlackList();
        if (ListUtils.isListEmpty(list)) {
            refreshLayout.setRefreshing(false);
            showNoData();
        } else {
            // All account ids are resolved in a single remote call, and the callback decides how
            // the list is shown.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(list, new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> param) {
                    // On success the status overlay is cleared, the spinner stops, and the
                    // adapter's rows are replaced wholesale with the returned users.
                    hideStatus();
                    refreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.setNewData(param);
                    }
                }

                @Override
                public void onFailed(int code) {
                    // A failure code is handled the same way as an exception: the spinner stops
                    // and the network-error state is shown.
                    hideStatus();
                    refreshLayout.setRefreshing(false);
                    showNetworkErr();
                }

                @Override
                public void onException(Throwable exception) {
                    hideStatus();
                    refreshLayout.setRefreshing(false);
                    showNetworkErr();
                }
            });
        }

    }

    /**
     * The server unblock is sent without waiting for the IM removal. The list reloads once the IM
     * removal completes, whether or not it succeeds.
     */
    private void removeBlack(NimUserInfo info) {

        //调用屏蔽接口
        sendBlockRequest(info.getAccount(), false);

        NIMClient.getService(FriendService.class).removeFromBlackList(info.getAccount())
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        loadBlackList();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures here are only logged. The reload that follows shows the user
                        // the list as the SDK now has it.
                        LogUtil.i("移出黑名单失败:" + code);
                        loadBlackList();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i("移出黑名单失败:" + exception.getMessage());
                        loadBlackList();
                    }
                });

    }

    /**
     * Posts the default request parameters plus blockUid and type: isAdd true sends "1" and false
     * sends "2". This fragment calls it only with false. The request runs independently of the IM
     * blacklist change.
     */
    public void sendBlockRequest(String uid, boolean isAdd) {
        String type = isAdd ? "1" : "2";
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("blockUid", uid);
        params.put("type", type);
        OkHttpManager.getInstance().doPostRequest(UriProvider.fansBlock(), params, new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                // A transport error is only logged, and the user sees no message.
                LogUtil.i("拉出黑名单失败:" + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                // A null response shows nothing. Otherwise a success shows the generic success
                // toast, and a failure shows the server's message.
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils2.showShortRes(R.string.s_1780_the_operation_succeeded);
                    } else {
                        ToastUtils2.showShort(response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onRemove(final NimUserInfo info) {
        // The prompt is built by placing the user's name between two string resources. Cancel does
        // nothing, and only OK starts removeBlack.
        getDialogManager().showOkCancelDialog(getString(R.string.black_will) + info.getName() + getString(R.string.black_list_remove_tip), true, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                removeBlack(info);
            }
        });

    }

    @Override
    public void bindListeners() {
        // Registered here so that a pull gesture triggers onRefresh.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        loadBlackList();
    }

    /**
     * Pull-to-refresh reuses loadBlackList. Every exit of that method, whether empty, success,
     * failure or exception, stops the spinner.
     */
    @Override
    public void onRefresh() {
        loadBlackList();
    }
}
