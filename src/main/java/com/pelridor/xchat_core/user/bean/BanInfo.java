/*
 * Plain mutable holder for one ban entry: a uid, a number, nick, avatar, title and a block flag.
 * Each field has its own getter and setter, and toString is there for logging.
 */
package com.pelridor.xchat_core.user.bean;

public class BanInfo {
    private String avatar;
    private boolean isBlock;
    private String nick;
    private int no;
    private String title;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getNo() {
        return no;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the isBlock field; the accessor pair is named isBlock()/setBlock() rather than after
     * the field itself.
     */
    public void setBlock(boolean block) {
        isBlock = block;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Wraps the three String fields in single quotes, so a null nick prints as nick='null';
     * numbers and the flag print unquoted.
     */
    @Override
    public String toString() {
        return "BanInfo{" +
                "avatar='" + avatar + '\'' +
                ", isBlock=" + isBlock +
                ", nick='" + nick + '\'' +
                ", no=" + no +
                ", title='" + title + '\'' +
                ", uid=" + uid +
                '}';
    }
}
