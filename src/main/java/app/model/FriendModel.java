/*
 * Sends friend requests to the server: listing friends, friend records and pending applications,
 * accepting or ignoring an application, and unbinding a friend. Each call starts from the default
 * parameter map, adds its own fields and posts the request, and the list calls page with a fixed
 * size of 20. getFriends wraps the response so that the first page never comes back empty.
 */
package app.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendModel extends BaseMvpModel {


    /**
     * The placeholder is a single fresh record whose only set field is item type 1; a new list is
     * built on each call.
     */
    private List<SpecialFriendInfo> buildPlaceholderList() {
        List<SpecialFriendInfo> list = new ArrayList<>(1);
        SpecialFriendInfo item = new SpecialFriendInfo();
        item.setItemType(1);
        list.add(item);
        return list;
    }

    public void agreeFriendApply(SpecialApplyInfo item, HttpRequestCallBack<Object> back) {
        ///fUid, type (1同意，2忽略), applyId（申请记录ID）
        Map<String, String> params = getDefaultParams();
        params.put("fUid", String.valueOf(item.getUid()));
        params.put("type", "1");
        params.put("applyId", String.valueOf(item.getId()));
        postRequest(UriProvider.agreeBosonFriendApply(), params, back);
    }


    /**
     * Uses the same endpoint as accepting; only the type value differs.
     */
    public void rejectFriendApply(SpecialApplyInfo item, HttpRequestCallBack<Object> back) {
        /// fUid, type (1同意，2忽略), applyId（申请记录ID）
        Map<String, String> params = getDefaultParams();
        params.put("fUid", String.valueOf(item.getUid()));
        params.put("type", "2");
        params.put("applyId", String.valueOf(item.getId()));
        postRequest(UriProvider.agreeBosonFriendApply(), params, back);
    }

    /**
     * Pages are requested by number with 20 items each, and pageNum is sent as given.
     */
    public void getFriendApplyList(int pageNum, HttpRequestCallBack<List<SpecialApplyInfo>> back) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        postRequest(UriProvider.getBosonFriendApplys(), params, back);
    }

    public void getFriendRecords(int pageNum, HttpRequestCallBack<List<SpecialFriendInfo>> back) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        postRequest(UriProvider.getBosonFriendRecords(), params, back);
    }

    /// 获取好友列表；第一页为空或失败时返回占位项
    public void getFriends(long uid, int pageNum, CallBack<List<SpecialFriendInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("queryUid", String.valueOf(uid));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        postRequest(UriProvider.getBosonFriends(), params, new HttpRequestCallBack<List<SpecialFriendInfo>>() {
            @Override
            public void onSuccess(String message, List<SpecialFriendInfo> response) {
                // For example, page 1 with an empty list returns the placeholder, while page 2
                // with an empty list passes the empty list on unchanged.
                if (pageNum == 1 && ListUtils.isListEmpty(response)) {
                    callBack.onSuccess(buildPlaceholderList());
                    return;
                }
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A first-page failure is reported to the caller as a success carrying the
                // placeholder, so onFail is reached only for later pages.
                if (pageNum == 1) {
                    callBack.onSuccess(buildPlaceholderList());
                    return;
                }
                callBack.onFail(code, msg);

            }
        });
    }

    public void unbindFriend(long uid, HttpRequestCallBack<Object> back) {
        Map<String, String> params = getDefaultParams();
        // The friend to unbind is sent as fUid, the same key the apply calls use.
        params.put("fUid", String.valueOf(uid));
        postRequest(UriProvider.unbindBosonFriend(), params, back);
    }

}
