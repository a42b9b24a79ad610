/*
 * Holds fifteen byte settings that Gson reads from and writes to JSON objects keyed "1" through
 * "15". Each field is a plain value with a getter and setter. The two constructors decide the
 * starting values: the no-arg one supplies defaults, and the fifteen-argument one takes every
 * value in key order.
 */
package com.pelridor.xchat_core.user.bean;

import com.google.gson.annotations.SerializedName;

public class UserConfig {
    /**
     * SerializedName binds each field to its numeric JSON key. Renaming a field therefore changes
     * nothing in the JSON, while changing the string stops it matching existing JSON.
     */
    @SerializedName("1")
    private byte x1;
    @SerializedName("10")
    private byte x10;
    @SerializedName("11")
    private byte x11;
    @SerializedName("12")
    private byte x12;
    @SerializedName("13")
    private byte x13;
    @SerializedName("14")
    private byte x14;
    @SerializedName("15")
    private byte x15;
    @SerializedName("2")
    private byte x2;
    @SerializedName("3")
    private byte x3;
    @SerializedName("4")
    private byte x4;
    @SerializedName("5")
    private byte x5;
    @SerializedName("6")
    private byte x6;
    @SerializedName("7")
    private byte x7;
    @SerializedName("8")
    private byte x8;
    @SerializedName("9")
    private byte x9;

    /**
     * Gson uses a no-arg constructor when one exists, so any key missing from the JSON keeps the
     * value set here: 0 for keys 1 to 13, and 1 for keys 14 and 15. For example, parsing {"3":1}
     * gives x3 = 1, x14 = 1 and x1 = 0.
     */
    public UserConfig() {
        this.x1 = (byte) 0;
        this.x2 = (byte) 0;
        this.x3 = (byte) 0;
        this.x4 = (byte) 0;
        this.x5 = (byte) 0;
        this.x6 = (byte) 0;
        this.x7 = (byte) 0;
        this.x8 = (byte) 0;
        this.x9 = (byte) 0;
        this.x10 = (byte) 0;
        this.x11 = (byte) 0;
        this.x12 = (byte) 0;
        this.x13 = (byte) 0;
        // Unlike the fields above, x14 and x15 start at 1, not the 0 a byte field would hold
        // without this constructor.
        this.x14 = (byte) 1;
        this.x15 = (byte) 1;
    }

    public byte getX1() {
        return this.x1;
    }

    public byte getX10() {
        return this.x10;
    }

    public byte getX11() {
        return this.x11;
    }

    public byte getX12() {
        return this.x12;
    }

    public byte getX13() {
        return this.x13;
    }

    public byte getX14() {
        return this.x14;
    }

    public byte getX15() {
        return this.x15;
    }

    public byte getX2() {
        return this.x2;
    }

    public byte getX3() {
        return this.x3;
    }

    public byte getX4() {
        return this.x4;
    }

    public byte getX5() {
        return this.x5;
    }

    public byte getX6() {
        return this.x6;
    }

    public byte getX7() {
        return this.x7;
    }

    public byte getX8() {
        return this.x8;
    }

    public byte getX9() {
        return this.x9;
    }

    public void setX1(byte x1) {
        this.x1 = x1;
    }

    public void setX10(byte x10) {
        this.x10 = x10;
    }

    public void setX11(byte x11) {
        this.x11 = x11;
    }

    public void setX12(byte x12) {
        this.x12 = x12;
    }

    public void setX13(byte x13) {
        this.x13 = x13;
    }

    public void setX14(byte x14) {
        this.x14 = x14;
    }

    public void setX15(byte x15) {
        this.x15 = x15;
    }

    public void setX2(byte x2) {
        this.x2 = x2;
    }

    public void setX3(byte x3) {
        this.x3 = x3;
    }

    public void setX4(byte x4) {
        this.x4 = x4;
    }

    public void setX5(byte x5) {
        this.x5 = x5;
    }

    public void setX6(byte x6) {
        this.x6 = x6;
    }

    public void setX7(byte x7) {
        this.x7 = x7;
    }

    public void setX8(byte x8) {
        this.x8 = x8;
    }

    public void setX9(byte x9) {
        this.x9 = x9;
    }

    /**
     * Arguments follow key order 1 to 15, not the lexical order in which the fields are declared,
     * so the tenth argument sets x10.
     */
    public UserConfig(byte x1, byte x2, byte x3, byte x4, byte x5, byte x6, byte x7, byte x8, byte x9, byte x10, byte x11, byte x12, byte x13, byte x14, byte x15) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
        this.x5 = x5;
        this.x6 = x6;
        this.x7 = x7;
        this.x8 = x8;
        this.x9 = x9;
        this.x10 = x10;
        this.x11 = x11;
        this.x12 = x12;
        this.x13 = x13;
        this.x14 = x14;
        this.x15 = x15;
    }
}
