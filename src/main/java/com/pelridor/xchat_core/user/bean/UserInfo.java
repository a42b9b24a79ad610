/*
 * Holds one user's profile as Gson decodes it from JSON, and answers status questions about that
 * user. Fields are filled by name, with @SerializedName where the JSON key differs from the field.
 * Role checks scan userRoles for IDENTITY_* codes. VIP checks all go through getRealVipGrade,
 * which takes the larger of two grade fields. Per-user switches are read from the nested
 * userConfig, where 1 means on and a missing config means off, but their setters need that config
 * to be non-null. Some decoration strings are DES-decrypted on read and fall back to the stored
 * text when decryption fails.
 */
package com.pelridor.xchat_core.user.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelridor.xchat_core.bean.CountryDetailsInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Role codes matched against each entry of userRoles by the is...() checks further down. A
     * user may hold several, since every check scans the whole list.
     */
    public final static byte IDENTITY_USER = 0;
    public final static byte IDENTITY_OFFICIAL = 1;
    public final static byte IDENTITY_VOLUNTEER = 2;
    public final static byte IDENTITY_MANAGER = 3;
    public final static byte IDENTITY_ANCHOR = 4;
    public final static byte IDENTITY_PRESIDENT = 5;
    public final static byte IDENTITY_SUPER_ADMIN = 6;
    public final static byte IDENTITY_COIN_PROXY = 7;

    /**
     * Codes for the int gender field; comparing gender with one of these widens the byte to int.
     */
    public static final byte GENDER_NONE = 0;
    public static final byte GENDER_MALE = 1;
    public static final byte GENDER_FEMALE = 2;
    private long uid;
    private String avatar;
    private boolean avatarStatus;
    private int gender;
    private long birth;
    private String birthStr;
    private String signture;
    private String userVoice;
    private int voiceDura;
    private long followNum;
    private long fansNum;
    private long fortune;
    private int defUser;
    private String region;
    private String userDesc;
    private String videoUrl;
    private int experLevel;
    private int charmLevel;
    private String carUrl;
    private String carName;
    private String carVoiceUrl;
    private String floatingUrl;
    private String floatingVgg;
    private String floatingName;
    private String headwearUrl;
    @SerializedName("headwearName")
    private String headwearName;
    private long createTime;
    /**
     * Legacy grade. getRealVipGrade uses the larger of this and vipGradeV2, but isVipIdentity
     * reads only this field.
     */
    @Deprecated
    private int vipGrade;//用于存放vip等级信息
    /**
     * Second grade source. It counts whenever it is strictly greater than vipGrade; vipGrade 3 and
     * vipGradeV2 6 give a real grade of 6.
     */
    @SerializedName("vipGradeV2")
    private int vipGradeV2;
    private String country;
    /**
     * Boxed with a 0L default. A JSON null still sets it to null, so getCountryTime can return
     * null.
     */
    private Long countryTime = 0L;
    private boolean isShopRed = false;
    private boolean hasPrettySelnerexNo;
    /**
     * Often left null by JSON. getWear replaces null with an empty list and stores that list back
     * into this field.
     */
    private List<String> wear;
    /**
     * isMessageRestrictionEnabled tests for exactly 1, so any value other than 1 reads as
     * disabled.
     */
    private int messageRestriction = 0;//陌生人私聊 0-关闭 1-开启
    private boolean isFriends = false;
    private boolean isNewUser = false;
    private String vgg;
    private boolean isBlockAdmin = false;
    private List<String> cpList;
    private String cpHeadwearUrl;
    private String cpAvatar;
    /**
     * Maps the JSON key "cpCar" to this field; it is separate from cpCar2 and its fields.
     */
    @SerializedName("cpCar")
    private boolean isCpCar = false;
    private boolean cpCar2 = false;
    private String cpCar2Nick;
    private String cpCar2Avatar;
    private String cpCar2SelnerexNo;
    /**
     * Gson builds instances through the public no-arg constructor, so the -1 default stays
     * whenever the key is absent from the JSON.
     */
    @SerializedName("cpLevel")
    private int cpLevel = -1;
    private String cpNick;
    private long cpUid;
    /**
     * Defaults to -1 through the same constructor path as cpLevel, so an absent key reads as -1,
     * not 0.
     */
    private int nameplate = -1;
    private String familyName;
    private String familyLevel;
    private boolean onLine;
    /**
     * Fallback source in getVgg, decrypted only when vgg itself is null or empty.
     */
    @SerializedName("headwearVgg")
    private String headwearVgg;//头饰
    private String vipVgg;//VIP等级标识
    private String cpVgg;

    /**
     * Any value above zero makes isBanned return true. getBehaviorCountdownInHour formats this
     * value through DateTimeUtils.formatHours.
     */
    private long behaviorCountdown;
    /**
     * Role codes checked against IDENTITY_*. Null entries are skipped by every check, and null or
     * empty handling differs between isNormalUser and the other checks.
     */
    private List<Integer> userRoles;
    private boolean todayIsLiked;
    private long totalLike;
    @SerializedName("familyUid")
    public long familyUid;
    private String familyAvatar;
    private boolean isDeviceBlock;

    private String bubbleUrl;
    private String bubbleName;
    private String barrageUrl;
    private String barrageName;
    private String waveUrl;
    private String waveName;
    private long familyId;
    private int fansAdd;
    private int followAdd;

    /**
     * Filled from the JSON key "countryInfo". When it is null, isMiddleEast returns false.
     */
    @SerializedName("countryInfo")
    private CountryDetailsInfo countryDetailsInfo = null;

    private boolean birthday;
    private boolean obteRixReceive;
    private boolean birthdayPop;

    /**
     * Starts as an empty list, but setRoles or a JSON null can replace it with null, and getRoles
     * returns it unchanged.
     */
    private List<String> roles = new ArrayList<>();
    private boolean carIsCustomize = false;
    /**
     * The "" defaults can be overwritten by a JSON null, so the car and head getters map null back
     * to "".
     */
    private String carCustomizeContent = "";
    private boolean headIsCustomize = false;
    private String headCustomizeContent = "";
    private boolean cpHeadIsCustomize = false;
    private String cpHeadCustomizeContent = "";
    private String cpCar2CustomizeContent = "";
    private long cpSelnerexNo = 0;//cpERBAN号
    private int position = -1;  //在麦中的位置
    /**
     * The existing note marks 1 as yes and 2 as no. The default of 2 makes isVideoMicMute false,
     * and any value other than 1 also reads as false.
     */
    private int videoMicMute = 2; //1是，2否
    private int gameLevel = 0; //游戏等级
    private String gameLevelIcon = null; //游戏等阶

    /**
     * Backs every switch accessor below. Readers treat null as off or 0, but setters call into it
     * directly, so it must be non-null before any set...() switch method.
     */
    @SerializedName("userConfig")
    private UserConfig userConfig;

    @SerializedName("guild")
    private Guild guild;

    public Guild getGuild() {
        return guild;
    }

    public void setGuild(Guild guild) {
        this.guild = guild;
    }

    @SerializedName("presidentGuild")
    private Guild presidentGuild;

    public Guild getPresidentGuild() {
        return presidentGuild;
    }

    public void setPresidentGuild(Guild presidentGuild) {
        this.presidentGuild = presidentGuild;
    }
    
    public UserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    /**
     * True only for the config's X2 value of exactly 1. A null config gives false.
     */
    public boolean isIntoRoomStealth() {
        return userConfig != null && userConfig.getX2() == 1;
    }

    public byte getIntoRoomStealth() {
        return userConfig != null ? userConfig.getX2() : 0;
    }

    /**
     * Writes straight into userConfig, so with no config present this throws NullPointerException.
     */
    public void setIntoRoomStealth(byte x2) {
        this.userConfig.setX2(x2);
    }

    public boolean isGuidanceOpen() {
        return guidanceOpen;
    }

    public void setGuidanceOpen(boolean guidanceOpen) {
        this.guidanceOpen = guidanceOpen;
    }

    public boolean isDeviceBlock() {
        return isDeviceBlock;
    }

    public void setDeviceBlock(boolean deviceBlock) {
        isDeviceBlock = deviceBlock;
    }

    /**
     * Package-private and set only through setGuidanceOpen or deserialization; it defaults to
     * false.
     */
    boolean guidanceOpen;

    public boolean isTodayIsLiked() {
        return todayIsLiked;
    }

    public void setTodayIsLiked(boolean todayIsLiked) {
        this.todayIsLiked = todayIsLiked;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    public void setCarCustomizeContent(String carCustomizeContent) {
        this.carCustomizeContent = carCustomizeContent;
    }

    public void setHeadCustomizeContent(String headCustomizeContent) {
        this.headCustomizeContent = headCustomizeContent;
    }

    public void setCpHeadIsCustomize(boolean cpHeadIsCustomize) {
        this.cpHeadIsCustomize = cpHeadIsCustomize;
    }

    public boolean isCpHeadIsCustomize() {
        return cpHeadIsCustomize;
    }

    public void setCpHeadCustomizeContent(String cpHeadCustomizeContent) {
        this.cpHeadCustomizeContent = cpHeadCustomizeContent;
    }

    /**
     * Returns "" in place of null, so callers can call string methods on the result without a
     * check.
     */
    public String getCarCustomizeContent() {
        return carCustomizeContent == null ? "" : carCustomizeContent;
    }

    public String getHeadCustomizeContent() {
        return headCustomizeContent == null ? "" : headCustomizeContent;
    }

    /**
     * Unlike the car and head getters, this returns the field unchanged, so a JSON null comes
     * through as null.
     */
    public String getCpHeadCustomizeContent() {
        return cpHeadCustomizeContent;
    }

    public String getCpCar2CustomizeContent() {
        return cpCar2CustomizeContent;
    }

    public void setCpCar2CustomizeContent(String cpCar2CustomizeContent) {
        this.cpCar2CustomizeContent = cpCar2CustomizeContent;
    }

    public long getCpSelnerexNo() {
        return cpSelnerexNo;
    }

    public void setCpSelnerexNo(long cpSelnerexNo) {
        this.cpSelnerexNo = cpSelnerexNo;
    }

    /**
     * The && short-circuits, so videoUrl is read only when the isVideo flag is true. In that case
     * a null or empty videoUrl gives false.
     */
    public boolean isVideo() {
        return isVideo && !TextUtils.isEmpty(videoUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Private and with no setter here, so it changes only through reflection-based tools such as
     * Gson. isVideo() also requires a non-empty videoUrl.
     */
    private boolean isVideo;


    public List<String> getCpList() {
        return cpList;
    }

    public void setCpList(List<String> cpList) {
        this.cpList = cpList;
    }

    public String getCpCar2SelnerexNo() {
        return cpCar2SelnerexNo;
    }

    public void setCpCar2SelnerexNo(String cpCar2SelnerexNo) {
        this.cpCar2SelnerexNo = cpCar2SelnerexNo;
    }

    /**
     * Decrypts vgg when it is non-empty, otherwise headwearVgg when that is non-empty. If both are
     * null or empty, or decryption throws, it returns the raw vgg field. So with vgg empty and a
     * headwearVgg that fails to decrypt, the result is the empty vgg, not headwearVgg.
     */
    public String getVgg() {
        try {
            if (!TextUtils.isEmpty(vgg)) {
                return DESUtils.DESAndBase64Decrypt(vgg, DESUtils.giftCarSecret);
            }
            if (!TextUtils.isEmpty(headwearVgg)) {
                return DESUtils.DESAndBase64Decrypt(headwearVgg, DESUtils.giftCarSecret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.vgg;
    }

    /**
     * Reads only vipGrade: vipGrade 0 with vipGradeV2 3 gives false here, while getRealVipGrade
     * gives 3.
     */
    public boolean isVipIdentity() {
        return vipGrade > 0;
    }

    public void setVipVgg(String vipVgg) {
        this.vipVgg = vipVgg;
    }

    public String getVipVgg() {
        return vipVgg;
    }

    /**
     * A cpUid of 0 means no partner. Any non-zero id, even a negative one, counts as having one.
     */
    public boolean isExistCP() {
        return cpUid != 0;
    }

    public boolean isCpCar() {
        return isCpCar;
    }

    public void setCpCar(boolean cpCar) {
        isCpCar = cpCar;
    }

    public boolean isCpCar2() {
        return cpCar2;
    }

    public void setCpCar2(boolean cpCar2) {
        this.cpCar2 = cpCar2;
    }

    /**
     * Decrypts cpVgg when it is non-empty. An empty value, or an exception from decryption,
     * returns the stored field as is.
     */
    public String getCpVgg() {
        try {
            if (!TextUtils.isEmpty(cpVgg)) {
                return DESUtils.DESAndBase64Decrypt(cpVgg, DESUtils.giftCarSecret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.cpVgg;
    }

    public boolean isShopRed() {
        return false;
    }

    public String getHeadwearVgg() {
        return headwearVgg;
    }

    public void setHeadwearVgg(String headwearVgg) {
        this.headwearVgg = headwearVgg;
    }

    public String getCpNick() {
        return cpNick;
    }

    public long getCpUid() {
        return cpUid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Derived only from behaviorCountdown, so zero or negative means not banned.
     */
    public boolean isBanned() {
        return behaviorCountdown > 0;
    }

    /**
     * Reads the nick field directly, not through getNick, so a null nick throws
     * NullPointerException here. Nicks of 9 or more characters are cut to the range 0 to 8 and
     * given "...". A 10-character nick yields its first eight characters plus "...", and an
     * 8-character nick is returned unchanged.
     */
    public String getEllipsizeNick() {
        if (nick.length() >= 9) {
            return StringUtils3.substringSafe(nick, 0, 8) + "...";
        } else {
            return nick;
        }
    }

    /**
     * Same rule as the instance method, applied to the given string, which must be non-null.
     */
    public static String getEllipsizeNick(String nick) {
        if (nick.length() >= 9) {
            return StringUtils3.substringSafe(nick, 0, 8) + "...";
        } else {
            return nick;
        }
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the larger of vipGrade and vipGradeV2, or vipGrade when they are equal. Every
     * permission check below compares this value against a threshold.
     */
    public int getRealVipGrade() {
        if (vipGradeV2 > vipGrade) {
            return vipGradeV2;
        } else {
            return vipGrade;
        }
    }

    /**
     * 能否被踢出房间
     *
     * @return true能（VIP等级低于5）
     */
    public boolean isAllowKickOutRoom() {
        // Grades 0 to 4 can be kicked and grade 5 or higher cannot. Real grade 6 gives false.
        final int realGrade = getRealVipGrade();
        return realGrade < 5;
    }

    /**
     * 是否拥有进房隐身权限
     */
    public boolean isHasIncognitoEnterPartyRoomPermission() {
        // Needs real grade 8 or higher, a higher bar than ranking stealth at 7. Real grade 7
        // passes that check but fails this one.
        return getRealVipGrade() >= 8;
    }

    /**
     * 能否加入黑名單
     *
     * @return true能
     */
    public boolean isAllowAddBlacklist() {
        // Uses the same threshold as kicking: real grade 5 and above cannot be blacklisted.
        final int realGrade = getRealVipGrade();
        return realGrade < 5;
    }

    @Override
    public String toString() {
        // Built by concatenation, so a null string prints as null inside quotes. Nested objects
        // such as countryDetailsInfo and userConfig print through their own toString.
        return "UserInfo{" +
                "uid=" + uid +
                ", selnerexNo=" + selnerexNo +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarStatus=" + avatarStatus +
                ", gender=" + gender +
                ", birth=" + birth +
                ", birthStr='" + birthStr + '\'' +
                ", signture='" + signture + '\'' +
                ", userVoice='" + userVoice + '\'' +
                ", voiceDura=" + voiceDura +
                ", followNum=" + followNum +
                ", fansNum=" + fansNum +
                ", fortune=" + fortune +
                ", defUser=" + defUser +
                ", region='" + region + '\'' +
                ", userDesc='" + userDesc + '\'' +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", phone='" + phone + '\'' +
                ", carUrl='" + carUrl + '\'' +
                ", carName='" + carName + '\'' +
                ", floatingUrl='" + floatingUrl + '\'' +
                ", floatingVgg='" + floatingVgg + '\'' +
                ", floatingName='" + floatingName + '\'' +
                ", headwearUrl='" + headwearUrl + '\'' +
                ", familyUid=" + familyUid +
                ", createTime=" + createTime +
                ", vipGrade=" + vipGrade +
                ", vipGradeV2=" + vipGradeV2 +
                ", country='" + country + '\'' +
                ", countryTime=" + countryTime +
                ", isShopRed=" + isShopRed +
                ", hasPrettySelnerexNo=" + hasPrettySelnerexNo +
                ", wear=" + wear +
                ", messageRestriction=" + messageRestriction +
                ", isFriends=" + isFriends +
                ", isNewUser=" + isNewUser +
                ", isBlockAdmin=" + isBlockAdmin +
                ", cpList=" + cpList +
                ", cpHeadwearUrl='" + cpHeadwearUrl + '\'' +
                ", cpAvatar='" + cpAvatar + '\'' +
                ", cpNick='" + cpNick + '\'' +
                ", cpUid=" + cpUid +
                ", nameplate=" + nameplate +
                ", familyName='" + familyName + '\'' +
                ", onLine=" + onLine +
                ", headwearName='" + headwearName + '\'' +
                ", headwearVgg='" + headwearVgg + '\'' +
                ", vgg='" + vgg + '\'' +
                ", vipVgg='" + vipVgg + '\'' +
                ", cpVgg='" + cpVgg + '\'' +
                ", behaviorCountdown=" + behaviorCountdown +
                ", userRoles=" + userRoles +
                ", totalLike=" + totalLike +
                ", todayIsLiked=" + todayIsLiked +
                ", isDeviceBlock=" + isDeviceBlock +
                ", guidanceOpen=" + guidanceOpen +
                ", followAdd=" + followAdd +
                ", fansAdd=" + fansAdd +
                ", bubbleUrl='" + bubbleUrl + '\'' +
                ", bubbleName='" + bubbleName + '\'' +
                ", waveUrl='" + waveUrl + '\'' +
                ", waveName='" + waveName + '\'' +
                ", familyId=" + familyId +
                ", countryDetailsInfo=" + countryDetailsInfo +
                ", birthday=" + birthday +
                ", obteRixReceive=" + obteRixReceive +
                ", birthdayPop=" + birthdayPop +
                ", userConfig=" + userConfig +
                ", carVoiceUrl='" + carVoiceUrl + '\'' +
                '}';
    }

    /**
     * May return null when the JSON sent null, since the field is a boxed Long.
     */
    public Long getCountryTime() {
        return countryTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public long getSelnerexNo() {
        return selnerexNo;
    }

    public void setSelnerexNo(long selnerexNo) {
        this.selnerexNo = selnerexNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    /**
     * Maps null to "" for callers. getEllipsizeNick does not use this getter.
     */
    public String getNick() {
        if (nick == null) return "";
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private long selnerexNo;

    private String nick;

    private String phone;

    public UserInfo() {
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getSignture() {
        return signture;
    }

    public String getUserVoice() {
        return userVoice;
    }

    public boolean isAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(boolean avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    /**
     * Returns the same gender value as getGender.
     */
    public int getSex() {
        return gender;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public int getVoiceDura() {
        return voiceDura;
    }

    public long getFollowNum() {
        return followNum;
    }

    public long getFansNum() {
        return fansNum;
    }

    /**
     * key 1，开启 0，关闭
     */
    public byte getRankStealth() {
        // Returns the config's X1 value, or 0 when there is no config. The existing note gives 1
        // as on and 0 as off.
        return userConfig != null ? userConfig.getX1() : 0;
    }

    /**
     * The Byte argument is unboxed by setX1, so a null argument or a null userConfig throws
     * NullPointerException.
     */
    public void setRankStealth(Byte stealth) {
        userConfig.setX1(stealth);
    }

    public boolean isRankStealth() {
        return userConfig != null && userConfig.getX1() == 1;
    }

    /**
     * Ranking stealth needs real grade 7 or higher; isRankStealth separately reports whether the
     * switch is on.
     */
    public boolean isHasIncognitoRankingPermission() {
        return getRealVipGrade() >= 7;
    }

    /**
     * key 1，开启 0，关闭
     */
    public boolean isNameOfGiftSwitch() {
        return userConfig != null && userConfig.getX3() == 1;
    }

    public byte getNameOfGiftSwitch() {
        return userConfig != null ? userConfig.getX3() : 0;
    }

    /**
     * Like the other switch setters, this dereferences userConfig without a null check.
     */
    public void setNameOfGiftSwitch(byte openId) {
        this.userConfig.setX3(openId);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public String getCarName() {
        return carName;
    }

    public String getFloatingUrl() {
        return floatingUrl;
    }

    public void setFloatingUrl(String floatingUrl) {
        this.floatingUrl = floatingUrl;
    }

    public String getFloatingVgg() {
        return floatingVgg;
    }

    public void setFloatingVgg(String floatingVgg) {
        this.floatingVgg = floatingVgg;
    }

    public String getFloatingName() {
        return floatingName;
    }

    public void setFloatingName(String floatingName) {
        this.floatingName = floatingName;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    /**
     * Creates and stores an empty list on first call when the field is null. Callers get the same
     * instance each time, so changes made to the returned list stay in this object.
     */
    public List<String> getWear() {
        if (null == wear) {
            wear = new ArrayList<>();
        }
        return wear;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getFamilyAvatar() {
        return familyAvatar;
    }

    public void setFamilyAvatar(String familyAvatar) {
        this.familyAvatar = familyAvatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isBlockAdmin() {
        return isBlockAdmin;
    }

    public void setBlockAdmin(boolean blockAdmin) {
        isBlockAdmin = blockAdmin;
    }

    public void setMessageRestriction(int messageRestriction) {
        this.messageRestriction = messageRestriction;
    }

    public int getMessageRestriction() {
        return messageRestriction;
    }

    /**
     * Only the value 1 enables the restriction. 0, 2 or any other value reads as off.
     */
    public boolean isMessageRestrictionEnabled() {
        return 1 == messageRestriction;
    }

    public boolean isFriends() {
        return isFriends;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getCpAvatar() {
        return cpAvatar;
    }

    public String getCpHeadwearUrl() {
        return cpHeadwearUrl;
    }

    public boolean isHasPrettySelnerexNo() {
        return hasPrettySelnerexNo;
    }

    public int getNameplate() {
        return nameplate;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyLevel() {
        return familyLevel;
    }

    public void setFamilyLevel(String familyLevel) {
        this.familyLevel = familyLevel;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public void setCpCar2Nick(String cpCar2Nick) {
        this.cpCar2Nick = cpCar2Nick;
    }

    public String getCpCar2Nick() {
        return cpCar2Nick;
    }

    public void setCpCar2Avatar(String cpCar2Avatar) {
        this.cpCar2Avatar = cpCar2Avatar;
    }

    public String getCpCar2Avatar() {
        return cpCar2Avatar;
    }

    public void setCpLevel(int cpLevel) {
        this.cpLevel = cpLevel;
    }

    public int getCpLevel() {
        return cpLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    @Deprecated
    public int getVipGradeV2() {
        return vipGradeV2;
    }

    public void setVipGradeV2(int vipGradeV2) {
        this.vipGradeV2 = vipGradeV2;
    }

    public void setBehaviorCountdown(long behaviorCountdown) {
        this.behaviorCountdown = behaviorCountdown;
    }

    public long getBehaviorCountdown() {
        return behaviorCountdown;
    }


    /**
     * Formatting and units come from DateTimeUtils.formatHours, applied to the raw countdown.
     */
    public String getBehaviorCountdownInHour() {
        return DateTimeUtils.formatHours(behaviorCountdown);
    }

    public List<Integer> getUserRoles() {
        return userRoles;
    }

    /**
     * A null or empty role list counts as a normal user, which is the opposite of every other role
     * check. Otherwise it is true only if some non-null entry equals IDENTITY_USER. Roles [null,
     * 4] give false here but true for isAnchor.
     */
    public boolean isNormalUser() {
        if (ListUtils.isListEmpty(userRoles)) {
            return true;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            // The Integer is unboxed and the byte widened, so this compares values, not object
            // identity. Null entries are skipped just above, which prevents a NullPointerException
            // on unboxing.
            if (userRole == IDENTITY_USER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans for IDENTITY_ANCHOR and stops at the first match. A null or empty list gives false.
     */
    public boolean isAnchor() {
        if (ListUtils.isListEmpty(userRoles)) {
            return false;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            if (userRole == IDENTITY_ANCHOR) {
                return true;
            }
        }
        return false;
    }

    public boolean isOfficial() {
        if (ListUtils.isListEmpty(userRoles)) {
            return false;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            if (userRole == IDENTITY_OFFICIAL) {
                return true;
            }
        }
        return false;
    }

    public boolean isUserCoinProxy() {
        if (ListUtils.isListEmpty(userRoles)) {
            return false;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            if (userRole == IDENTITY_COIN_PROXY) {
                return true;
            }
        }
        return false;
    }

    public boolean isGuildPresident() {
        if (ListUtils.isListEmpty(userRoles)) {
            return false;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            if (userRole == IDENTITY_PRESIDENT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches IDENTITY_SUPER_ADMIN, following the same scan pattern as the other role checks.
     */
    public boolean isOuterTube() {
        if (ListUtils.isListEmpty(userRoles)) {
            return false;
        }
        for (Integer userRole : userRoles) {
            if (null == userRole) {
                continue;
            }
            if (userRole == IDENTITY_SUPER_ADMIN) {
                return true;
            }
        }
        return false;
    }

    public void setFansAdd(int add) {
        this.fansAdd = add;
    }

    public int getFansAdd() {
        return fansAdd;
    }

    /**
     * Strictly positive only, so 0 or a negative count gives false.
     */
    public boolean hasFansAdd() {
        return fansAdd > 0;
    }

    public void setFollowAdd(int add) {
        this.followAdd = add;
    }

    public int getFollowAdd() {
        return followAdd;
    }

    public boolean hasFollowAdd() {
        return followAdd > 0;
    }

    public boolean isVideoMicMute() {
        return videoMicMute == 1;
    }

    public void setVideoMicMute(int videoMicMute) {
        this.videoMicMute = videoMicMute;
    }

    /**
     * Each switch reader below is true only when its config value is exactly 1 and the config
     * exists. Any other value, or a null config, reads as off.
     */
    public boolean isSystemNotification() {
        return userConfig != null && userConfig.getX13() == 1;
    }

    public boolean isSystemAssistantPush() {
        return userConfig != null && userConfig.getX12() == 1;
    }

    public boolean isImPush() {
        return userConfig != null && userConfig.getX11() == 1;
    }

    public boolean isHiPush() {
        return userConfig != null && userConfig.getX10() == 1;
    }

    public boolean isShowCpAvatar() {
        return userConfig != null && userConfig.getX14() == 1;
    }

    public boolean isShowGravityBadges() {
        return userConfig != null && userConfig.getX15() == 1;
    }

    public boolean isEnableCarEffect() {
        return userConfig != null && userConfig.getX4() == 1;
    }

    /**
     * Returns the raw X4 value, or 0 without a config. The paired setter needs a non-null
     * userConfig.
     */
    public byte getCarEffectStatus() {
        return userConfig != null ? userConfig.getX4() : 0;
    }

    public void setCarEffectStatus(byte status) {
        this.userConfig.setX4(status);
    }

    public boolean isEnableGiftEffect() {
        return userConfig != null && userConfig.getX6() == 1;
    }

    public byte getGiftEffectStatus() {
        return userConfig != null ? userConfig.getX6() : 0;
    }

    public void setGiftEffectStatus(byte status) {
        this.userConfig.setX6(status);
    }

    public boolean isEnableLuckyGiftNotice() {
        return userConfig != null && userConfig.getX5() == 1;
    }

    public byte getLuckyGiftNoticeStatus() {
        return userConfig != null ? userConfig.getX5() : 0;
    }

    public void setLuckyGiftNoticeStatus(byte status) {
        this.userConfig.setX5(status);
    }

    public boolean isEnableRoomFullBannerStatus() {
        return userConfig != null && userConfig.getX7() == 1;
    }

    public byte getRoomFullBannerStatus() {
        return userConfig != null ? userConfig.getX7() : 0;
    }

    public void setRoomFullBannerStatus(byte status) {
        this.userConfig.setX7(status);
    }

    public boolean isEnableLuckyGiftEffect() {
        return userConfig != null && userConfig.getX8() == 1;
    }

    public byte getLuckyGiftEffect() {
        return userConfig != null ? userConfig.getX8() : 0;
    }

    public void setLuckyGiftEffect(byte effect) {
        this.userConfig.setX8(effect);
    }

    public String getBubbleUrl() {
        return bubbleUrl;
    }

    public void setBubbleUrl(String bubbleUrl) {
        this.bubbleUrl = bubbleUrl;
    }

    public String getBubbleName() {
        return bubbleName;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName = bubbleName;
    }

    public String getBarrageUrl() {
        return barrageUrl;
    }

    public void setBarrageUrl(String barrageUrl) {
        this.barrageUrl = barrageUrl;
    }

    public String getBarrageName() {
        return barrageName;
    }

    public void setBarrageName(String barrageName) {
        this.barrageName = barrageName;
    }

    public String getWaveUrl() {
        return waveUrl;
    }

    public void setWaveUrl(String waveUrl) {
        this.waveUrl = waveUrl;
    }

    public String getWaveName() {
        return waveName;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public CountryDetailsInfo getCountryDetailsInfo() {
        return countryDetailsInfo;
    }

    public void setCountryDetailsInfo(CountryDetailsInfo countryDetailsInfo) {
        this.countryDetailsInfo = countryDetailsInfo;
    }

    /**
     * 是否为中东
     */
    public boolean isMiddleEast() {
        // True only when country details exist and their getRegion() returns 2. Missing details
        // give false.
        if (countryDetailsInfo == null) {
            return false;
        }
        return countryDetailsInfo.getRegion() == 2;
    }

    /**
     * Encodes the birthday flag as 1 or 0; isBirthday returns the same flag as a boolean.
     */
    public int getBirthday() {
        if (birthday) {
            return 1;
        }
        return 0;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean getCarIsCustomize() {
        return carIsCustomize;
    }

    /**
     * Auto-unboxes into a primitive field, so passing null throws NullPointerException.
     */
    public void setCarIsCustomize(Boolean carIsCustomize) {
        this.carIsCustomize = carIsCustomize;
    }

    public Boolean getHeadIsCustomize() {
        return headIsCustomize;
    }

    public void setHeadIsCustomize(Boolean headIsCustomize) {
        this.headIsCustomize = headIsCustomize;
    }

    public boolean isBirthday() {
        return birthday;
    }

    public void setBirthday(boolean birthday) {
        this.birthday = birthday;
    }

    public boolean isObteRixReceive() {
        return obteRixReceive;
    }

    public void setObteRixReceive(boolean obteRixReceive) {
        this.obteRixReceive = obteRixReceive;
    }

    public boolean isBirthdayPop() {
        return birthdayPop;
    }

    public void setBirthdayPop(boolean birthdayPop) {
        this.birthdayPop = birthdayPop;
    }

    /**
     * Returns the live list, or null if setRoles or the JSON set it to null.
     */
    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public Object getCarVoiceUrl() {
        return carVoiceUrl;
    }

    public void setCarVoiceUrl(String carVoiceUrl) {
        this.carVoiceUrl = carVoiceUrl;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getGameLevelIcon() {
        return gameLevelIcon;
    }

    public void setGameLevelIcon(String gameLevelIcon) {
        this.gameLevelIcon = gameLevelIcon;
    }

    /**
     * No initializer and no setter here, so it stays null unless deserialization fills it, and
     * getWearMedals can return null.
     */
    private List<WearMedalInfo> wearMedals;

    public List<WearMedalInfo> getWearMedals() {
        return wearMedals;
    }
}
