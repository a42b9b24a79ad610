/*
 * Holds one chat room's settings and counters as a plain mutable bean, with public and private
 * fields filled by Gson (the @SerializedName keys) or by setters. Small derived queries read those
 * fields: mode and type checks, the cover image choice, the mic seat count and the room id
 * fallback. The object crosses Android component boundaries as a Parcelable. writeToParcel,
 * readFromParcel and the Parcel constructor share one fixed field order. Fields left out of that
 * order come back with their declared defaults after a round trip.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelridor.xchat_core.manager.IRoomInfo;

import java.util.ArrayList;
import java.util.List;

import rankinglayout.AppConfig;

/**
 * Besides the bean accessors, roomId(), intRoomId(), isAlarmEnable(), setAlarmEnable() and
 * timeInterval() implement IRoomInfo, so callers holding only that interface see those five views
 * of the same fields.
 */
public class RoomInfo implements Parcelable, IRoomInfo {

    // 房间类型
    public static final int ROOMTYPE_AUCTION = 1;//语音竞拍
    /**
     * These type values are compared with the type field: isAudioLiveRoom and isVoiceRoom both
     * test for 3 and isVideoRoom tests for 6, while 1 and 2 have no query method in this class.
     */
    public static final int ROOMTYPE_LIGHT_CHAT = 2;//轻聊
    public static final int ROOMTYPE_HOME_PARTY = 3;//语音派对
    public static final int ROOMTYPE_VIDEO_PARTY = 6;//视频直播

    // LUDO 游戏进行中
    public static final int GAMETYPE_LUDO_GAME_PLAYING = 1;

    /**
     * Read only through intRoomId(), which falls back to roomId when this is 0; it is not written
     * to a Parcel, so after a round trip it is always 0 and the fallback applies.
     */
    public int intRoomId;

    /**
     * Parceled as the very first int, but this class has no accessor for it.
     */
    public int id;

    public long uid;

    public long roomId;

    public String roomPwd;

    public String roomSelnerexNo;

    /**
     * Still has a getter and setter and is still parceled and printed, so removing it means
     * changing the Parcel order in all three places.
     */
    @Deprecated
    public String roomTag;

    public int tagId;

    /**
     * Private, but readable through both getTagPict and getTagV2Pict, which return the same value.
     */
    private String tagPict;

    /**
     * volatile makes each single read or write of the count visible across threads; a
     * read-then-set sequence through getOnlineNum and setOnlineNum is still not atomic.
     */
    public volatile int onlineNum;

    public int officeUser;

    /**
     * Boxed, so it can be null when the source omits it; setRoomLevelV2 takes an int and can never
     * set null. It is not parceled and is null again after a round trip.
     */
    public Integer roomLevelV2;

    public String title;

    /**
     * Compared against the ROOMTYPE_ constants by isAudioLiveRoom, isVoiceRoom and isVideoRoom.
     */
    public int type;

    public String roomNotice;

    public String roomDesc;

    public String backPic;

    public int factor;

    /**
     * Both Parcel readers replace this with a new ArrayList before filling it.
     */
    public List<Integer> hideFace;

    /**
     * Parceled as a double but never read by any method in this class.
     */
    public double hotScore = 0D;

    private boolean valid;

    private int operatorStatus;

    public String meetingName;

    public int isPermitRoom;

    public boolean sign;

    public String key;

    public boolean alarmEnable;

    /**
     * Exposed twice, by getTimeInterval and by the IRoomInfo method timeInterval().
     */
    public long timeInterval;

    public boolean needPws;

    public String background;

    private long totalWealth;
    private long gameInWealth;

    /**
     * Has a getter and setter but is not parceled, so it resets to 0 after a Parcel round trip.
     */
    private int isCanConnectMic;//是否可以申请连麦

    private boolean screen;

    public String memberCharge;

