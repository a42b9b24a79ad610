/*
 * Builds one paged GET request for the current user's friend list. It sends the shared default
 * parameters plus ticket, page and uid, with the callback passed straight through.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

public class FriendModel {
    public void getFriendList(
            int pageNum, int pageSize, OkHttpManager.MyCallBack myCallBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Both page values are turned into decimal strings by string concatenation. For example,
        // pageNum 3 becomes "3".
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        // The ticket and the uid are read separately from the auth core on each call, not cached
        // in the model.
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        OkHttpManager.getInstance().getRequest(UriProvider.getFriendList(), params, myCallBack);
    }
}
