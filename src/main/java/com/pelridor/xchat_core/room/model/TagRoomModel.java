/*
 * Builds a paged GET request for the rooms under one tag. It sends the tag id, page values, uid
 * and ticket on top of the default parameters, and the typed HomeTabResult callback goes straight
 * to OkHttpManager.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.result.HomeTabResult;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

public class TagRoomModel {


    /**
     * 根据标签查询列表
     */
    public void reqRoomByTag(int tagId, int pageSize, int pageNum, OkHttpManager.MyCallBack<HomeTabResult> callBack) {

        // The map starts from the shared default parameters and then receives each
        // request-specific key.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("tagId", String.valueOf(tagId));
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The endpoint comes from UriProvider.getMainDataByTab, so the tag list is served from the
        // same address as the main tab data.
        OkHttpManager.getInstance().getRequest(UriProvider.getMainDataByTab(), params, callBack);

    }

}