    /**
     * Defaults to true, so a new object says locked until a source or the Parcel byte sets false.
     */
    public boolean buyLock = true;
    private boolean showEgg = false;
    //火箭的进度
    public double rocketWater;
    //填充星星后距离下次星星填充倒计时的秒数
    public int rocketTime = -1;
    //火箭等级
    @SerializedName("rocketGradeV2")
    public String rocketGrade = "1";
    //炸弹的等级
    public String blastGrade = "-1";
    //房间最大麦位的数量
    @SerializedName("micNum")
    private int micNum;
    //秀场房间的模式
    private int roomMode = 1;
    // 房间样式：玩法
    private int roomModeStyle = 1;
    //昵称牌
    public Integer nameplate;
    //家族
    public String familyName;
    /**
     * Like familyName, this is parceled right after nameplate and before iconList.
     */
    public long familyUid;
    public String iconList;
    public int isFollow;
    //是否开启魅力值入口
    public int charmSwitch;
    /**
     * Read through getCharmOpen, which returns a boolean, not the stored int.
     */
    public int charmOpen;
    //公告弹框
    public SwitchMap switchMap;
    //进入房间提示
    public String entryNotice;
    //房间图片头像，封面
    public String avatar;
    //房间图片头像gif
    public String avatarGif;
    /**
     * Only the value 1 lets useAvatarGif pick avatarGif; 0 or any other value falls back to
     * avatar.
     */
    public int avatarGifOpen;
    public int audioChannel;
    // 游戏玩法类型 1-LUDO
    public int gameType;
    // 指定游戏接口轮询间隔
    public long behaviorCountdown;
    // 1小时内麦上用户贡献排行数据
    private int hourRank;
    /**
     * Together with hourRank, these hourly fields have accessors but are not parceled and are 0
     * after a round trip.
     */
    private double hourDistance;
    private double hourWater;
    // 是否开启语音视频背景
    private boolean backgroundIsVideo = false;
    /**
     * Neither this nor backgroundIsVideo is parceled, so a video background setting is lost when
     * the object is recreated from a Parcel.
     */
    private String backgroundVideoUrl = null;
    // 视频直播上麦模式
    private int videoSeatMode = VIDEO_SEAT_MODE_1;
    private int vipSeatPosition = 0;
    private int vipSeatOpen = 0;
    /**
     * Created eagerly because isVipSeatInProtect dereferences it without a null check;
     * setVipSeatData must therefore not be given null. None of the three vip seat fields is
     * parceled.
     */
    private VipSeatData vipSeatState = new VipSeatData();

    /**
     * No method in this class compares roomLevelV2 with these levels.
     */
    public static final int ROOM_LEVEL_INVALID = 0;//无效值
    public static final int ROOM_LEVEL_FOUR = 4;
    public static final int ROOM_LEVEL_FIVE = 5;
    public static final int ROOM_LEVEL_SIX = 6;

    /**
     * Only mode 1 has a query method here (isVideoSeatMode1); the others are compared by callers
     * through getVideoSeatMode.
     */
    public static final int VIDEO_SEAT_MODE_1 = 1;
    public static final int VIDEO_SEAT_MODE_4 = 4;
    public static final int VIDEO_SEAT_MODE_6 = 6;
    public static final int VIDEO_SEAT_MODE_9 = 9;

    /*******************系统房间模式 start**********************/
    public static final int MODE_ID_CLASSIC = 1;    // 经典模式
    /**
     * These ids are matched against roomMode by the is...Mode methods and isSupportThemeMode.
     */
    public static final int MODE_ID_BIRTHDAY = 2;   // 生日模式
    public static final int MODE_ID_PARTY = 3;      // 派对模式:
    public static final int MODE_ID_CP = 4;         // cp模式
    public static final int MODE_ID_SINGING = 5;    // 演唱模式:
    public static final int MODE_ID_CROWN = 6;      // 夺冠模式
    public static final int MODE_ID_TRUTH_OR_DARE = 7; //真心话大冒险模式
    public static final int MODE_ID_PALACE = 8;        //宫廷模式
    /*******************系统房间模式 end**********************/

