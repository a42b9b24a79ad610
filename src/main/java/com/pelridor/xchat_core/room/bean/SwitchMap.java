/*
 * Carries three on/off switches for room features (ferris wheel, poker, digital turntable) and
 * moves them through an Android Parcel as one byte each. The Parcel constructor and readFromParcel
 * both read the three bytes in the order writeToParcel writes them, so all three must change
 * together. The digital turntable switch defaults to true and the other two default to false.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchMap implements Parcelable{
    /**
     * 摩天轮开关
     */
    private boolean ferris_wheel_switch;
    /**
     * 扑克开关
     */
    private boolean poker_switch;


    /**
     * 数字转盘开关
     */
    private boolean digital_turntable_switch=true;


    public SwitchMap() {
    }

    public boolean isFerrisWheelSwitch() {
        return ferris_wheel_switch;
    }

    public boolean isPokerSwitch() {
        return poker_switch;
    }

    /**
     * Only the digital turntable switch has a setter; the other two change only through Parcel
     * reads.
     */
    public void setDigitalTurntableSwitch(boolean digital_turntable_switch) {
        this.digital_turntable_switch = digital_turntable_switch;
    }

    public boolean isDigitalTurntableSwitch() {
        return digital_turntable_switch;
    }

    /**
     * Reads bytes in write order, ferris wheel, poker, then digital turntable. Any nonzero byte means true.
     */
    protected SwitchMap(Parcel in) {
        ferris_wheel_switch = in.readByte() != 0;
        poker_switch = in.readByte() != 0;
        digital_turntable_switch = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes true as 1 and false as 0; for example, all three switches on writes the bytes 1,
        // 1, 1.
        dest.writeByte((byte) (ferris_wheel_switch ? 1 : 0));
        dest.writeByte((byte) (poker_switch ? 1 : 0));
        dest.writeByte((byte) (digital_turntable_switch ? 1 : 0));
    }

    /**
     * 读取数据
     *
     * @param in 数据流
     */
    public void readFromParcel(Parcel in) {
        // Overwrites this existing instance from the current parcel position instead of building a
        // new object as the constructor does.
        this.ferris_wheel_switch = (in.readByte() != 0);
        this.poker_switch = (in.readByte() != 0);
        this.digital_turntable_switch = (in.readByte() != 0);
    }

    public static final Creator<SwitchMap> CREATOR = new Creator<SwitchMap>() {
        @Override
        public SwitchMap createFromParcel(Parcel in) {
            return new SwitchMap(in);
        }

        @Override
        public SwitchMap[] newArray(int size) {
            return new SwitchMap[size];
        }
    };
}
