/*
 * Holds one purchasable decoration item, such as a car or headwear, as Gson fills it from JSON,
 * with price, duration, media URLs and status fields. The car-named and headwear-named accessors
 * share the same id and name fields, while each kind keeps its own status and time-limit flag.
 * Expiry is judged locally: a caller stores an absolute moment with setExpiredTime, and isExpired
 * compares it against the system clock.
 */
package com.pelridor.xchat_core.user;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 其他信息
 */

public class CommodityInfo {
    private int days;                   // 多少天
    private int daysRemaining;          // 剩余天数
    private int effectiveTime;          // 生效时间
    private int goldPrice;              // 多少钱
    private boolean hasVggPic;          // 是否有svg图片
    /**
     * Gson reads the name from any of these four keys, so one class parses car, headwear and
     * generic payloads; if a response carries several of them, the last one read wins.
     */
    @SerializedName(alternate = {"carName", "headwearName", "name"}, value = "aliasName")
    private String name;             // 名称
    private int headwearStatus;         // 头饰状态
    /**
     * Backs isHearwearTimeLimit; the car flag is the separate isTimeLimit field below.
     */
    private boolean timeLimit;          // 是否有时间限制
    private int carStatus;               // 座驾状态
    /**
     * Backs isCarTimeLimit and setCarTimeLimit, and is kept apart from the headwear flag above.
     */
    private boolean isTimeLimit;        // 是否有时间限制
    private int grade;                  // 等级

    private int isPurse;
    private String vggUrl;
    private String picUrl;
    /**
     * Uses the same aliasing as the name: the car and headwear id accessors both read and write
     * this single field.
     */
    @SerializedName(alternate = {"carId", "headwearId", "id"}, value = "aliasID")
    private int id;
    @Nullable
    private boolean isVoice;
    @Nullable
    private String voiceUrl;
    private boolean isVideo;
    private String videoUrl;
    private boolean isCustomize;
    private String customizeContent;


    @CommodityHornTypeDef
    private int hornType;
    private long countdown;             // validity left, in ms
    private long expiredTime;           // expiry moment worked out locally

    /**
     * Only a getter exists for countdown, so its value comes solely from deserialization.
     */
    public long getCountdown() {
        return countdown;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /**
     * Callers pass an absolute epoch-millisecond moment, because isExpired compares it directly
     * with System.currentTimeMillis(); zero leaves the item non-expiring.
     */
    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * True once the local expiry moment has passed. An item without an expiry time never expires.
     */
    public boolean isExpired() {
        // The positive check comes first, so the default of zero never counts as expired; with
        // expiredTime 5000, a clock reading of 4999 gives false and 5000 gives true.
        return expiredTime > 0 && System.currentTimeMillis() >= expiredTime;
    }

    public int getCarId() {
        return id;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public int getDays() {
        return days;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    /**
     * Widens the integer price to float without scaling, so 150 gold becomes 150.0.
     */
    public float getGoldPriceFloat() {
        return goldPrice;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Returns the same shared id as getCarId.
     */
    public int getHeadwearId() {
        return id;
    }

    /**
     * Returns the shared name field, identical to getName.
     */
    public String getHeadwearName() {
        return name;
    }

    public int getHeadwearStatus() {
        return headwearStatus;
    }

    @CommodityHornTypeDef
    public int getHornType() {
        return hornType;
    }

    public int getIsPurse() {
        return isPurse;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    @Nullable
    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isCarTimeLimit() {
        return isTimeLimit;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public boolean isHearwearTimeLimit() {
        return timeLimit;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean getCustomize() {
        return isCustomize;
    }

    public String getCustomizeContent() {
        return customizeContent;
    }

    /**
     * Writes the shared id, so it also changes what getHeadwearId returns.
     */
    public void setCarId(int id) {
        this.id = id;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public void setCarTimeLimit(boolean timeLimit) {
        isTimeLimit = timeLimit;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    /**
     * Writes the shared id, so it also changes what getCarId returns.
     */
    public void setHeadwearId(int id) {
        this.id = id;
    }

    /**
     * Overwrites the shared name, which getName and getHeadwearName both read.
     */
    public void setHeadwearName(String name) {
        this.name = name;
    }

    public void setHeadwearStatus(int headwearStatus) {
        this.headwearStatus = headwearStatus;
    }

    public void setHearwearTimeLimit(boolean timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setHornType(int hornType) {
        this.hornType = hornType;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public String toString() {
        // Prints the shared name twice, under headwearName and carName, and leaves out the id,
        // media, customization and expiry fields.
        return "CommodityInfo{" +
                "days=" + days +
                ", daysRemaining=" + daysRemaining +
                ", effectiveTime=" + effectiveTime +
                ", goldPrice=" + goldPrice +
                ", hasVggPic=" + hasVggPic +
                ", headwearName='" + name + '\'' +
                ", headwearStatus=" + headwearStatus +
                ", timeLimit=" + timeLimit +
                ", carName='" + name + '\'' +
                ", carStatus=" + carStatus +
                ", isTimeLimit=" + isTimeLimit +
                ", grade=" + grade +
                ", hornType=" + hornType +
                ", isPurse=" + isPurse +
                ", picUrl='" + picUrl + '\'' +
                ", vggUrl='" + vggUrl + '\'' +
                '}';
    }

}
