package com.pelridor.xchat_core.gift;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.Serializable;

/**
 * <p> A gift of the gift panel, as the server lists it and the local table "gift_info" keeps it</p>
 * Types (the gift panel's tabs): 1 package, 2 common, 3 VIP, 4 special, 5 celebrity, 6 country,
 * 7 store item, 8 lucky, 10 blind box, 11 couple, 12 star-light.
 */
@Entity(tableName = "gift_info")
public class GiftInfo implements Serializable {

    public static final int TYPE_LUCKY = 8;
    public static final int TYPE_BLIND_BOX = 10;
    public static final int TYPE_COUPLE = 11;
    public static final int TYPE_STAR_LIGHT = 12;

    private int blindBoxLevel;
    @PrimaryKey
    public int giftId;
    public int giftType;
    private int nobleId;
    public String giftName;
    public int goldPrice;
    public String giftUrl;
    public String gifUrl;
    public String gifFile;
    public boolean hasVggPic;
    public String vggUrl;
    public boolean hasLatest;
    public boolean hasTimeLimit;
    public boolean hasEffect;
    public boolean isVoice;
    /**
     * How many of the gift the user has in the package (bag).
     */
    public int userGiftPurseNum;
    public boolean isWeekStar;
    public int giftNum;
    public String voiceUrl;
    public String bannerUrl;
    public String bannerSkip;
    public String bannerTitle;
    @ColumnInfo(name = "isAdvanced")
    private boolean isAdvanced;
    public boolean displayable;
    public int maxProportion;
    public String luckyGiftTips;
    public boolean isNobleGift;
    /**
     * Name a user gave the gift (naming gift); empty when not named.
     */
    public String giftCustomName;
    public int discountFlag;
    public String actIcon;
    public String actUrl;
    public String actTitle;
    public boolean isSelected;
    /**
     * Level the user needs to send a blind-box gift.
     */
    private long condition;
    @ColumnInfo(name = "isPea")
    private boolean isPea;
    private long peaPrice;
    @ColumnInfo(name = "isVideo")
    private boolean isVideo;
    private String videoUrl;
    private boolean celebrityMine;
    private int celebrityRank;
    private int raffleRule;

    public int getGiftId() {
        return giftId;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public int getBlindBoxLevel() {
        return blindBoxLevel;
    }

    public void setBlindBoxLevel(int blindBoxLevel) {
        this.blindBoxLevel = blindBoxLevel;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public boolean isAdvanced() {
        return isAdvanced;
    }

    public void setAdvanced(boolean advanced) {
        isAdvanced = advanced;
    }

    public long getCondition() {
        return condition;
    }

    public void setCondition(long condition) {
        this.condition = condition;
    }

    /**
     * Whether the gift is paid in peas instead of gold.
     */
    public boolean getPea() {
        return isPea;
    }

    public void setPea(boolean pea) {
        isPea = pea;
    }

    public long getPeaPrice() {
        return peaPrice;
    }

    public void setPeaPrice(long peaPrice) {
        this.peaPrice = peaPrice;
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

    public boolean isCelebrityMine() {
        return celebrityMine;
    }

    public void setCelebrityMine(boolean celebrityMine) {
        this.celebrityMine = celebrityMine;
    }

    public int getCelebrityRank() {
        return celebrityRank;
    }

    public void setCelebrityRank(int celebrityRank) {
        this.celebrityRank = celebrityRank;
    }

    public int getRaffleRule() {
        return raffleRule;
    }

    public void setRaffleRule(int raffleRule) {
        this.raffleRule = raffleRule;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public boolean isDiscountFlag() {
        return discountFlag == 1;
    }

    public boolean isBlindBoxGift() {
        return giftType == TYPE_BLIND_BOX;
    }

    public boolean isCoupleGift() {
        return giftType == TYPE_COUPLE;
    }

    /**
     * Lucky (8) and star-light (12) gifts, which may win back gold.
     */
    public boolean isLuckyGift() {
        return giftType == TYPE_LUCKY || giftType == TYPE_STAR_LIGHT;
    }

    public boolean isStarLightGift() {
        return giftType == TYPE_STAR_LIGHT;
    }

    /**
     * A lucky gift that can win back a multiple of its price (up to {@link #maxProportion}).
     */
    public boolean isMultiLuckyGift() {
        return isLuckyGift() && maxProportion > 1;
    }

    public boolean isNamingGift() {
        return !TextUtils.isEmpty(giftCustomName);
    }

    /**
     * Whether the user may send it: a blind-box gift needs the user's level to reach
     * {@link #getCondition()}; other gifts always may be sent.
     */
    public boolean canUsage() {
        if (!isBlindBoxGift() || condition <= 0) {
            return true;
        }
        IUserCore userCore = CoreManager.getCore(IUserCore.class);
        UserInfo userInfo = userCore == null ? null : userCore.getCacheLoginUserInfo();
        return userInfo != null && userInfo.getExperLevel() >= condition;
    }

    @NonNull
    @Override
    public String toString() {
        return "GiftInfo{giftId=" + giftId + ", giftType=" + giftType + ", giftName='" + giftName
                + "', goldPrice=" + goldPrice + '}';
    }
}
