/*
 * Holds a medal ranking result: the ranked entries, plus the viewer's own avatar, score, rank and
 * worn medals, each behind a plain getter and setter. The one derived value is the worn-medal
 * list, which getMyWear turns from Medal objects into their small image URLs.
 */
package com.pelridor.xchat_core.user.bean;

import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalRankInfo {
    private String avatar;
    private long birth;
    private String country;
    private int gender;
    private List<RankMedalListBean> list;
    private int myScore;
    /**
     * Set as Medal objects but read back only as URL strings through getMyWear, so callers never
     * get the Medal instances themselves.
     */
    private List<Medal> myWear;
    private String nick;
    private long rank;
    private long uid;

    public String getAvatar() {
        return this.avatar;
    }

    public long getBirth() {
        return this.birth;
    }

    public String getCountry() {
        return this.country;
    }

    public int getGender() {
        return this.gender;
    }

    public List<RankMedalListBean> getList() {
        return this.list;
    }

    public int getMyScore() {
        return this.myScore;
    }

    /**
     * Builds a fresh list on each call, with one entry per worn medal in order, each taken from
     * getUrlMin. When ListUtils.isListEmpty reports myWear empty, it returns an empty list rather
     * than null, and edits to the result never reach this bean.
     */
    public List<String> getMyWear() {
        List<String> medals = new ArrayList<>();
        if (!ListUtils.isListEmpty(this.myWear)) {
            for (Medal medal : this.myWear) {
                medals.add(medal.getUrlMin());
            }
        }
        return medals;
    }

    public String getNick() {
        return this.nick;
    }

    public long getRank() {
        return this.rank;
    }

    public long getUid() {
        return this.uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setList(List<RankMedalListBean> list) {
        this.list = list;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setMyWear(List<Medal> myWear) {
        this.myWear = myWear;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
