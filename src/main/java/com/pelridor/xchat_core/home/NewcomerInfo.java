/*
 * Carries a user's id, nick, avatar and a list of task entries, and can travel in a Parcel. The
 * parcel constructor and writeToParcel keep one order: uid, nick, avatar, then the task list. The
 * task list relies on NewcomerTaskInfo.CREATOR to rebuild each entry, so the two classes' parcel
 * formats are read back to back in the same stream.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewcomerInfo implements Parcelable {
    private long uid;
    private String nick;
    private String avatar;
    private List<NewcomerTaskInfo> taskList;

    /**
     * Leaves uid at 0 and the strings and list null, for callers that fill the fields through
     * setters.
     */
    public NewcomerInfo() {
    }

    public NewcomerInfo(Parcel in) {
        uid = in.readLong();
        nick = in.readString();
        avatar = in.readString();
        // Rebuilds each element with NewcomerTaskInfo.CREATOR. A list written as null by
        // writeTypedList comes back as null, not as an empty list.
        taskList = in.createTypedArrayList(NewcomerTaskInfo.CREATOR);
    }

    public static final Creator<NewcomerInfo> CREATOR = new Creator<NewcomerInfo>() {
        @Override
        public NewcomerInfo createFromParcel(Parcel in) {
            return new NewcomerInfo(in);
        }

        @Override
        public NewcomerInfo[] newArray(int size) {
            return new NewcomerInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public List<NewcomerTaskInfo> getTaskList() {
        return taskList;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTaskList(List<NewcomerTaskInfo> taskList) {
        this.taskList = taskList;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // A null field prints as the text null. The task list prints through the list's own
        // toString.
        return "NewcomerInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", taskList=" + taskList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        dest.writeLong(uid);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeTypedList(taskList);
    }
}
