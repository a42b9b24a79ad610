/*
 * Serializable record for one user in a fan list: uid, nick, avatar, two levels and a valid flag,
 * each behind a plain getter and setter.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class FansInfo implements Serializable {
    private String avatar;
    private int experLevel;//财富等级
    private String nick;
    /**
     * uid is a long here, wider than the int uid in BanInfo, so ids above Integer.MAX_VALUE fit.
     */
    private long uid;
    private boolean valid;
    private int vipGrade;//贵族等级

    public String getAvatar() {
        return avatar;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }
}
