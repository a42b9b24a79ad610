/*
 * Wraps the room list that Gson fills from the key roomList and exposes it as getListRoom. The
 * list is null when that key is absent.
 */
package com.pelridor.xchat_core.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewHomeInfo {
    @SerializedName("roomList")
    private List<HomeRoom> roomList;

    public List<HomeRoom> getListRoom() {
        return roomList;
    }
}
