/*
 * Turns lottery-activity custom messages from incoming personal IM messages into client
 * notifications. The constructor registers the instance with CoreManager so that the @CoreEvent
 * handler receives IIMMessageCoreClient events. For each matching message, the handler passes the
 * attachment's lottery info to IActivityCoreClient listeners. It then tells ICommonClient
 * listeners to refresh a web view. requestLotteryActivity has an empty body.
 */
package com.pelridor.xchat_core.activity;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.LotteryAttachment;
import com.pelridor.xchat_core.im.message.IIMMessageCoreClient;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class ActivityCoreImpl extends AbstractBaseCore implements IActivityCore {
    public ActivityCoreImpl() {
        // Registers this instance so that its @CoreEvent method can receive IIMMessageCoreClient
        // events.
        CoreManager.bindClient(this);
    }

    @Override
    public void requestLotteryActivity() {
    }

    @CoreEvent(coreClientClass = IIMMessageCoreClient.class)
    public void onReceivePersonalMessages(List<IMMessage> imMessage) {
        if (imMessage != null && imMessage.size() > 0) {
            for (IMMessage message : imMessage) {
                // Only custom messages have their attachment cast to CustomAttachment; other
                // message types are skipped.
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    // first == 13: lottery activity message
                    if (((CustomAttachment) message.getAttachment()).getFirst() == 13) {
                        // Both notifications fire once per matching message, so a batch holding
                        // two lottery messages sends each notification twice, lottery first.
                        notifyClients(IActivityCoreClient.class, IActivityCoreClient.METHOD_ON_RECEIVE_LOTTERY_ACTIVITY,
                                ((LotteryAttachment) message.getAttachment()).getLotteryInfo());
                        notifyClients(ICommonClient.class, "onRecieveNeedRefreshWebView");
                    }
                }
            }
        }
    }
}
