/*
 * Room gift messages arrive as GiftReceiveInfo through onReceiveGiftMsg and onSuperGiftMsg; the
 * other callbacks report recharge products, a gift past due, and a free gift to refresh.
 */
package com.pelridor.xchat_core.gift;

import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IGiftCoreClient extends CoreClient {

    void onGetCharListBean(List<ChargeBean> chargeListBeans);

    void onGiftPastDue();

    void onReceiveGiftMsg(GiftReceiveInfo info);

    void onSuperGiftMsg(GiftReceiveInfo info);

    void refreshFreeGift(GiftInfo giftInfo);
}
