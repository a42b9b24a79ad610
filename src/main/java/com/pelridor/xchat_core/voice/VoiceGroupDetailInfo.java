/*
 * Holds the details of one voice group as a mutable bean and lets Android move it between
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order, so the two must always be edited together.
 * The nested PlayerListBean holds one entry of playerList and pairs its own writer and reader the
 * same way. The outer class writes that list with writeTypedList and rebuilds it through
 * PlayerListBean.CREATOR. CREATOR is the static field Android uses to rebuild instances.
 */
package com.pelridor.xchat_core.voice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the Parcel code, the class only stores values: every getter returns its field
 * unchanged and every setter assigns it without checks.
 */
public class VoiceGroupDetailInfo implements Parcelable {
    private String layoutType;
    private String avatar;
    private String context;
    private long createDate;
    private int id;
    private int gender;
    private boolean isLike;
    private boolean isFans;
    private int likeNum;
    private String nick;
    private int playerNum;
    private int status;
    private int uid;
    /**
     * Parceled with writeList and readList, so each PictureListInfo element is written together
     * with its type information.
     */
    private List<PictureListInfo> picList;
    /**
     * Parceled as a typed list, so it depends on PlayerListBean.CREATOR rather than on a class
     * loader.
     */
    private List<PlayerListBean> playerList;
    /**
     * Boxed so it can be null; writeToParcel turns a null into -1 because writeLong only takes a
     * primitive.
     */
    private Long topicId;
    private String title;
    /**
     * Handled like topicId: null is written as -1.
     */
    private Long roomUid;
    private String picUrl;
    private String description;
    private int roomType;

