package com.pelridor.xchat_core.gift;

import com.netease.nim.uikit.session.module.Container;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_framework.coremanager.Core;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p> The gifts: the cached gift lists by type, the package (bag), and sending gifts in the
 * room; results come through IGiftCoreClient</p>
 */
public interface IGiftCore extends Core {

    /**
     * Refreshes the gift lists from the server, the cache first unless {@code ignoreCache}.
     */
    void requestAllGiftInfos(boolean ignoreCache);

    void requestGiftInfos();

    void requestGiftInfos(boolean ignoreCache);

    /**
     * Gifts of a type (1 package, 2 common, 3 noble, 10 blind box, 12 multi lucky ...).
     */
    List<GiftInfo> getGiftInfosByType(int type);

    List<GiftInfo> getGiftInfosByType(int type, boolean includeLocked);

    /**
     * Gifts of a type, in the order of {@code giftIds}.
     */
    List<GiftInfo> getGiftInfosByType(int type, Collection<Integer> giftIds, boolean includeLocked);

    /**
     * Gifts of the gift store tab.
     */
    List<GiftInfo> buildStoreGiftList();

    /**
     * Gifts in the user's package (bag).
     */
    List<GiftInfo> getPackageGiftInfo();

    GiftInfo findGiftInfoById(int giftId);

    /**
     * The gift with its data for the advanced level, read at once from the cache.
     */
    GiftInfo findGiftInfoByIdInSync(int giftId, int advancedLevel);

    default GiftInfo findGiftInfoByIdInSync(long giftId, int advancedLevel) {
        return findGiftInfoByIdInSync((int) giftId, advancedLevel);
    }

    /**
     * Changes the count of a package gift by the number given.
     */
    void refreshPackageGift(int giftId, int type, int count);

    /**
     * Tells the current room which gift a draw won, and how many.
     */
    void sendLotteryMeg(EggGiftInfo giftInfo, int count);

    /**
     * Recharge products; IGiftCoreClient.onGetCharListBean.
     */
    void getCharListBean();

    /**
     * The room's star of the week; IGiftCoreClient.onRequestRoomStart.
     */
    void requestRoomStar();

    /**
     * Handles a gift attachment received in the room.
     */
    void parseChatRoomAttachment(CustomAttachment attachment);

    /**
     * Forgets the gifts of the room left.
     */
    void clearGift();

    /**
     * Sends a gift to one member of the room; {@code onRetry} runs when the combo may go on.
     */
    void sendRoomGift(int roomType, GiftInfo giftInfo, int giftId, int giftType, long targetUid,
                      long coinValue, int quantity, int goldPrice, long subtotal, long basePrice,
                      long extraValue, int advancedLevel, CompositeDisposable compositeDisposable,
                      Runnable onRetry);

    /**
     * Sends a gift to several members ({@code targetUids}, comma separated); null targets are the
     * whole room: every member inside but the sender.
     */
    void sendRoomMultiGift(int giftId, int giftType, String targetUids, int sendCount,
                           long coinValue, int quantity, int goldPrice, long subtotal, long basePrice,
                           long extraValue, int advancedLevel, CompositeDisposable compositeDisposable,
                           Runnable onRetry);

    /**
     * Sends a gift to one user in a private chat: the server send, then the gift as a P2P message
     * of the chat in {@code container} ({@code useGold} 0 from the package, 1 paid in gold);
     * {@code chargeListener} hears when the gold does not cover it.
     */
    void sendPersonalGiftToNim(String giftUrl, int giftId, long targetUid, int useGold, int giftNum, int goldPrice,
                               WeakReference<Container> container, ChargeListener chargeListener);
}
