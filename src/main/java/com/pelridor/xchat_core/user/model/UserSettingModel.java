/*
 * Sends two user setting changes as POSTs: turning special effects on or off for the current
 * user's room, and changing the message restriction through the user-info update endpoint. Both
 * pass the caller's callback straight to OkHttpManager.
 */
package com.pelridor.xchat_core.user.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;

import java.util.Map;

/**
 * <p>  用户修改信息的model </p>
 *
 */
public class UserSettingModel extends BaseMvpModel {
    public void setSpecialEffects(boolean isOpen, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        params.put("isOpen", String.valueOf(isOpen));
        // The room uid is the current user's own id, so the toggle always targets the signed-in
        // user's room.
        params.put("roomUid", String.valueOf(getCurrentUserId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.setSpecialEffects(), params, httpRequestCallBack);
    }

    public void updateUserMessageSetting(String uid, String settingType, HttpRequestCallBack httpRequestCallBack) {
        // Unlike setSpecialEffects, this starts from CommonParamUtil's defaults, adds the ticket
        // itself and takes the uid from the caller.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid);
        params.put("ticket", getCurrentUserTicket());
        params.put("messageRestriction", settingType);
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), params, httpRequestCallBack);
    }
}
