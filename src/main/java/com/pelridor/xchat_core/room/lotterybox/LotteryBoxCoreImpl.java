/*
 * Implements the lottery draw as one POST request. It starts from the shared default parameter map
 * and adds the caller's id, ticket, draw type and current room id. The map is handed to
 * OkHttpManager, which reports back through the caller's callback.
 */
package com.pelridor.xchat_core.room.lotterybox;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_framework.coremanager.BaseDbCoreImpl;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.Map;

public class LotteryBoxCoreImpl extends BaseDbCoreImpl implements ILotteryBoxCore {

    @Override
    public void lotteryRequest(String type, OkHttpManager.MyCallBack<ExtrasBundle> callBack) {
        // Although named headers, this map is passed to doPostRequest as the request parameters.
        Map<String, String> headers = CommonParamUtil.getDefaultParam();
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        String url = UriProvider.JAVA_WEB_URL + "/user/giftPurse/draw";
        // The user id and the ticket come from the auth core at call time, so a draw made before
        // login sends whatever that core holds then.
        headers.put("uid", String.valueOf(authCore.getCurrentUid()));
        headers.put("type", type);
        headers.put("ticket", authCore.getTicket());
        // When no room is open, the key is still sent, holding an empty string instead of a room
        // id.
        headers.put("roomId", AvRoomDataManager.get().getCurrentRoomInfo() != null ?
                String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()) : "");
        OkHttpManager.getInstance().doPostRequest(url, headers, callBack);
    }
}
