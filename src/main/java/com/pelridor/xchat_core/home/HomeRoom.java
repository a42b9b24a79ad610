/*
 * Extends the room model with the fields a home or discovery list row needs: user profile data
 * (gender, nick, age, VIP grade), badges and level pictures, labels, mic avatars, and follow and
 * block flags. It also carries lists for banners, countries, ranks and game banners. itemType,
 * which getItemType returns to the multi-item adapter, marks a row as a normal room, a banner or a
 * header. Parceling appends a subset of these fields after the RoomInfo data, in an order the
 * Parcel constructor mirrors.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelridor.xchat_core.bean.ActivityBannerBean;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.FindGameBannerItem;
import com.pelridor.xchat_core.utils.DESUtils;

import java.util.List;

public class HomeRoom extends RoomInfo implements MultiItemEntity {

    /**
     * Values for itemType; a row's type selects its layout in the multi-item adapter through
     * getItemType.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int BANNER_TYPE = 1;
    public static final int HEADER_TYPE = 2;
    /**
     * Values for showTitleType, where 0 means no title; TITLE_TYPE_OWNER shares the value 1 with
     * BANNER_TYPE but belongs to a different field.
     */
    public static final int TITLE_TYPE_OWNER = 1;
    public static final int TITLE_TYPE_RECENT = 2;
    /**
     * Values for memberType, matching that field's comment: other, owner, manager.
     */
    public static final int MEMBER_TYPE_OTHER = 0;
    public static final int MEMBER_TYPE_OWNER = 1;
    public static final int MEMBER_TYPE_MANAGER = 2;

    private int gender;
    private String nick;
    private String selnerexNo;
    private int seqNo;
    /**
     * Public and defaulting to 0; it is one of the fields carried through a parcel.
     */
    public int showLine = 0;
    /**
     * Rows default to NORMAL_TYPE; banner or header rows must call setItemType.
     */
    private int itemType = NORMAL_TYPE;
    private int age;
    private boolean isBlock;
    private boolean isDeviceBlock;
    private List<ActivityBannerBean> bannerActList;  //推荐列表
    private List<CountryInfo> countryList;
    /**
     * These default to false and an empty string, so their getters return non-null values until a
     * setter stores null.
     */
    private Boolean headIsCustomize = false;
    private String headCustomizeContent = "";
    private int showTitleType;  //0 表示不显示 1 表示显示房主用户信息 2表示显示最近在看
    private int memberType;     //0  表示 既不是房主也不是管理员  1表示房主  2表示管理员
    private int vipGrade;      //房主的vip等级
    private List<NewestGameInfo> newestGameRecords;
    private List<RankItemInfo> rankList;  //房间收益排行
    public List<HomeFindVoV3> homeFindList;

    private List<FindGameBannerItem> gameBannerList; //游戏横幅banner

    public String badge;  //房间角标


    private String headwearUrl;

    //vgg的连接的加解密
    private String headwearVggUrl;

    private List<String> roomLabels; //房间标签

    public String roomLevelMedal;//财富勋章
    public List<String> micList;  //麦上的人头像

    private String roomLevelPic;  //房间等级图标

    private String luckyBagIcon; //房间红包图标

    private String roomLevelPicAr;

    private String roomGamePic; //房间游戏标签

    //是否有靓号
    private boolean hasPrettySelnerexNo;

    /**
     * Follow state is stored in hadFollow, declared below; isLike and setLike are its only
     * accessors here.
     */
    public boolean isLike() {
        return hadFollow;
    }

    public void setLike(boolean hadFollow) {
        this.hadFollow = hadFollow;
    }

    private boolean hadFollow;//是否关注

    /**
     * Returns the primitive flag boxed, so it is never null; setDeviceBlock unboxes its argument,
     * so passing null throws NullPointerException.
     */
    public Boolean getDeviceBlock() {
        return isDeviceBlock;
    }

    public void setDeviceBlock(Boolean deviceBlock) {
        isDeviceBlock = deviceBlock;
    }

    public String getRoomLevelPicAr() {
        return roomLevelPicAr;
    }

    public void setRoomLevelPicAr(String roomLevelPicAr) {
        this.roomLevelPicAr = roomLevelPicAr;
    }

    public boolean isHasPrettySelnerexNo() {
        return hasPrettySelnerexNo;
    }

    public void setHasPrettySelnerexNo(boolean hasPrettySelnerexNo) {
        this.hasPrettySelnerexNo = hasPrettySelnerexNo;
    }

    public String getHeadCustomizeContent() {
        return headCustomizeContent;
    }

    public Boolean getHeadIsCustomize() {
        return headIsCustomize;
    }

    public void setHeadCustomizeContent(String headCustomizeContent) {
        this.headCustomizeContent = headCustomizeContent;
    }

    public void setHeadIsCustomize(Boolean headIsCustomize) {
        this.headIsCustomize = headIsCustomize;
    }

    public String getHeadwearVggUrl() {
        // Decrypts the stored value on every call with DES and Base64 using
        // DESUtils.giftCarSecret; any exception from decryption yields an empty string instead of
        // propagating.
        try {
            return DESUtils.DESAndBase64Decrypt(headwearVggUrl,DESUtils.giftCarSecret);
        } catch (Exception e) {
        }
        return "";
    }

    public void setHeadwearVggUrl(String headwearVggUrl) {
        this.headwearVggUrl = headwearVggUrl;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public List<NewestGameInfo> getNewestGameRecords() {
        return newestGameRecords;
    }

    public void setNewestGameRecords(List<NewestGameInfo> newestGameRecords) {
        this.newestGameRecords = newestGameRecords;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public List<RankItemInfo> getRankList() {
        return rankList;
    }

    /**
     * This is the setter for rankList despite its shorter name; it assigns the list it is given.
     */
    public void setRank(List<RankItemInfo> rankList) {
        this.rankList = rankList;
    }

    public List<FindGameBannerItem> getGameBannerList() {
        return gameBannerList;
    }

    public void setGameBannerList(List<FindGameBannerItem> gameBannerList) {
        this.gameBannerList = gameBannerList;
    }

    public String getRoomGamePic() {
        return roomGamePic;
    }

    public void setRoomGamePic(String roomGamePic) {
        this.roomGamePic = roomGamePic;
    }

    public int getShowTitleType() {
        return showTitleType;
    }

    public void setShowTitleType(int showTitleType) {
        this.showTitleType = showTitleType;
    }

    public String getLuckyBagIcon() {
        return luckyBagIcon;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public List<CountryInfo> getCountryList() {
        return countryList;
    }

    public List<ActivityBannerBean> getBannerActList() {
        return bannerActList;
    }

    public void setBannerActList(List<ActivityBannerBean> bannerActList) {
        this.bannerActList = bannerActList;
    }

    public void setCountryList(List<CountryInfo> countryList) {
        this.countryList = countryList;
    }

    /**
     * Follows the same boxing rule as getDeviceBlock: never null on read, and setBlock must not
     * receive null.
     */
    public Boolean getBlock() {
        return isBlock;
    }

    public void setBlock(Boolean block) {
        isBlock = block;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * onlineNum is inherited from RoomInfo; getOnlineNum below reads the same field.
     */
    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getUserDesc() {
        return userDesc;
    }

    private String userDesc;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Only gender value 2 counts as female; 0, 1 or any other value returns false.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSelnerexNo(String selnerexNo) {
        this.selnerexNo = selnerexNo;
    }

    public String getSelnerexNo() {
        return selnerexNo;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public static void fake() {
    }


    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * This country field is written to and read from the parcel, after badge.
     */
    private String country;

    public String getHourTopRank() {
        return hourTopRank;
    }

    public void setHourTopRank(String hourTopRank) {
        this.hourTopRank = hourTopRank;
    }

    private String hourTopRank;

    public HomeRoom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own fields first, so the constructor must call super(in)
        // before reading. The eight fields after it are gender, nick, selnerexNo, seqNo, showLine,
        // vipGrade, badge and country, and every field outside that list comes back at its default
        // after unparceling.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.nick);
        dest.writeString(this.selnerexNo);
        dest.writeInt(this.seqNo);
        dest.writeInt(this.showLine);
        dest.writeInt(this.vipGrade);
        dest.writeString(this.badge);
        dest.writeString(this.country);

    }

    public HomeRoom(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel wrote; for example, the int right after the
        // RoomInfo data is gender, and the string after vipGrade is badge.
        this.gender = in.readInt();
        this.nick = in.readString();
        this.selnerexNo = in.readString();
        this.seqNo = in.readInt();
        this.showLine = in.readInt();
        this.vipGrade = in.readInt();
        this.badge = in.readString();
        this.country = in.readString();
    }

    public String getRoomLevelPic() {
        return roomLevelPic;
    }

    public void setRoomLevelPic(String roomLevelPic) {
        this.roomLevelPic = roomLevelPic;
    }

    /** True when the room has a level picture to show, for either reading direction. */
    public boolean roomLevelValid() {
        return (roomLevelPic != null && !roomLevelPic.isEmpty()) || (roomLevelPicAr != null && !roomLevelPicAr.isEmpty());
    }

    public List<String> getRoomLabels() {
        return roomLabels;
    }

    public void setRoomLabels(List<String> roomLabels) {
        this.roomLabels = roomLabels;
    }

    /**
     * Rebuilds instances from a parcel through the public Parcel constructor; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<HomeRoom> CREATOR = new Parcelable.Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel source) {
            return new HomeRoom(source);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };
}
