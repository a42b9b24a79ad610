/*
 * Serializable read-only holder for a text plus its size and color, with two further text fields
 * read through getStringAr and getStringTr. No method here writes a field, so each keeps its Java
 * default, null or 0, unless it is set by other means.
 */
package com.pelridor.xchat_core.nim.bean;

import java.io.Serializable;

public class CustomFullService implements Serializable {

    private String string;
    private int size;
    private String color;
    private String string_ar;
    private String string_tr;

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getString() {
        return string;
    }

    public String getStringAr() {
        return string_ar;
    }
    public String getStringTr(){return string_tr;}

    @Override
    public String toString() {
        return "CustomFullService{" +
                "string='" + string + '\'' +
                ", size=" + size +
                ", color='" + color + '\'' +
                ", string_ar='" + string_ar + '\'' +
                '}';
    }
}
