/*
 * Builds the requests behind the themed room square: a paged room list, recommendation modules,
 * likes, and a room check before opening. Three of the methods add fields to the base class's
 * default parameters and send them through the inherited getRequest or postRequest. The room check
 * instead builds its map from CommonParamUtil and adds the ticket and user id itself. Responses
 * reach the caller only through the passed callback.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;

import java.util.Map;

public class RecommendModel extends BaseMvpModel {
    /**
     * 主题房广场
     *
     * @param pageNum  分页页码
     * @param type     类型
     * @param queryUid 查询的用户id
     * @param topicId  话题id
     */
    public void loadData(int pageNum, String type, String queryUid, long topicId, OkHttpManager.MyCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 12, so callers choose only the page number.
        params.put("pageSize", String.valueOf(12));
        // queryUid and type are put as given, while topicId is converted with String.valueOf.
        params.put("queryUid", queryUid);
        params.put("type", type);
        params.put("topicId", String.valueOf(topicId));
        getRequest(UriProvider.getPublicVoiceGroupList(), params, callBack);
    }

    public void loadRecommendModule(OkHttpManager.MyCallBack callBack) {
        // Sends the default parameters alone as a POST.
        postRequest(UriProvider.getRecommendModule(), getDefaultParams(), callBack);
    }

    /**
     * 点赞
     *
     * @param momentId id
     */
    public void voiceGroupLike(String momentId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("momentId", momentId);
        postRequest(UriProvider.getPublicVoiceGroupLike(), params, callBack);
    }

    // 只构建默认参数，不发送请求
    public void operatorGroupInfoHide(VoiceGroupDetailInfo memberInfo, HttpRequestCallBack<Object> callBack) {
        getDefaultParams();
    }

    /**
     * 校验房间
     * @param roomId
     * @param callBack
     */
    public void checkRoomAndOpen(long roomId,int roomType, HttpRequestCallBack<RoomInfo> callBack) {
        // Starts from CommonParamUtil rather than getDefaultParams, which is why the ticket is
        // added explicitly on the next line.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("ticket", getCurrentUserTicket());
        // The room id goes under the "uid" key, while the viewer's own id goes under "visitorUid".
        params.put("uid", String.valueOf(roomId));
        params.put("visitorUid", String.valueOf(getCurrentUserId()));
        // roomType becomes its decimal string through concatenation with an empty string.
        params.put("roomType", roomType + "");
        getRequest(UriProvider.getRoomInfo(), params, callBack);
    }
}
