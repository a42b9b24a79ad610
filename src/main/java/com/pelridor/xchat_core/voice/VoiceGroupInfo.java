/*
 * Describes one voice group as an item in a list and can be passed between Android components as a
 * Parcel. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a
 * multi-type adapter picks the row layout from getItemType, which returns whatever was given to
 * setItemType. tag records which TAG_* category the entry came from and stays 0 until set.
 * writeToParcel and the Parcel constructor share one fixed field order, and any new field has to
 * be added at the same position in both.
 */
package com.pelridor.xchat_core.voice;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters and setters only store and return fields without checks. The layout and category
 * logic lives in the callers that read itemType and tag.
 */
public class VoiceGroupInfo implements Parcelable, MultiItemEntity {

    /**
     * 1：官方群组
     * 2：推荐群组
     * 3：热门语音群组
     * 4：自定义群组
     */
    public static final int TAG_OFFICIAL = 1;
    public static final int TAG_RECOMMEND = 2;
    public static final int TAG_POPULAR = 3;
    /**
     * These values are compared against tag. The default tag of 0 matches none of them.
     */
    public static final int TAG_CUSTOM = 4;

    private String layoutType;
    private String avatar;
    private String context;
    private long createDate;
    private int gender;
    private int id;
    private boolean isFans;
    private boolean isLike;
    private int likeNum;
    private String nick;
    private int playerNum;
    private int status;
    /**
     * Returned by getItemType and parceled between status and uid, so it survives being passed
     * through a Parcel.
     */
    private int itemType;
    private int uid;
    /**
     * Parceled with writeList, so each UserInfo element is written with its type and rebuilt with
     * UserInfo's class loader.
     */
    private List<UserInfo> userInfoList;
    private List<RecommendModuleInfo> recommendModuleInfoList;
    private List<PictureListInfo> picList;
    /**
     * Boxed so it can be null; writeToParcel turns null into -1.
     */
    private Long topicId;
    private String title;
    private Long roomUid;
    private String picUrl; // 群组封面
    private String description;
    private int roomType;
    /**
     * Starts at 0, so an entry that was never tagged matches no TAG_* constant.
     */
    private int tag = 0;//用何标识该数据源于什么标签
    private String tagUrl;

    /**
     * Written as the last byte of the Parcel, after roomType.
     */
    private boolean isReported;//房间是否被举报过