    /*******************房间样式：玩法 start**********************/
    public static final int ROOM_MODE_STYLE_CLASSIC = 1; // 积分房
    public static final int ROOM_MODE_STYLE_MYSTERY = 2; // 鬼屋
    // 真心话大冒险
    public static final int ROOM_MODE_STYLE_TRUTH_OR_DARE_16_SEAT = 1; // 真心话大冒险(16人)
    /**
     * Style values overlap across play types: 1 is both ROOM_MODE_STYLE_CLASSIC and the 16 seat
     * variant, 2 is MYSTERY and the 12 seat variant, 3 is the 8 seat variant and LUXURY_CAR. A
     * style number alone therefore cannot tell which of these applies.
     */
    public static final int ROOM_MODE_STYLE_TRUTH_OR_DARE_12_SEAT = 2; // 真心话大冒险(12人)
    public static final int ROOM_MODE_STYLE_TRUTH_OR_DARE_8_SEAT = 3; // 真心话大冒险(8人)
    // 石油大亨
    public static final int ROOM_MODE_STYLE_OIL_TYCOON = 4;
    // 豪车房
    public static final int ROOM_MODE_STYLE_LUXURY_CAR = 3;

    /*******************房间样式：玩法 end**********************/

    public String getIconList() {
        return iconList;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public boolean isFollowed() {
        // Only exactly 1 counts as followed; 0 and any unexpected value return false.
        return isFollow == 1;// 1 => 已关注 , 0 => 未关注
    }

    /**
     * Returns the raw int; the field is not parceled and reads 0 after a round trip.
     */
    public int getIsCanConnectMic() {
        return isCanConnectMic;
    }

    public Integer getRoomLevelV2() {
        return roomLevelV2;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsCanConnectMic(int isCanConnectMic) {
        this.isCanConnectMic = isCanConnectMic;
    }

    public void setIconList(String iconList) {
        this.iconList = iconList;
    }

    public int getHourRank() {
        return hourRank;
    }

    public double getHourDistance() {
        return hourDistance;
    }

    public double getHourWater() {
        return hourWater;
    }

    public void setHourRank(int hourRank) {
        this.hourRank = hourRank;
    }

    public void setHourDistance(double hourDistance) {
        this.hourDistance = hourDistance;
    }

    public void setHourWater(double hourWater) {
        this.hourWater = hourWater;
    }

    /**
     * 判断是否是派对房
     *
     * @return true：是；false：不是
     */
    public boolean isPartyMode() {
        return roomMode == MODE_ID_PARTY;
    }

    /**
     * 判断是否是夺冠房
     *
     * @return true：是；false：不是
     */
    public boolean isCrownMode() {
        return roomMode == MODE_ID_CROWN;
    }

    /**
     * 判断是否是cp模式房
     *
     * @return true：是；false：不是
     */

    public boolean isCpMode() {
        return roomMode == MODE_ID_CP;
    }

    /**
     * 判断是否是生日模式房
     *
     * @return true：是；false：不是
     */
    public boolean isBirthdayMode() {
        return roomMode == MODE_ID_BIRTHDAY;
    }

    /**
     * 判断是否是演唱模式房
     *
     * @return true：是；false：不是
     */
    public boolean isSingingMode() {
        return roomMode == MODE_ID_SINGING;
    }

    /**
     * 判断是否是经典模式房
     *
     * @return true：是；false：不是
     */
    public boolean isClassicMode() {
        // roomMode starts at 1, so a new RoomInfo answers true here until setRoomMode, Gson or a
        // Parcel read sets another mode.
        return roomMode == MODE_ID_CLASSIC;
    }

    /**
     * 判断是否是真心话大冒险模式房
     *
     * @return true：是；false：不是
     */
    public boolean isTruthOrDareMode() {
        return roomMode == MODE_ID_TRUTH_OR_DARE;
    }

    /**
     * 判断是否是宫廷模式
     *
     * @return true：是；false：不是
     */
    public boolean isPalaceMode() {
        return roomMode == MODE_ID_PALACE;
    }

    /**
     * 判断是否有皮肤（主题）
     *
     * @return true：是；false：不是
     */
    public boolean isSupportThemeMode() {
        // True for party 3, birthday 2, singing 5, crown 6 and truth-or-dare 7. Classic 1, cp 4,
        // palace 8 and any unknown number return false; for example roomMode 8 gives false.
        return roomMode == MODE_ID_PARTY || roomMode == MODE_ID_BIRTHDAY || roomMode == MODE_ID_SINGING
                || roomMode == MODE_ID_CROWN || roomMode == MODE_ID_TRUTH_OR_DARE;
    }

    public int getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    // 房间模式 1--积分房   2--鬼屋
    public int getRoomModeStyle() {
        // Not parceled, so it comes back as 1 after a Parcel round trip regardless of what was
        // set.
        return roomModeStyle;
    }

    public void setRoomModeStyle(int roomModeStyle) {
        this.roomModeStyle = roomModeStyle;
    }

    public boolean isAudioLiveRoom() {
        // Same test as isVoiceRoom; both compare type with 3.
        return getType() == ROOMTYPE_HOME_PARTY;
    }

    /**
     * Autoboxes the int into the Integer field, so after this call getRoomLevelV2 never returns
     * null.
     */
    public void setRoomLevelV2(int roomLevel) {
        this.roomLevelV2 = roomLevel;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

    public void setNameplate(Integer nameplate) {
        this.nameplate = nameplate;
    }

    public Integer getNameplate() {
        return nameplate;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public String getRoomCoverAvatar() {
        // Picks the gif only when useAvatarGif passes. With avatarGifOpen 1 and avatarGif "" it
        // returns avatar; with avatarGifOpen 0 it returns avatar even if a gif URL is set.
        if (useAvatarGif()) {
            return avatarGif;
        }
        return avatar;
    }

    public boolean useAvatarGif() {
        // All three conditions must hold: the open flag must be exactly 1 and the gif string must
        // be non-null and non-empty; the null check comes before isEmpty so a null gif cannot
        // throw.
        return avatarGifOpen == 1 && avatarGif != null && !avatarGif.isEmpty();
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameType() {
        return gameType;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    public SwitchMap getSwitchMap() {
        return switchMap;
    }

    public void setSwitchMap(SwitchMap switchMap) {
        this.switchMap = switchMap;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public int getAvatarGifOpen() {
        return avatarGifOpen;
    }

    public void setAvatarGifOpen(int avatarGifOpen) {
        this.avatarGifOpen = avatarGifOpen;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmSwitch(int charmSwitch) {
        this.charmSwitch = charmSwitch;
    }

    public boolean isCharmSwitch() {
        // Only 1 counts as on; 0 and any other value read as off.
        return charmSwitch == 1; // 1 => 开  0 => 关闭
    }

    public void setCharmOpen(int charmOpen) {
        this.charmOpen = charmOpen;
    }

    /**
     * Despite the get prefix this returns a boolean, true only when charmOpen is 1; the raw int
     * has no getter.
     */
    public boolean getCharmOpen() {
        return charmOpen == 1; // 1 => 开  0 => 关闭
    }

    public int getCharmSwitch() {
        return charmSwitch;
    }


    public String getEntryNotice() {
        return entryNotice;
    }

    public void setEntryNotice(String entryNotice) {
        this.entryNotice = entryNotice;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public long getGameInWealth() {
        return gameInWealth;
    }

    public void setGameInWealth(long gameInWealth) {
        this.gameInWealth = gameInWealth;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    /**
     * Returns the same tagPict field as getTagPict.
     */
    public String getTagV2Pict() {
        return tagPict;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagPict() {
        return tagPict;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getOfficeUser() {
        return officeUser;
    }

    public void setOfficeUser(int officeUser) {
        this.officeUser = officeUser;
    }

    public String getRoomSelnerexNo() {
        return roomSelnerexNo;
    }

    public void setRoomSelnerexNo(String roomSelnerexNo) {
        this.roomSelnerexNo = roomSelnerexNo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }

    public List<Integer> getHideFace() {
        return hideFace;
    }

    public void setHideFace(List<Integer> hideFace) {
        this.hideFace = hideFace;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getIsPermitRoom() {
        return isPermitRoom;
    }

    public void setIsPermitRoom(int isPermitRoom) {
        this.isPermitRoom = isPermitRoom;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public boolean isNeedPws() {
        return needPws;
    }

    public void setNeedPws(boolean needPws) {
        this.needPws = needPws;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getTotalWealth() {
        return totalWealth;
    }

    public void setTotalWealth(long totalWealth) {
        this.totalWealth = totalWealth;
    }

    public boolean isScreen() {
        return screen;
    }

    public void setScreen(boolean screen) {
        this.screen = screen;
    }

    public String getMemberCharge() {
        return memberCharge;
    }

    public void setMemberCharge(String memberCharge) {
        this.memberCharge = memberCharge;
    }

    public boolean isBuyLock() {
        return buyLock;
    }

    public void setBuyLock(boolean buyLock) {
        this.buyLock = buyLock;
    }

    public boolean isShowEgg() {
        return showEgg;
    }

    public void setShowEgg(boolean showEgg) {
        this.showEgg = showEgg;
    }

    public double getRocketWater() {
        return rocketWater;
    }

    public void setRocketWater(double rocketWater) {
        this.rocketWater = rocketWater;
    }

    public int getRocketTime() {
        return rocketTime;
    }

    public void setRocketTime(int rocketTime) {
        this.rocketTime = rocketTime;
    }

    public String getRocketGrade() {
        return rocketGrade;
    }

    public void setRocketGrade(String rocketGrade) {
        this.rocketGrade = rocketGrade;
    }

    public String getBlastGrade() {
        return blastGrade;
    }

    public void setBlastGrade(String blastGrade) {
        this.blastGrade = blastGrade;
    }

    public boolean isRocketWaterLimited() {
        //达到这个星星数就不再继续增加赠送礼物的星星数
        return rocketWater >= 10000;
    }

    /**
     * 是否是视频直播房
     ***/
    public boolean isVideoRoom() {
        // Only type 6 counts as a video room; type 3 is covered by isVoiceRoom instead.
        return type == ROOMTYPE_VIDEO_PARTY;
    }

    public boolean isVoiceRoom() {
        // Same check as isAudioLiveRoom.
        return type == ROOMTYPE_HOME_PARTY;

    }

    /**
     * 视频直播模式
     **/
    public int getVideoSeatMode() {
        return videoSeatMode;
    }

    public void setVideoSeatMode(int videoSeatMode) {
        this.videoSeatMode = videoSeatMode;
    }

    public boolean isVideoSeatMode1() {
        return videoSeatMode == VIDEO_SEAT_MODE_1;
    }

    /**
     * 视频直播背景
     **/
    public boolean isBackgroundIsVideo() {
        return backgroundIsVideo;
    }

    public void setBackgroundIsVideo(boolean backgroundIsVideo) {
        this.backgroundIsVideo = backgroundIsVideo;
    }

    public String getBackgroundVideoUrl() {
        return backgroundVideoUrl;
    }

    public void setBackgroundVideoUrl(String backgroundVideoUrl) {
        this.backgroundVideoUrl = backgroundVideoUrl;
    }

    public boolean isLudoGamePlaying() {
        // gameType 1 is the only value treated as a running LUDO game; 0, the default, means no
        // game.
        return gameType == GAMETYPE_LUDO_GAME_PLAYING;
    }

    /**
     * 指定游戏接口长轮询
     */
    public long getBehaviorCountdown() {
        return behaviorCountdown;
    }

    public void setBehaviorCountdown(long behaviorCountdown) {
        this.behaviorCountdown = behaviorCountdown;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getMicNum() {
        // The stored count is used only when AppConfig.micNumEnabled is true and micNum is
        // non-zero; otherwise AppConfig.defaultMicNum is returned. For example, micNum 8 with the
        // switch on gives 8, while micNum 0, or any micNum with the switch off, gives the default.
        // A negative stored value is not filtered out.
        return ((AppConfig.micNumEnabled) && (micNum != 0)) ? micNum : AppConfig.defaultMicNum;
    }

    // 是否开启贵宾席
    public boolean isVipSeatOpen() {
        // Only 1 means open; the field is not parceled and is 0 after a round trip.
        return vipSeatOpen == 1;
    }

    public void setVipSeatOpen(int vipSeatOpen) {
        this.vipSeatOpen = vipSeatOpen;
    }

    // 上麦vip座
    public int getVipSeatPosition() {
        return vipSeatPosition;
    }

    public void setVipSeatPosition(int vipSeatPosition) {
        this.vipSeatPosition = vipSeatPosition;
    }

    // 贵宾席的状态
    public void setVipSeatData(VipSeatData vipSeatState) {
        this.vipSeatState = vipSeatState;
    }

    public VipSeatData getVipSeatData() {
        return vipSeatState;
    }

    public boolean isVipSeatInProtect() {
        // Delegates to vipSeatState, which must be non-null here; the field initializer guarantees
        // that unless setVipSeatData was given null.
        return vipSeatState.isInProtet();
    }

    @Override
    public long roomId() {
        // Same value as getRoomId, exposed under the IRoomInfo name.
        return roomId;
    }

    @Override
    public long intRoomId() {
        // The int is widened to long. With intRoomId 42 it returns 42; with intRoomId 0 and roomId
        // 123456 it returns 123456. Because intRoomId is not parceled, a parcel-built object
        // always takes the roomId branch.
        return intRoomId == 0 ? roomId : intRoomId;
    }

    @Override
    public boolean isAlarmEnable() {
        return alarmEnable;
    }

    @Override
    public void setAlarmEnable(boolean alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    @Override
    public long timeInterval() {
        return timeInterval;
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcel framework the written data holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields: entryNotice and everything after it in the Parcel order,
        // plus every field that is never parceled, are left out. roomPwd and key appear as stored.
        return "RoomInfo{" +
                "uid=" + uid +
                ", roomPwd='" + roomPwd + '\'' +
                ", roomTag='" + roomTag + '\'' +
                ", 0.=" + tagId +
                ", tagPict='" + tagPict + '\'' +
                ", onlineNum=" + onlineNum +
                ", officeUser=" + officeUser +
                ", roomId=" + roomId +
                ", title='" + title + '\'' +
                ", roomSelnerexNo='" + roomSelnerexNo + '\'' +
                ", type=" + type +
                ", roomNotice='" + roomNotice + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", backPic='" + backPic + '\'' +
                ", factor=" + factor +
                ", hideFace=" + hideFace +
                ", valid=" + valid +
                ", operatorStatus=" + operatorStatus +
                ", meetingName='" + meetingName + '\'' +
                ", isPermitRoom=" + isPermitRoom +
                ", sign=" + sign +
                ", key='" + key + '\'' +
                ", alarmEnable=" + alarmEnable +
                ", timeInterval=" + timeInterval +
                ", needPws=" + needPws +
                ", background='" + background + '\'' +
                ", totalWealth=" + totalWealth +
                ", gameInWealth=" + gameInWealth +
                ", screen=" + screen +
                ", memberCharge='" + memberCharge + '\'' +
                ", buyLock=" + buyLock +
                ", showEgg=" + showEgg +
                ", rocketWater=" + rocketWater +
                ", rocketTime=" + rocketTime +
                ", rocketGrade='" + rocketGrade + '\'' +
                ", blastGrade='" + blastGrade + '\'' +
                ", nameplate=" + nameplate +
                ", familyName='" + familyName + '\'' +
                ", familyUid=" + familyUid +
                ", iconList='" + iconList + '\'' +
                ", isFollow=" + isFollow +
                ", charmSwitch=" + charmSwitch +
                ", charmOpen=" + charmOpen +
                ", switchMap=" + switchMap +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Each write must be matched by a read of the same
        // type at the same position in readFromParcel and in the Parcel constructor, and adding,
        // removing or reordering one call shifts every later value. intRoomId, roomLevelV2,
        // isCanConnectMic, roomModeStyle, the hour fields, both video background fields,
        // videoSeatMode and the three vip seat fields are not written.
        dest.writeInt(this.id);
        dest.writeLong(this.uid);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomPwd);
        dest.writeString(this.roomSelnerexNo);
        dest.writeString(this.roomTag);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagPict);
        dest.writeInt(this.onlineNum);
        dest.writeInt(this.officeUser);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.roomNotice);
        dest.writeString(this.roomDesc);
        dest.writeString(this.backPic);
        dest.writeInt(this.factor);
        dest.writeList(this.hideFace);
        dest.writeDouble(this.hotScore);
        // Booleans travel as one byte, 1 or 0; both readers turn any non-zero byte back into true.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.operatorStatus);
        dest.writeString(this.meetingName);
        dest.writeInt(this.isPermitRoom);
        dest.writeByte(this.sign ? (byte) 1 : (byte) 0);
        dest.writeString(this.key);
        dest.writeByte(this.alarmEnable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.timeInterval);
        dest.writeByte(this.needPws ? (byte) 1 : (byte) 0);
        dest.writeString(this.background);
        dest.writeLong(this.totalWealth);
        dest.writeLong(this.gameInWealth);
        dest.writeByte(this.screen ? (byte) 1 : (byte) 0);
        dest.writeString(this.memberCharge);
        dest.writeByte(this.buyLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showEgg ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.rocketWater);
        dest.writeInt(this.rocketTime);
        dest.writeString(this.rocketGrade);
        dest.writeString(this.blastGrade);
        // writeValue is used because nameplate is a boxed Integer that may be null; readValue on
        // the other side restores either the number or null.
        dest.writeValue(this.nameplate);
        dest.writeString(this.familyName);
        dest.writeLong(this.familyUid);
        dest.writeString(this.iconList);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.charmSwitch);
        dest.writeInt(this.charmOpen);
        // SwitchMap is written as a nested Parcelable with the same flags and read back with
        // SwitchMap's class loader in both readers.
        dest.writeParcelable(this.switchMap, flags);
        dest.writeString(this.entryNotice);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarGif);
        dest.writeInt(this.avatarGifOpen);
        dest.writeInt(this.audioChannel);
        dest.writeInt(this.gameType);
        dest.writeLong(this.behaviorCountdown);
        // The raw field is written, not getMicNum's result, so the receiver stores the original
        // number and the AppConfig fallback is applied again on its side.
        dest.writeInt(this.micNum);
        dest.writeInt(this.roomMode);
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor, so any change to the
     * field order must be made in all three places. CREATOR does not call this; it uses the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.uid = source.readLong();
        this.roomId = source.readLong();
        this.roomPwd = source.readString();
        this.roomSelnerexNo = source.readString();
        this.roomTag = source.readString();
        this.tagId = source.readInt();
        this.tagPict = source.readString();
        this.onlineNum = source.readInt();
        this.officeUser = source.readInt();
        this.title = source.readString();
        this.type = source.readInt();
        this.roomNotice = source.readString();
        this.roomDesc = source.readString();
        this.backPic = source.readString();
        this.factor = source.readInt();
        // A new list is created first so that entries from an earlier read are not kept, since
        // readList appends to the list it is given.
        this.hideFace = new ArrayList<Integer>();
        source.readList(this.hideFace, Integer.class.getClassLoader());
        this.hotScore = source.readDouble();
        this.valid = source.readByte() != 0;
        this.operatorStatus = source.readInt();
        this.meetingName = source.readString();
        this.isPermitRoom = source.readInt();
        this.sign = source.readByte() != 0;
        this.key = source.readString();
        this.alarmEnable = source.readByte() != 0;
        this.timeInterval = source.readLong();
        this.needPws = source.readByte() != 0;
        this.background = source.readString();
        this.totalWealth = source.readLong();
        this.gameInWealth = source.readLong();
        this.screen = source.readByte() != 0;
        this.memberCharge = source.readString();
        this.buyLock = source.readByte() != 0;
        this.showEgg = source.readByte() != 0;
        this.rocketWater = source.readDouble();
        this.rocketTime = source.readInt();
        this.rocketGrade = source.readString();
        this.blastGrade = source.readString();
        // The cast is needed because readValue returns Object; a null that was written comes back
        // as null.
        this.nameplate = (Integer) source.readValue(Integer.class.getClassLoader());
        this.familyName = source.readString();
        this.familyUid = source.readLong();
        this.iconList = source.readString();
        this.isFollow = source.readInt();
        this.charmSwitch = source.readInt();
        this.charmOpen = source.readInt();
        this.switchMap = source.readParcelable(SwitchMap.class.getClassLoader());
        this.entryNotice = source.readString();
        this.avatar = source.readString();
        this.avatarGif = source.readString();
        this.avatarGifOpen = source.readInt();
        this.audioChannel = source.readInt();
        this.gameType = source.readInt();
        this.behaviorCountdown = source.readLong();
        this.micNum = source.readInt();
        this.roomMode = source.readInt();
    }

    /**
     * Needed for code that builds an empty instance before filling it. Running this constructor
     * also applies the field initializers, such as buyLock true, rocketTime -1, roomMode 1 and a
     * non-null vipSeatState.
     */
    public RoomInfo() {
    }

    /**
     * Field initializers run before these reads, so parceled fields are overwritten while
     * unparceled ones keep their defaults, such as videoSeatMode 1, roomModeStyle 1 and a new
     * VipSeatData.
     */
    protected RoomInfo(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readLong();
        this.roomId = in.readLong();
        this.roomPwd = in.readString();
        this.roomSelnerexNo = in.readString();
        this.roomTag = in.readString();
        this.tagId = in.readInt();
        this.tagPict = in.readString();
        this.onlineNum = in.readInt();
        this.officeUser = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.roomNotice = in.readString();
        this.roomDesc = in.readString();
        this.backPic = in.readString();
        this.factor = in.readInt();
        this.hideFace = new ArrayList<Integer>();
        in.readList(this.hideFace, Integer.class.getClassLoader());
        this.hotScore = in.readDouble();
        this.valid = in.readByte() != 0;
        this.operatorStatus = in.readInt();
        this.meetingName = in.readString();
        this.isPermitRoom = in.readInt();
        this.sign = in.readByte() != 0;
        this.key = in.readString();
        this.alarmEnable = in.readByte() != 0;
        this.timeInterval = in.readLong();
        this.needPws = in.readByte() != 0;
        this.background = in.readString();
        this.totalWealth = in.readLong();
        this.gameInWealth = in.readLong();
        this.screen = in.readByte() != 0;
        this.memberCharge = in.readString();
        this.buyLock = in.readByte() != 0;
        this.showEgg = in.readByte() != 0;
        this.rocketWater = in.readDouble();
        this.rocketTime = in.readInt();
        this.rocketGrade = in.readString();
        this.blastGrade = in.readString();
        this.nameplate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.familyName = in.readString();
        this.familyUid = in.readLong();
        this.iconList = in.readString();
        this.isFollow = in.readInt();
        this.charmSwitch = in.readInt();
        this.charmOpen = in.readInt();
        this.switchMap = in.readParcelable(SwitchMap.class.getClassLoader());
        this.entryNotice = in.readString();
        this.avatar = in.readString();
        this.avatarGif = in.readString();
        this.avatarGifOpen = in.readInt();
        this.audioChannel = in.readInt();
        this.gameType = in.readInt();
        this.behaviorCountdown = in.readLong();
        this.micNum = in.readInt();
        this.roomMode = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static CREATOR; createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Parcelable.Creator<RoomInfo> CREATOR = new Parcelable.Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
