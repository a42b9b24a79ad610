/*
 * Serializable holder of a first-chat flag and a sentence list, read through getters and printed
 * by toString.
 */
package com.pelridor.xchat_core.msg;

import java.io.Serializable;
import java.util.List;

public class FirstChatFlagInfo implements Serializable {
    //是否首次回复
    private boolean firstChatFlag;
    /**
     * No setter is shown; the getter returns this field itself.
     */
    private List<String> sentenceList;

    public List<String> getSentenceList() {
        return sentenceList;
    }

    public boolean isFirstChatFlag() {

        return firstChatFlag;
    }

    @Override
    public String toString() {
        return "FirstChatFlagInfo{" +
                "firstChatFlag=" + firstChatFlag +
                ", sentenceList=" + sentenceList +
                '}';
    }
}