    /**
     * Leaves strings, lists and the boxed Longs null, numbers 0 and flags false until the setters
     * fill them.
     */
    public VoiceGroupDetailInfo() {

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

    public List<PlayerListBean> getPlayerList() {
        return playerList;
    }

    public int getPlayerNum() {
        return playerNum;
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

    public boolean isFans() {
        return isFans;
    }

    /**
     * Returns the isLike flag, which is written into the Parcel right after id and gender.
     */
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

    /**
     * Sets the isFans field; the parameter has a different name from the field, so no
     * this-qualifier is needed.
     */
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

    public void setPlayerList(List<PlayerListBean> playerList) {
        this.playerList = playerList;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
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

    @Override
    public String toString() {
        // Builds a debug string of all 21 fields in declaration order. picList and playerList are
        // printed through their elements' own toString, so each player shows as a nested
        // PlayerListBean{...} block.
        return "VoiceGroupDetailInfo{" +
                "layoutType='" + layoutType + '\'' +
                ", avatar='" + avatar + '\'' +
                ", context='" + context + '\'' +
                ", createDate=" + createDate +
                ", id=" + id +
                ", gender=" + gender +
                ", isLike=" + isLike +
                ", isFans=" + isFans +
                ", likeNum=" + likeNum +
                ", nick='" + nick + '\'' +
                ", playerNum=" + playerNum +
                ", status=" + status +
                ", uid=" + uid +
                ", picList=" + picList +
                ", playerList=" + playerList +
                ", topicId=" + topicId +
                ", title='" + title + '\'' +
                ", roomUid=" + roomUid +
                ", picUrl='" + picUrl + '\'' +
                ", description='" + description + '\'' +
                ", roomType=" + roomType +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. The Parcel constructor reads the same sequence, and
        // inserting, removing or reordering a field here without mirroring it there shifts every
        // later read.
        dest.writeString(this.layoutType);
        dest.writeString(this.avatar);
        dest.writeString(this.context);
        dest.writeLong(this.createDate);
        dest.writeInt(this.id);
        dest.writeInt(this.gender);
        // Each boolean takes one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeNum);
        dest.writeString(this.nick);
        dest.writeInt(this.playerNum);
        dest.writeInt(this.status);
        dest.writeInt(this.uid);
        // writeList stores each element with its type, so readList needs PictureListInfo's class
        // loader to rebuild the elements.
        dest.writeList(this.picList);
        // writeTypedList stores only each element's own data, so the reader must use
        // createTypedArrayList with the matching PlayerListBean.CREATOR.
        dest.writeTypedList(this.playerList);
        // Null is encoded as -1 and any other value is unboxed, for example a topicId of 42 is
        // written as 42 and null as -1.
        dest.writeLong(this.topicId == null ? -1 : this.topicId);
        dest.writeString(this.title);
        // roomUid uses the same encoding as topicId, placed after title to match the read order.
        dest.writeLong(this.roomUid == null ? -1 : this.roomUid);
        dest.writeString(this.picUrl);
        dest.writeString(this.description);
        dest.writeInt(this.roomType);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A mismatch would not fail at
     * once; later fields would get misaligned bytes.
     */
    protected VoiceGroupDetailInfo(Parcel in) {
        this.layoutType = in.readString();
        this.avatar = in.readString();
        this.context = in.readString();
        this.createDate = in.readLong();
        this.id = in.readInt();
        this.gender = in.readInt();
        this.isLike = in.readByte() != 0;
        this.isFans = in.readByte() != 0;
        this.likeNum = in.readInt();
        this.nick = in.readString();
        this.playerNum = in.readInt();
        this.status = in.readInt();
        this.uid = in.readInt();
        // readList adds into an existing list, so a fresh ArrayList is created first. Because of
        // this, picList is never null after unparceling, even if it was null when written.
        this.picList = new ArrayList<PictureListInfo>();
        in.readList(this.picList, PictureListInfo.class.getClassLoader());
        // Unlike picList, this list is created by the Parcel call itself; a list written as null
        // comes back null.
        this.playerList = in.createTypedArrayList(PlayerListBean.CREATOR);
        // The long read here is autoboxed into the Long field, so the -1 written for a null
        // topicId arrives as the value -1.
        this.topicId = in.readLong();
        this.title = in.readString();
        // Same handling as topicId: whatever long was written is boxed, including -1.
        this.roomUid = in.readLong();
        this.picUrl = in.readString();
        this.description = in.readString();
        this.roomType = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VoiceGroupDetailInfo> CREATOR = new Parcelable.Creator<VoiceGroupDetailInfo>() {
        @Override
        public VoiceGroupDetailInfo createFromParcel(Parcel source) {
            return new VoiceGroupDetailInfo(source);
        }

        @Override
        public VoiceGroupDetailInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            return new VoiceGroupDetailInfo[size];
        }
    };

    /**
     * One player entry inside playerList. It is parceled on its own through its CREATOR, which the
     * outer class's createTypedArrayList call depends on.
     */
    public static class PlayerListBean implements Parcelable {
        /**
         * A primitive long, so unlike the outer topicId and roomUid it needs no null encoding.
         */
        private long playerUid;
        private String playerNick;
        private String avatar;
        private String context;
        private long createDate;
        private int gender;
        private int id;
        private boolean isLike;
        private int likeNum;
        private int momentId;
        private int momentUid;
        private String nick;
        private int status;
        private int type;
        private int uid;

        /**
         * Leaves every string null, every number 0 and isLike false.
         */
        public PlayerListBean() {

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

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getMomentId() {
            return momentId;
        }

        public int getMomentUid() {
            return momentUid;
        }

        public String getNick() {
            return nick;
        }

        public String getPlayerNick() {
            return playerNick;
        }

        public long getPlayerUid() {
            return playerUid;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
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

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setMomentId(int momentId) {
            this.momentId = momentId;
        }

        public void setMomentUid(int momentUid) {
            this.momentUid = momentUid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPlayerNick(String playerNick) {
            this.playerNick = playerNick;
        }

        public void setPlayerUid(long playerUid) {
            this.playerUid = playerUid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // Builds a debug string of all 15 fields. The outer class's toString shows it once for
            // each element of playerList.
            return "PlayerListBean{" +
                    "playerUid=" + playerUid +
                    ", playerNick='" + playerNick + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", context='" + context + '\'' +
                    ", createDate=" + createDate +
                    ", gender=" + gender +
                    ", id=" + id +
                    ", isLike=" + isLike +
                    ", likeNum=" + likeNum +
                    ", momentId=" + momentId +
                    ", momentUid=" + momentUid +
                    ", nick='" + nick + '\'' +
                    ", status=" + status +
                    ", type=" + type +
                    ", uid=" + uid +
                    '}';
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Defines this entry's wire format. The Parcel constructor below must read the same 15
            // values in the same order.
            dest.writeLong(this.playerUid);
            dest.writeString(this.playerNick);
            dest.writeString(this.avatar);
            dest.writeString(this.context);
            dest.writeLong(this.createDate);
            dest.writeInt(this.gender);
            dest.writeInt(this.id);
            // The single boolean is written as one byte, 1 or 0, and read back as true for any
            // non-zero byte.
            dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
            dest.writeInt(this.likeNum);
            dest.writeInt(this.momentId);
            dest.writeInt(this.momentUid);
            dest.writeString(this.nick);
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeInt(this.uid);
        }

        /**
         * Mirrors writeToParcel step by step. Adding a field means adding it at the same position
         * in both methods.
         */
        protected PlayerListBean(Parcel in) {
            this.playerUid = in.readLong();
            this.playerNick = in.readString();
            this.avatar = in.readString();
            this.context = in.readString();
            this.createDate = in.readLong();
            this.gender = in.readInt();
            this.id = in.readInt();
            this.isLike = in.readByte() != 0;
            this.likeNum = in.readInt();
            this.momentId = in.readInt();
            this.momentUid = in.readInt();
            this.nick = in.readString();
            this.status = in.readInt();
            this.type = in.readInt();
            this.uid = in.readInt();
        }

        /**
         * Used by the outer class when it calls createTypedArrayList, so it must stay public and
         * static.
         */
        public static final Parcelable.Creator<PlayerListBean> CREATOR = new Parcelable.Creator<PlayerListBean>() {
            @Override
            public PlayerListBean createFromParcel(Parcel source) {
                return new PlayerListBean(source);
            }

            @Override
            public PlayerListBean[] newArray(int size) {
                return new PlayerListBean[size];
            }
        };
    }
}
