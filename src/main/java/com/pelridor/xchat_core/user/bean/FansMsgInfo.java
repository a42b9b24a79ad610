package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * How many new fans the user has had since last looking.
 */
public class FansMsgInfo implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
