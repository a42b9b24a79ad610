package com.pelridor.xchat_core.im.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.List;
import java.util.Map;

/**
 * Unread counts of the user: private messages from IM, voice-group (moment) notices from the server.
 */
public class IMMessageCoreImpl extends AbstractBaseCore implements IIMMessageCore {

    /** New private messages and recent-contact changes go to the core's clients (the tab badge, activity notices). */
    public IMMessageCoreImpl() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage((Observer<List<IMMessage>>) messages ->
                notifyClients(IIMMessageCoreClient.class, "onReceivePersonalMessages", messages), true);
        observe.observeRecentContact((Observer<List<RecentContact>>) contacts ->
                notifyClients(IIMMessageCoreClient.class, "onReceiveRecentContactChanged", contacts), true);
    }

    @Override
    public int queryUnreadMsg() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /**
     * The count goes to the handlers annotated with this core's interface (MainActivity.queryUnreadFindVoice).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void queryUnreadFindVoice() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        OkHttpManager.getInstance().doPostRequest(UriProvider.getFindVoiceMessageNum(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (response != null) {
                    notifyClients((Class) IIMMessageCore.class, "queryUnreadFindVoice",
                            (int) Double.parseDouble(String.valueOf(response)));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e("IMMessageCoreImpl", "queryUnreadFindVoice: " + code + ", " + msg);
            }
        });
    }
}
