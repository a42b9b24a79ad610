/*
 * Shared base for gift receive records, keeping combo tracking, gift count, gift type and advanced
 * state in one place. A few getters derive their answer from several fields rather than returning
 * one.
 */
package com.pelridor.xchat_core.gift;

/**
 * 主要用于 GiftReceiveInfo提出一些通用差异的字段
 */
public abstract class BaseGiftReceiveInfo {

    /**
     * 连击ID
     */
    protected long comboId;

    /**
     * 连击数
     */
    protected long comboCount;

    /**
     * 连击频率
     */
    protected long comboFrequencyCount;

    /**
     * 礼物数量
     */
    protected int giftNum;

    /**
     * Type 10 marks a blind box gift, as isBlindBoxGift checks.
     */
    protected int giftType;

    protected boolean isAdvanced;

    protected int newGiftNum;

    protected boolean isNamer;

    /**
     * 是否连击
     */
    protected boolean isCombo = true;

    /**
     * 主动忽略连击的数量
     */
    protected int ignoreComboCount = 0;

    /**
     * Private, unlike the other fields, so subclasses change it only through setAdvancedLevel.
     */
    private int advancedLevel = 0;

    public boolean isCombo() {
        // All three must hold: with the default isCombo true but comboId 0, or giftNum 0, the
        // answer is false.
        return isCombo && comboId != 0 && giftNum != 0;
    }

    /**
     * 是否盲盒礼物
     */
    public boolean isBlindBoxGift() {
        return giftType == 10;
    }

    public boolean isAdvanced() {
        // Either source is enough: level 2 with the flag false still gives true.
        return advancedLevel > 0 || isAdvanced;
    }

    public int getAdvancedLevel() {
        return advancedLevel;
    }


    public int getIgnoreComboCount() {
        return ignoreComboCount;
    }

    public long getComboId() {
        return comboId;
    }

    public long getComboCount() {
        return comboCount;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getNewGiftNum() {
        return newGiftNum;
    }

    public long getComboFrequencyCount() {
        return comboFrequencyCount;
    }

    public int getGiftType() {
        return giftType;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isNamer() {
        return isNamer;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public void setComboCount(long comboCount) {
        this.comboCount = comboCount;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setNewGiftNum(int newGiftNum) {
        this.newGiftNum = newGiftNum;
    }

    public void setAdvanced(boolean advanced) {
        isAdvanced = advanced;
    }

    public void setAdvancedLevel(int advancedLevel) {
        this.advancedLevel = advancedLevel;
    }

    public void setIgnoreComboCount(int ignoreComboCount) {
        this.ignoreComboCount = ignoreComboCount;
    }

    public void setComboFrequencyCount(long comboFrequencyCount) {
        this.comboFrequencyCount = comboFrequencyCount;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setNamer(Boolean namer) {
        // Unboxing the argument means a null Boolean throws NullPointerException.
        isNamer = namer;
    }
}
