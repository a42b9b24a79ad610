/*
 * Describes one task with a name in two forms, an amount kept as text and a boolean status, and is
 * parcelled as an element of NewcomerInfo's task list. getTaskName chooses between the two names
 * by asking LanguageUtils whether the language is Arabic. setTaskName writes only the default
 * name, so nameA changes only through setNameA.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_framework.util.util.LanguageUtils;

public class NewcomerTaskInfo implements Parcelable {
    private String name;
    private String nameA;
    private String num;
    private boolean status;

    /**
     * Must stay in step with writeToParcel: name, nameA, num, then status as one byte.
     */
    protected NewcomerTaskInfo(Parcel in) {
        name = in.readString();
        nameA = in.readString();
        num = in.readString();
        status = in.readByte() != 0;
    }

    public static final Creator<NewcomerTaskInfo> CREATOR = new Creator<NewcomerTaskInfo>() {
        @Override
        public NewcomerTaskInfo createFromParcel(Parcel in) {
            return new NewcomerTaskInfo(in);
        }

        @Override
        public NewcomerTaskInfo[] newArray(int size) {
            return new NewcomerTaskInfo[size];
        }
    };

    public String getNameA() {
        return nameA;
    }

    /**
     * Returns num unchanged as a String, so a caller needing a number must parse it and handle
     * text that is not numeric.
     */
    public String getTaskMount() {
        return num;
    }

    public String getTaskName() {
        // There is no fallback. If the chosen field is null, null is returned even when the other
        // name is set.
        if (LanguageUtils.isArabic()) return nameA;
        else return name;

    }

    public boolean isTaskStatus() {
        return status;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    /**
     * Writes num, the same field getTaskMount reads.
     */
    public void setTaskMount(String num) {
        this.num = num;
    }

    public void setTaskName(String name) {
        this.name = name;
    }

    public void setTaskStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nameA);
        dest.writeString(num);
        // One byte, 1 or 0, matching the constructor's readByte() != 0 test.
        dest.writeByte((byte) (status ? 1 : 0));
    }
}
