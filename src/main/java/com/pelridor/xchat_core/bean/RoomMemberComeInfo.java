/*
 * Carries what is shown when a member enters a room: identity (uid, nick, avatar, show id),
 * levels, badges, and car media such as image, voice, video, wave and bubble, plus the second
 * person on a shared car. Most members plainly get or set one field. getCarImgHttpUrl and
 * getRealCarImgUrl both decrypt carImgUrl with DESUtils and giftCarSecret and differ only in what
 * they return when that throws. getCarVoiceFileName and isOnlyCarVgg both depend on carVoiceUrl,
 * and isVideo combines a flag with videoUrl.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.List;

public class RoomMemberComeInfo {

    private long uid;
    private String nickName;
    private String avatar;
    private int vipLevel;
    private int experLevel;

    private int carCustomize = 0; //座驾是否自定义,0不自定义，1自定义
    private String carCustomizeContent = ""; //单自定义时地址
    private boolean isVideo;//是否是视频座驾
    private String bubbleUrl;
    /**
     * Stored exactly as set and returned unchanged by getCarImgUrl. The two decrypting getters
     * pass it to DESAndBase64Decrypt as ciphertext.
     */
    private String carImgUrl;
    private String carName;
    private String carVoiceUrl;
    private boolean isCpCar;
    private String cpAvatar;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either side show up on the other.
     */
    private List<String> medalUrl;
    /**
     * Has no default, so it stays null until setVideoUrl is called. isVideo calls isEmpty on it
     * whenever the video flag is true.
     */
    private String videoUrl;
    private String waveUrl;
    private boolean isBirthday;// 是否是生日

    /**
     * Starts as "", unlike the nick and avatar fields, which start null.
     */
    private String showId = ""; //显示的id
    private boolean hasPrettySelnerexNo; //是否使用靓号
    private int headCustomize;
    private String headCustomizeContent;

    private boolean cpCar2; //cp/亲密关系车第二个人
    private String cpCar2Avatar;
    private String cpCar2SelnerexNo;
    private String cpCar2Nick;
    /**
     * Starts as "", while the other cpCar2 string fields start null.
     */
    private String cpCar2CustomizeContent = "";


    public String getAvatar() {
        return avatar;
    }

    public String getBubbleUrl() {
        return bubbleUrl;
    }

    public int getCarCustomize() {
        return carCustomize;
    }

    public String getCarCustomizeContent() {
        return carCustomizeContent;
    }

    /**
     * Returns the decrypted URL. Any exception thrown during decryption gives null instead, so
     * callers must handle a null result.
     */
    public String getCarImgHttpUrl() {
        try {
            return DESUtils.DESAndBase64Decrypt(carImgUrl, DESUtils.giftCarSecret);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public String getCarName() {
        return carName;
    }

    /**
     * Returns the text after the last "/", e.g. "x/y/car.mp3" gives "car.mp3". With no "/",
     * lastIndexOf gives -1, so the whole URL is returned. It returns null when StringUtils3.isEmpty
     * reports the URL empty.
     */
    public String getCarVoiceFileName() {
        return StringUtils3.isEmpty(getCarVoiceUrl()) ? null : getCarVoiceUrl().substring(getCarVoiceUrl().lastIndexOf("/") + 1);
    }

    public String getCarVoiceUrl() {
        return carVoiceUrl;
    }

    public String getCpAvatar() {
        return cpAvatar;
    }

    public String getCpCar2Avatar() {
        return cpCar2Avatar;
    }

    public String getCpCar2CustomizeContent() {
        return cpCar2CustomizeContent;
    }

    public String getCpCar2SelnerexNo() {
        return cpCar2SelnerexNo;
    }

    public String getCpCar2Nick() {
        return cpCar2Nick;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getHeadCustomize() {
        return headCustomize;
    }

    public String getHeadCustomizeContent() {
        return headCustomizeContent;
    }

    public List<String> getMedalUrl() {
        return medalUrl;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Uses the same decryption as getCarImgHttpUrl, but on any exception it returns carImgUrl as
     * stored. A value on which decryption throws therefore passes through unchanged.
     */
    public String getRealCarImgUrl() {
        try {
            return DESUtils.DESAndBase64Decrypt(carImgUrl, DESUtils.giftCarSecret);
        } catch (Exception e) {
            return carImgUrl;
        }

    }

    public String getShowId() {
        return showId;
    }

    public long getUid() {
        return uid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getWaveUrl() {
        return waveUrl;
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public boolean isCpCar() {
        return isCpCar;
    }

    public boolean isCpCar2() {
        return cpCar2;
    }

    public boolean isHasPrettySelnerexNo() {
        return hasPrettySelnerexNo;
    }

    /**
     * True only when carVoiceUrl is empty as judged by StringUtils3.isEmpty. No other car field is
     * checked.
     */
    public boolean isOnlyCarVgg() {
        return StringUtils3.isEmpty(carVoiceUrl);
    }

    public boolean isVideo() {
        // Both conditions must hold: the flag set through setVideo, and a non-empty videoUrl.
        // Because && short-circuits, videoUrl is read only when the flag is true, and in that case
        // it must be non-null.
        return isVideo && !videoUrl.isEmpty();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the isBirthday field, which isBirthday() reads back.
     */
    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }

    public void setBubbleUrl(String bubbleUrl) {
        this.bubbleUrl = bubbleUrl;
    }

    public void setCarCustomize(int carCustomize) {
        this.carCustomize = carCustomize;
    }

    public void setCarCustomizeContent(String carCustomizeContent) {
        this.carCustomizeContent = carCustomizeContent;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarVoiceUrl(String carVoiceUrl) {
        this.carVoiceUrl = carVoiceUrl;
    }

    public void setCpAvatar(String cpAvatar) {
        this.cpAvatar = cpAvatar;
    }

    /**
     * Writes the isCpCar field. cpCar2 is a separate field with its own setter.
     */
    public void setCpCar(boolean cpCar) {
        isCpCar = cpCar;
    }

    public void setCpCar2(boolean cpCar2) {
        this.cpCar2 = cpCar2;
    }

    public void setCpCar2Avatar(String cpCar2Avatar) {
        this.cpCar2Avatar = cpCar2Avatar;
    }

    public void setCpCar2CustomizeContent(String cpCar2CustomizeContent) {
        this.cpCar2CustomizeContent = cpCar2CustomizeContent;
    }

    public void setCpCar2SelnerexNo(String cpCar2SelnerexNo) {
        this.cpCar2SelnerexNo = cpCar2SelnerexNo;
    }

    public void setCpCar2Nick(String cpCar2Nick) {
        this.cpCar2Nick = cpCar2Nick;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setHasPrettySelnerexNo(boolean hasPrettySelnerexNo) {
        this.hasPrettySelnerexNo = hasPrettySelnerexNo;
    }

    public void setHeadCustomize(int headCustomize) {
        this.headCustomize = headCustomize;
    }

    public void setHeadCustomizeContent(String headCustomizeContent) {
        this.headCustomizeContent = headCustomizeContent;
    }

    public void setMedalUrl(List<String> medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setWaveUrl(String waveUrl) {
        this.waveUrl = waveUrl;
    }
}
