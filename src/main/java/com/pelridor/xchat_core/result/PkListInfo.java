/*
 * Plain data holder for one list entry with two sides, left and right, each carrying a uid,
 * avatar, nick and numeric SelnerexNo, plus the initiator, a receiveNo, a gift image URL and a
 * time. It holds no logic: each getter returns exactly what its setter last stored, and unset
 * fields keep Java defaults, null for strings and 0 for longs, so readers cannot tell a missing
 * value from a real zero.
 */
package com.pelridor.xchat_core.result;

public class PkListInfo {

    private String giftUrl;
    /**
     * Held as text, while leftSelnerexNo and rightSelnerexNo are longs, so comparing them needs a
     * conversion on one side.
     */
    private String initiatorNo;
    /**
     * The initiator's uid is numeric like leftUid and rightUid, so it can be compared with them
     * directly, unlike initiatorNo.
     */
    private long initiatorUid;
    private String leftAvatar;
    /**
     * Numeric counterpart of the side's number; rightSelnerexNo mirrors it for the right side.
     */
    private long leftSelnerexNo;
    private String leftNick;
    private long leftUid;
    /**
     * Text like initiatorNo, so it also needs a conversion before comparing with the long side
     * numbers.
     */
    private String receiveNo;
    private String rightAvatar;
    private long rightSelnerexNo;
    private String rightNick;
    private long rightUid;
    /**
     * Stays 0 until setTime is called.
     */
    private long time;

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getInitiatorNo() {
        return initiatorNo;
    }

    public void setInitiatorNo(String initiatorNo) {
        this.initiatorNo = initiatorNo;
    }

    public long getInitiatorUid() {
        return initiatorUid;
    }

    public void setInitiatorUid(long initiatorUid) {
        this.initiatorUid = initiatorUid;
    }

    public String getLeftAvatar() {
        return leftAvatar;
    }

    public void setLeftAvatar(String leftAvatar) {
        this.leftAvatar = leftAvatar;
    }

    public long getLeftSelnerexNo() {
        return leftSelnerexNo;
    }

    public void setLeftSelnerexNo(long leftSelnerexNo) {
        this.leftSelnerexNo = leftSelnerexNo;
    }

    public String getLeftNick() {
        return leftNick;
    }

    public void setLeftNick(String leftNick) {
        this.leftNick = leftNick;
    }

    public long getLeftUid() {
        return leftUid;
    }

    public void setLeftUid(long leftUid) {
        this.leftUid = leftUid;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public long getRightSelnerexNo() {
        return rightSelnerexNo;
    }

    public void setRightSelnerexNo(long rightSelnerexNo) {
        this.rightSelnerexNo = rightSelnerexNo;
    }

    public String getRightNick() {
        return rightNick;
    }

    public void setRightNick(String rightNick) {
        this.rightNick = rightNick;
    }

    public long getRightUid() {
        return rightUid;
    }

    public void setRightUid(long rightUid) {
        this.rightUid = rightUid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
