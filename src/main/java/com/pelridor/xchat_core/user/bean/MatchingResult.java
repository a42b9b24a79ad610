/*
 * Holds a matching result whose list getters never return null.
 */
package com.pelridor.xchat_core.user.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> Result of user matching: who liked the user and whom the user picked</p>
 */
public class MatchingResult {

    private int loveNum;
    /**
     * Both lists start empty, so a result that was never filled in still reads as empty.
     */
    private List<MateUserInfo> loveList = new ArrayList<>();
    private List<MateUserInfo> pickList = new ArrayList<>();

    public int getLoveNum() {
        // loveNum is stored on its own; nothing keeps it equal to the size of loveList.
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public List<MateUserInfo> getLoveList() {
        // After a null is set, this returns a new empty list on each call, so items added to it
        // are lost.
        return loveList == null ? new ArrayList<MateUserInfo>() : loveList;
    }

    public void setLoveList(List<MateUserInfo> loveList) {
        this.loveList = loveList;
    }

    public List<MateUserInfo> getPickList() {
        return pickList == null ? new ArrayList<MateUserInfo>() : pickList;
    }

    public void setPickList(List<MateUserInfo> pickList) {
        this.pickList = pickList;
    }
}
