/*
 * Holds one ranking list response: a countdown, the viewer's rank and charm level, a current time
 * value, a string map of groups, last week's rank strings and the ranked rows. Fields are matched
 * by name from JSON, and SerializedName pins groupList to its key. Only the nested RankVoListBean
 * rows are Parcelable, so a single row can travel in a Parcel while the outer object cannot.
 */
package com.pelridor.xchat_core.find;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BankingListInfo {
    private long countdown;
    private long rank;
    private long now;
    private int mycharmLevel;
    /**
     * Public and without accessors, so callers read the map directly; it stays null unless filled.
     */
    @SerializedName("groupList")
    public Map<String, String> groupList;
    private List<String> lastWeekRank;
    private List<RankVoListBean> rankVoList;

    public long getCountdown() {
        return countdown;
    }

    /**
     * Exposes lastWeekRank under the name LastWeekTank; Gson binds the field name, so this
     * spelling does not affect parsing.
     */
    public List<String> getLastWeekTank() {
        return lastWeekRank;
    }

    /**
     * There is no setter for mycharmLevel here, so only direct field filling, such as parsing,
     * sets it.
     */
    public int getMycharmLevel() {
        return mycharmLevel;
    }

    public long getNow() {
        return now;
    }

    public long getRank() {
        return rank;
    }

    public List<RankVoListBean> getRankVoList() {
        return rankVoList;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setLastWeekTank(List<String> lastWeekRank) {
        this.lastWeekRank = lastWeekRank;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    /**
     * One ranked entry: identity, profile data, score in totalNum, levels and the stealth flag.
     */
    public static class RankVoListBean implements Parcelable {
        private long uid;
        private int selnerexNo;
        /**
         * 隐身表示
         *  1：隐身
         *  0：公开
         */
        private byte rankStealth;
        private String avatar;
        private String nick;
        private String name;
        private int gender;
        private double totalNum;
        private int experLevel;
        private int charmLevel;
        private int vipGrade;
        private String country;
        private long birth;
        private int level;
        private long itemCountdown;//榜单倒计时

        public long getItemCountdown() {
            return itemCountdown;
        }

        public void setItemCountdown(long itemCountdown) {
            this.itemCountdown = itemCountdown;
        }

        @Override
        public String toString() {
            // Leaves out rankStealth and itemCountdown, so logged output does not show them.
            return "RankVoListBean{" +
                    "uid=" + uid +
                    ", selnerexNo=" + selnerexNo +
                    ", avatar='" + avatar + '\'' +
                    ", nick='" + nick + '\'' +
                    ", name='" + name + '\'' +
                    ", gender=" + gender +
                    ", totalNum=" + totalNum +
                    ", experLevel=" + experLevel +
                    ", charmLevel=" + charmLevel +
                    ", vipGrade=" + vipGrade +
                    ", country='" + country + '\'' +
                    ", birth=" + birth +
                    ", level=" + level +
                    '}';
        }

        public long getUid() {
            return uid;
        }

        public int getSelnerexNo() {
            return selnerexNo;
        }

        public byte getRankStealth() {
            return rankStealth;
        }

        /**
         * Only exactly 1 counts as hidden; 0 or any other byte, such as 2, reads as public.
         */
        public boolean isRankStealth() {
            return rankStealth == 1;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public int getVipGrade() {
            return vipGrade;
        }

        public String getCountry() {
            return country;
        }

        public long getBirth() {
            return birth;
        }

        public int getLevel() {
            return level;
        }

        public void setRankStealth(byte rankStealth) {
            this.rankStealth = rankStealth;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags value is 0.
            return 0;
        }

        /**
         * Field order here is the wire format: the Parcel constructor must read the same types in
         * the same order, ending with rankStealth then itemCountdown, or every later field is
         * misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeInt(this.selnerexNo);
            dest.writeString(this.avatar);
            dest.writeString(this.nick);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
            dest.writeDouble(this.totalNum);
            dest.writeInt(this.experLevel);
            dest.writeInt(this.charmLevel);
            dest.writeInt(this.vipGrade);
            dest.writeString(this.country);
            dest.writeLong(this.birth);
            dest.writeInt(this.level);
            dest.writeByte(this.rankStealth);
            dest.writeLong(this.itemCountdown);
        }

        /**
         * An empty constructor alongside the Parcel one, so rows can be built with defaults and
         * filled by setters or reflection.
         */
        public RankVoListBean() {
        }

        /**
         * Mirrors writeToParcel one for one; adding a field means adding it at the same position
         * in both.
         */
        protected RankVoListBean(Parcel in) {
            this.uid = in.readLong();
            this.selnerexNo = in.readInt();
            this.avatar = in.readString();
            this.nick = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
            this.totalNum = in.readDouble();
            this.experLevel = in.readInt();
            this.charmLevel = in.readInt();
            this.vipGrade = in.readInt();
            this.country = in.readString();
            this.birth = in.readLong();
            this.level = in.readInt();
            this.rankStealth = in.readByte();
            this.itemCountdown = in.readLong();
        }

        /**
         * Android looks up this static field to rebuild rows from a Parcel; newArray only
         * allocates, leaving every slot null.
         */
        public static final Creator<RankVoListBean> CREATOR = new Creator<RankVoListBean>() {
            @Override
            public RankVoListBean createFromParcel(Parcel source) {
                return new RankVoListBean(source);
            }

            @Override
            public RankVoListBean[] newArray(int size) {
                return new RankVoListBean[size];
            }
        };
    }
}
