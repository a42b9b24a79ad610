/*
 * Describes one entry of a medal ranking list: the user's profile fields, score, VIP grade and
 * worn medals. As with the viewer's own data in MedalRankInfo, the worn medals come in as Medal
 * objects and go out only as their small image URLs.
 */
package com.pelridor.xchat_core.user.bean;

import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RankMedalListBean {
    private String avatar;
    private long birth;
    private String country;
    private int selnerexNo;
    private int gender;
    private String nick;
    private int score;
    private long uid;
    private int vipGrade;
    /**
     * Stored as Medal objects through setWear. getWear is the only reader, and it exposes URLs,
     * not the objects.
     */
    private List<Medal> wear;

    public String getAvatar() {
        return this.avatar;
    }

    public long getBirth() {
        return this.birth;
    }

    public String getCountry() {
        return this.country;
    }

    public int getSelnerexNo() {
        return this.selnerexNo;
    }

    public int getGender() {
        return this.gender;
    }

    public String getNick() {
        return this.nick;
    }

    public int getScore() {
        return this.score;
    }

    public long getUid() {
        return this.uid;
    }

    public int getVipGrade() {
        return this.vipGrade;
    }

    /**
     * Copies getUrlMin of each worn medal into a new list in the same order, so two medals give
     * two URLs. A wear list that ListUtils.isListEmpty judges empty yields an empty list rather
     * than null.
     */
    public List<String> getWear() {
        List<String> medals = new ArrayList<>();
        if (!ListUtils.isListEmpty(this.wear)) {
            for (Medal medal : this.wear) {
                medals.add(medal.getUrlMin());
            }
        }
        return medals;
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

    public void setSelnerexNo(int selnerexNo) {
        this.selnerexNo = selnerexNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setWear(List<Medal> wear) {
        this.wear = wear;
    }
}
