/*
 * One row of a ranking list that pairs two users (head, nick, uid and gender for sides 1 and 2)
 * with sweet and rank strings, and tells a multi-item RecyclerView adapter which layout to use.
 * getItemType derives the view type from dataType, top and index, so those three must be set
 * before the adapter asks for it; the other fields only feed the view and toString.
 */
package com.pelridor.xchat_core.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CpRankInfo implements MultiItemEntity {

    private String head1;
    private String nick1;
    private String uid1;

    private String head2;
    private String nick2;
    private String uid2;

    private String sweet;
    private String rank;
    private int gender1;
    private int gender2;
    private boolean top;
    /**
     * Matters only when top is true and dataType is not 1: index 1 picks the top layout, any other
     * value the top-other layout.
     */
    private int index;
    /**
     * A value of 1 overrides top and index and selects the new-rank view type.
     */
    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public int getGender1() {
        return gender1;
    }

    public int getGender2() {
        return gender2;
    }

    public String getHead1() {
        return head1;
    }

    public String getHead2() {
        return head2;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Checks dataType first, then top, then index. Example: dataType 1, top true, index 1 gives
     * VIEW_TYPE_RANK_NEW; dataType 0, top true, index 1 gives VIEW_TYPE_RANK_TOP; index 2 gives
     * VIEW_TYPE_RANK_TOP_OTHER; top false gives VIEW_TYPE_RANK whatever the index.
     */
    @Override
    public int getItemType() {
        if (1 == getDataType()) {
            return VIEW_TYPE_RANK_NEW;
        } else {
            if (isTop()) {
                if (getIndex() == 1) {
                    return VIEW_TYPE_RANK_TOP;
                } else {
                    return VIEW_TYPE_RANK_TOP_OTHER;
                }
            } else {
                return VIEW_TYPE_RANK;
            }
        }
    }

    public String getNick1() {
        return nick1;
    }

    public String getNick2() {
        return nick2;
    }

    public String getRank() {
        return rank;
    }

    public String getSweet() {
        return sweet;
    }

    public String getUid1() {
        return uid1;
    }

    public String getUid2() {
        return uid2;
    }

    public boolean isTop() {
        return top;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setGender1(int gender1) {
        this.gender1 = gender1;
    }

    public void setGender2(int gender2) {
        this.gender2 = gender2;
    }

    public void setHead1(String head1) {
        this.head1 = head1;
    }

    public void setHead2(String head2) {
        this.head2 = head2;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNick1(String nick1) {
        this.nick1 = nick1;
    }

    public void setNick2(String nick2) {
        this.nick2 = nick2;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSweet(String sweet) {
        this.sweet = sweet;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUid1(String uid1) {
        this.uid1 = uid1;
    }

    public void setUid2(String uid2) {
        this.uid2 = uid2;
    }

    @Override
    public String toString() {
        return "CpRankInfo{" +
                "head1='" + head1 + '\'' +
                ", nick1='" + nick1 + '\'' +
                ", uid1='" + uid1 + '\'' +
                ", head2='" + head2 + '\'' +
                ", nick2='" + nick2 + '\'' +
                ", uid2='" + uid2 + '\'' +
                ", sweet='" + sweet + '\'' +
                ", rank='" + rank + '\'' +
                ", gender1=" + gender1 +
                ", gender2=" + gender2 +
                ", top=" + top +
                ", index=" + index +
                ", dataType=" + dataType +
                '}';
    }

    /**
     * The four ids are distinct, and the multi-item adapter maps each value returned by
     * getItemType to its own layout, so they must stay distinct; an assignment to one of these
     * statics changes the type for every row.
     */
    public static int VIEW_TYPE_RANK = 0x61;
    public static int VIEW_TYPE_RANK_NEW = 0x60;
    public static int VIEW_TYPE_RANK_TOP = 0x63;
    public static int VIEW_TYPE_RANK_TOP_OTHER = 0x62;
}
