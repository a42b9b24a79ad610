/*
 * Serializable value for one mic seat, holding its position and its lock and mute flags.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * <p> State of one mic seat of the room: its position, and whether it is locked or muted</p>
 */
public class RoomMicInfo implements Serializable {

    private int position;
    private boolean isMicLock;
    private boolean isMicMute;

    /**
     * Leaves position at 0 and both flags false.
     */
    public RoomMicInfo() {
    }

    public RoomMicInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMicLock() {
        return isMicLock;
    }

    public void setMicLock(boolean micLock) {
        isMicLock = micLock;
    }

    public boolean isMicMute() {
        return isMicMute;
    }

    public void setMicMute(boolean micMute) {
        isMicMute = micMute;
    }

    @Override
    public String toString() {
        // Lists all three fields, for example RoomMicInfo{position=2, isMicLock=true,
        // isMicMute=false}.
        return "RoomMicInfo{position=" + position + ", isMicLock=" + isMicLock + ", isMicMute=" + isMicMute + '}';
    }
}
