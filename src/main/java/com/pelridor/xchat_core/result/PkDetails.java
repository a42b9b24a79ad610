/*
 * A plain holder for one PK's state as read from the server. It has only getters and setters, and
 * every field is returned exactly as set.
 */
package com.pelridor.xchat_core.result;

import java.util.List;

/**
 * A running PK between two rooms: the initiating room on the left, the receiving one on the right,
 * their scores, the avatars of their top senders, and the seconds left ({@code time}).
 */
public class PkDetails {

    /**
     * A long count of seconds. Nothing here counts it down, so it stays at the value last set.
     */
    private long time;
    private String giftUrl;
    /**
     * initiatorUid is a long while receiveUid is a String, so comparing the two rooms' uids needs
     * a conversion on one side.
     */
    private long initiatorUid;
    private long initiatorNo;
    /**
     * Held as text, unlike every other uid in this class.
     */
    private String receiveUid;
    private long receiveNo;
    /**
     * Each side has the same five fields: uid, nick, avatar, score and a list of top-sender avatar
     * URLs. Code reading one side can mirror it for the other.
     */
    private long leftUid;
    private String leftNick;
    private String leftAvatar;
    /**
     * Scores are held as text. Deciding which side leads means parsing both, and a null or
     * non-numeric value makes Long.parseLong throw.
     */
    private String leftScore;
    /**
     * No default list is assigned, so this stays null until set and readers must check before
     * iterating.
     */
    private List<String> leftRnak;
    private long rightUid;
    private String rightNick;
    /**
     * Filled the same way as leftNick, for the receiving room.
     */
    private String rightAvatar;
    /**
     * Text like leftScore, so the same parsing applies before any comparison.
     */
    private String rightScore;
    /**
     * Also null until set, as no default list is assigned.
     */
    private List<String> rightRank;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public long getInitiatorUid() {
        return initiatorUid;
    }

    public void setInitiatorUid(long initiatorUid) {
        this.initiatorUid = initiatorUid;
    }

    public long getInitiatorNo() {
        return initiatorNo;
    }

    public void setInitiatorNo(long initiatorNo) {
        this.initiatorNo = initiatorNo;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public long getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(long receiveNo) {
        this.receiveNo = receiveNo;
    }

    public long getLeftUid() {
        return leftUid;
    }

    public void setLeftUid(long leftUid) {
        this.leftUid = leftUid;
    }

    public String getLeftNick() {
        return leftNick;
    }

    public void setLeftNick(String leftNick) {
        this.leftNick = leftNick;
    }

    public String getLeftAvatar() {
        return leftAvatar;
    }

    public void setLeftAvatar(String leftAvatar) {
        this.leftAvatar = leftAvatar;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public List<String> getLeftRnak() {
        return leftRnak;
    }

    public void setLeftRnak(List<String> leftRnak) {
        this.leftRnak = leftRnak;
    }

    public long getRightUid() {
        return rightUid;
    }

    public void setRightUid(long rightUid) {
        this.rightUid = rightUid;
    }

    public String getRightNick() {
        return rightNick;
    }

    public void setRightNick(String rightNick) {
        this.rightNick = rightNick;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public String getRightScore() {
        return rightScore;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    public List<String> getRightRank() {
        return rightRank;
    }

    public void setRightRank(List<String> rightRank) {
        this.rightRank = rightRank;
    }
}
