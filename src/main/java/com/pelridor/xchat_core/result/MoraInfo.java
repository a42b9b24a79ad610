/*
 * Holds a count of unfinished rounds and the list of MoraItemInfo entries; it has no setters or
 * constructor, so unless filled by reflection both fields stay at 0 and null.
 */
package com.pelridor.xchat_core.result;

import java.util.List;

public class MoraInfo {

    private int unfinishedCount;
    private List<MoraItemInfo> fingerGuessingList;

    public List<MoraItemInfo> getFingerGuessingList() {
        return fingerGuessingList;
    }

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    @Override
    public String toString() {
        return "MoraInfo{" +
                "fingerGuessingList=" + fingerGuessingList +
                ", unfinishedCount=" + unfinishedCount +
                '}';
    }
}