    public boolean isReported() {
        return isReported;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public VoiceGroupInfo() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getContext() {
        return context;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    /**
     * Overrides the MultiItemEntity method, so the adapter reads the layout type from here.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNick() {
        return nick;
    }

    public List<PictureListInfo> getPicList() {
        return picList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public List<RecommendModuleInfo> getRecommendModuleInfoList() {
        return recommendModuleInfoList;
    }

    public int getRoomType() {
        return roomType;
    }

    public Long getRoomUid() {
        return roomUid;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Long getTopicId() {
        return topicId;
    }

    public int getUid() {
        return uid;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public boolean isFans() {
        return isFans;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicList(List<PictureListInfo> picList) {
        this.picList = picList;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setRecommendModuleInfoList(List<RecommendModuleInfo> recommendModuleInfoList) {
        this.recommendModuleInfoList = recommendModuleInfoList;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUid(Long roomUid) {
        this.roomUid = roomUid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }


    /**
     * Builds a debug string. The nested lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "VoiceGroupInfo{" +
                "layoutType='" + layoutType + '\'' +
                ", avatar='" + avatar + '\'' +
                ", context='" + context + '\'' +
                ", createDate=" + createDate +
                ", gender=" + gender +
                ", id=" + id +
                ", isFans=" + isFans +
                ", isLike=" + isLike +
                ", likeNum=" + likeNum +
                ", nick='" + nick + '\'' +
                ", playerNum=" + playerNum +
                ", status=" + status +
                ", itemType=" + itemType +
                ", uid=" + uid +
                ", userInfoList=" + userInfoList +
                ", recommendModuleInfoList=" + recommendModuleInfoList +
                ", picList=" + picList +
                ", topicId=" + topicId +
                ", title='" + title + '\'' +
                ", roomUid=" + roomUid +
                ", roomType=" + roomType +
                ", tag=" + tag +
                ", tagUrl='" + tagUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format that the Parcel constructor mirrors. Any change here must
        // be repeated there at the same position.
        dest.writeString(this.layoutType);
        dest.writeString(this.avatar);
        dest.writeString(this.context);
        dest.writeLong(this.createDate);
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
        // isFans comes before isLike here, the reverse of VoiceGroupDetailInfo, so the two
        // classes' Parcel layouts are not interchangeable.
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeNum);
        dest.writeString(this.nick);
        dest.writeInt(this.playerNum);
        dest.writeInt(this.status);
        dest.writeInt(this.itemType);
        dest.writeInt(this.uid);
        // writeList tags each element with its type, so the reader needs the element class loaders
        // it passes to readList.
        dest.writeList(this.userInfoList);
        dest.writeList(this.recommendModuleInfoList);
        // Here picList is written as a typed list, so reading it depends on
        // PictureListInfo.CREATOR rather than on a class loader.
        dest.writeTypedList(this.picList);
        // A null topicId becomes -1 and any other value is unboxed; roomUid below is handled the
        // same way.
        dest.writeLong(this.topicId == null ? -1 : this.topicId);
        dest.writeString(this.title);
        dest.writeLong(this.roomUid == null ? -1 : this.roomUid);
        dest.writeString(this.picUrl);
        dest.writeString(this.description);
        // tag and tagUrl come before roomType in this layout, and the constructor reads them in
        // that same order.
        dest.writeInt(this.tag);
        dest.writeString(this.tagUrl);
        dest.writeInt(this.roomType);
        // isReported is written as one byte, 1 or 0, at the very end.
        dest.writeByte(this.isReported ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in writeToParcel's order. A mismatch shifts every later field instead of
     * failing.
     */
    protected VoiceGroupInfo(Parcel in) {
        this.layoutType = in.readString();
        this.avatar = in.readString();
        this.context = in.readString();
        this.createDate = in.readLong();
        this.gender = in.readInt();
        this.id = in.readInt();
        this.isFans = in.readByte() != 0;
        this.isLike = in.readByte() != 0;
        this.likeNum = in.readInt();
        this.nick = in.readString();
        this.playerNum = in.readInt();
        this.status = in.readInt();
        this.itemType = in.readInt();
        this.uid = in.readInt();
        // Fresh lists are created because readList only appends. This keeps userInfoList and
        // recommendModuleInfoList non-null after unparceling.
        this.userInfoList = new ArrayList<UserInfo>();
        in.readList(this.userInfoList, UserInfo.class.getClassLoader());
        this.recommendModuleInfoList = new ArrayList<RecommendModuleInfo>();
        in.readList(this.recommendModuleInfoList, RecommendModuleInfo.class.getClassLoader());
        // Created by the Parcel call itself, so a list written as null comes back null here.
        this.picList = in.createTypedArrayList(PictureListInfo.CREATOR);
        // The long is autoboxed, so the -1 written for a null topicId arrives as -1; roomUid below
        // works the same way.
        this.topicId = in.readLong();
        this.title = in.readString();
        this.roomUid = in.readLong();
        this.picUrl = in.readString();
        this.description = in.readString();
        this.tag = in.readInt();
        this.tagUrl = in.readString();
        this.roomType = in.readInt();
        // Any non-zero byte reads back as true.
        this.isReported = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<VoiceGroupInfo> CREATOR = new Parcelable.Creator<VoiceGroupInfo>() {
        @Override
        public VoiceGroupInfo createFromParcel(Parcel source) {
            return new VoiceGroupInfo(source);
        }

        @Override
        public VoiceGroupInfo[] newArray(int size) {
            return new VoiceGroupInfo[size];
        }
    };
}
