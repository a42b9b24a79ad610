/*
 * Carries one combo gift display entry: sender uid, nick and avatar, target nick, the gift and its
 * image URL, combo counters, a start time and an animation stage. It holds no logic; callers set
 * and read the fields, and giftAnim records one of three stages.
 */
package com.pelridor.xchat_core.gift;

public class ComboGiftVoInfo {
    private long uid;
    private String nick;
    private String avatar;
    private String targetNick;
    private long giftId;
    private String giftUrl;
    private long comboCount;
    private String content;
    /**
     * Kept as a String, unlike the long comboId in BaseGiftReceiveInfo, so matching the two needs
     * a conversion.
     */
    private String comboId;
    private long startTime;
    private int currentNum;
    private long comboFrequencyCount;
    /**
     * Null until setGiftAnim is called; nothing here sets a starting stage.
     */
    private GiftAnim giftAnim;


    public String getAvatar() {
        return avatar;
    }

    public long getComboCount() {
        return comboCount;
    }

    public long getComboFrequencyCount() {
        return comboFrequencyCount;
    }

    public String getComboId() {
        return comboId;
    }

    public String getContent() {
        return content;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public GiftAnim getGiftAnim() {
        return giftAnim;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getNick() {
        return nick;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComboCount(long comboCount) {
        this.comboCount = comboCount;
    }

    public void setComboFrequencyCount(long comboFrequencyCount) {
        this.comboFrequencyCount = comboFrequencyCount;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setGiftAnim(GiftAnim giftAnim) {
        this.giftAnim = giftAnim;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Three stages in declared order, so ordinal() runs 0, 1, 2 from LOADING to DISAPPEARED; no
     * transition rule is enforced here.
     */
    public enum GiftAnim {
        LOADING,
        DISAPPEARING,
        DISAPPEARED
    }
}
