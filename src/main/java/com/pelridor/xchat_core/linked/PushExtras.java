/*
 * Holds the data from a push, a notification click or a browsable link. localType records the
 * source as TYPE_PUSH, TYPE_NOTIFY or TYPE_BROW_SABLE. Room jumps use roomUid and type, while
 * other jumps use activity, url and params. setRoomIdStr turns a link's text room id into the
 * numeric roomUid.
 */
package com.pelridor.xchat_core.linked;

import android.text.TextUtils;

import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.StringUtils3;

/**
 * 推送参数统一箱
 */

public class PushExtras {
    /**
     * PushCoreImpl compares the intent action against this string to choose the push branch.
     */
    public static final String TYPE_PUSH_EXTRAS_ACTION = "com.fenrovio.mobile.PUSH";// push
    /**
     * The TYPE_ int values are stored in localType, not in type.
     */
    public static final int TYPE_PUSH = 0x01;
    public static final int TYPE_NOTIFY = 0x02;

    /**
     * This is the generic VIEW action, so any VIEW intent without push or notify extras is read
     * as a room link.
     */
    public static final String TYPE_BROW_SABLE_EXTRAS_ACTION = "android.intent.action.VIEW";
    public static final int TYPE_BROW_SABLE = 0x03;

    /**
     * Holds one of TYPE_PUSH, TYPE_NOTIFY or TYPE_BROW_SABLE, and stays 0 if never set.
     */
    private int localType;
    /**
     * PushCoreImpl treats the value 2 together with a positive roomUid as a chat-room jump.
     */
    private int pageType;
    /**
     * This is 0 when no room was given or the link's id could not be parsed.
     */
    private long roomUid;
    /**
     * This is the payload's roomType, set only for chat-room jumps.
     */
    private int type;
    private String activity;
    private String url;
    private SafeJson params;

    private String pushId;

    public String getActivity() {
        return activity;
    }

    public int getLocalType() {
        return localType;
    }

    public int getPageType() {
        return pageType;
    }

    public SafeJson getParams() {
        return params;
    }

    public String getPushId() {
        return pushId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setParams(SafeJson params) {
        this.params = params;
    }

    /**
     * For example, "12345" gives 12345, while "12a" or "" gives 0.
     */
    public void setRoomIdStr(String roomIdStr) {
        // Only a non-empty all-digit string is parsed, and anything else gives 0. A digit string
        // longer than a long can hold, for example twenty nines, also gives 0.
        if (StringUtils3.isNotEmpty(roomIdStr) && TextUtils.isDigitsOnly(roomIdStr)) {
            try {
                this.roomUid = Long.parseLong(roomIdStr);
            } catch (NumberFormatException e) {
                this.roomUid = 0;
            }
        } else {
            this.roomUid = 0;
        }
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PushExtras{" +
                "localType=" + localType +
                ", pageType=" + pageType +
                ", roomUid=" + roomUid +
                ", type=" + type +
                ", activity='" + activity + '\'' +
                ", url='" + url + '\'' +
                ", params=" + params +
                '}';
    }
}
