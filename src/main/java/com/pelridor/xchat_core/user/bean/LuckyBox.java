package com.pelridor.xchat_core.user.bean;

/**
 * No setters and no constructor taking values: every field stays at its Java default (0 or null)
 * unless assigned from outside this class. uid and selnerexNo are long.
 */
public class LuckyBox {
    private String avatar;
    private int charmLevel;
    private long selnerexNo;
    private int experLevel;
    private int gender;
    private String nick;
    private long tol;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public long getSelnerexNo() {
        return selnerexNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public long getTol() {
        return tol;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "LuckyBox{" +
                "uid=" + uid +
                ", selnerexNo=" + selnerexNo +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", tol=" + tol +
                '}';
    }
}
