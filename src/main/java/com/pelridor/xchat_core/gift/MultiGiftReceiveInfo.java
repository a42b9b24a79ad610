/*
 * Serializable holder of one room gift sent to several members: the sender, the gift's price and
 * media links, and a list of receiver ids in place of a single target. Gift type and count come
 * from BaseGiftReceiveInfo. Unlike GiftReceiveInfo it has no mic-check helpers, so callers read
 * allMicroMember as a raw number.
 */
package com.pelridor.xchat_core.gift;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * <p> A gift sent in the room to several members at once ({@link #getTargetUids()})</p>
 * {@link #getAllMicroMember()}: 1 all the mics, 2 several chosen members.
 */
public class MultiGiftReceiveInfo extends BaseGiftReceiveInfo implements Serializable {

    private long uid;
    private int giftId;
    private String avatar;
    private String nick;
    /**
     * Receiver ids as boxed Longs, null until set, so callers should check it before walking it;
     * its size gives the number of receivers.
     */
    private List<Long> targetUids;
    private int allMicroMember;
    private int typeV2;
    private int vipId;
    private int goldPrice;
    private String giftUrl;
    private String giftOptimizedUrl;
    private String svgaUrl;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public List<Long> getTargetUids() {
        return targetUids;
    }

    public void setTargetUids(List<Long> targetUids) {
        this.targetUids = targetUids;
    }

    public int getAllMicroMember() {
        return allMicroMember;
    }

    public void setAllMicroMember(int allMicroMember) {
        this.allMicroMember = allMicroMember;
    }

    public int getTypeV2() {
        return typeV2;
    }

    public void setTypeV2(int typeV2) {
        this.typeV2 = typeV2;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftOptimizedUrl() {
        return giftOptimizedUrl;
    }

    public void setGiftOptimizedUrl(String giftOptimizedUrl) {
        this.giftOptimizedUrl = giftOptimizedUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    /**
     * Lucky (8) and star-light (12) gifts, which may win back gold.
     */
    public boolean isLuckyGift() {
        // Same literal 8 and 12 test as GiftReceiveInfo.isLuckyGift, made on the inherited
        // giftType; both must change together with GiftInfo's type constants.
        return giftType == 8 || giftType == 12;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the whole receiver list through List.toString, so a send to many members gives a
        // long line.
        return "MultiGiftReceiveInfo{uid=" + uid + ", giftId=" + giftId + ", targetUids=" + targetUids
                + ", giftNum=" + giftNum + '}';
    }
}
