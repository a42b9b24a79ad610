/*
 * Serializable holder of one room gift send, handed to IGiftCoreClient.onReceiveGiftMsg and
 * onSuperGiftMsg. It carries the sender (uid, nick, avatar, level, vip), the single receiver, the
 * room, the gift's price and media links, and how the send reached the mics. The gift type, count
 * and combo id come from BaseGiftReceiveInfo, which isLuckyGift and toString read; the only logic
 * here is in those two and the two mic checks.
 */
package com.pelridor.xchat_core.gift;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * <p> A gift sent in the room to one member, as the gift message carries it</p>
 * {@link #getAllMicroMember()}: 0 one member, 1 all the mics, 2 several chosen members.
 */
public class GiftReceiveInfo extends BaseGiftReceiveInfo implements Serializable {

    /**
     * Sender's user id, a long like targetUid, which is the receiver's.
     */
    private long uid;
    private int giftId;
    private String avatar;
    private String nick;
    private long targetUid;
    private String targetNick;
    private String targetAvatar;
    private String roomId;
    private int roomType;
    private String userNo;
    private String group;
    private int vipId;
    private int experLevel;
    /**
     * A separate int from userGiftPurseNum below; GiftInfo has a field of that same name for the
     * package count.
     */
    private int useGiftPurseGold;
    private int userGiftPurseNum;
    private long sendTime;
    /**
     * Raw send mode; the two checks below map it to booleans, and a positive value other than 1 or
     * 2, such as 3, still counts as several members without counting as chosen members.
     */
    private int allMicroMember;
    private int personCount;
    private int typeV2;
    /**
     * Gold price as an int, the same type as GiftInfo.goldPrice.
     */
    private int goldPrice;
    private String giftUrl;
    private String giftOptimizedUrl;
    private String svgaUrl;
    private boolean isVideo;
    private String videoUrl;
    private boolean useGiftTrackAnimation;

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

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getUseGiftPurseGold() {
        return useGiftPurseGold;
    }

    public void setUseGiftPurseGold(int useGiftPurseGold) {
        this.useGiftPurseGold = useGiftPurseGold;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getAllMicroMember() {
        return allMicroMember;
    }

    public void setAllMicroMember(int allMicroMember) {
        this.allMicroMember = allMicroMember;
    }

    /**
     * Sent to more than one member (all the mics, or several chosen).
     */
    public boolean isAllMicroMember() {
        // Any positive mode counts: 1 gives true and 2 gives true, while 0 or a negative value
        // gives false, so this holds for both all-mic and chosen-member sends.
        return allMicroMember > 0;
    }

    public boolean isMultiMicMember() {
        // Only mode 2 gives true; mode 1, the all-mic send, gives false here even though
        // isAllMicroMember is true for it, so test this one first to tell the two apart.
        return allMicroMember == 2;
    }

    /**
     * How many members the gift went to.
     */
    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public int getTypeV2() {
        return typeV2;
    }

    public void setTypeV2(int typeV2) {
        this.typeV2 = typeV2;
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

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getUseGiftTrackAnimation() {
        return useGiftTrackAnimation;
    }

    public void setUseGiftTrackAnimation(boolean useGiftTrackAnimation) {
        this.useGiftTrackAnimation = useGiftTrackAnimation;
    }

    /**
     * Lucky (8) and star-light (12) gifts, which may win back gold.
     */
    public boolean isLuckyGift() {
        // Compares the inherited giftType with the literals 8 and 12, the values GiftInfo names
        // TYPE_LUCKY and TYPE_STAR_LIGHT; changing those constants does not change this check.
        return giftType == 8 || giftType == 12;
    }

    @NonNull
    @Override
    public String toString() {
        // Only ids, count and combo id go into the text, so logs of a send leave out nicks,
        // avatars and links.
        return "GiftReceiveInfo{uid=" + uid + ", giftId=" + giftId + ", targetUid=" + targetUid
                + ", giftNum=" + giftNum + ", comboId=" + comboId + '}';
    }
}
