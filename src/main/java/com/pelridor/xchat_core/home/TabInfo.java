package com.pelridor.xchat_core.home;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * <p> A tab of a tab bar: its id (or icon resource) and its title</p>
 */
public class TabInfo implements Serializable {

    private int id;
    private String name;
    private transient SpannableStringBuilder spannableStringBuilder;
    private boolean isNew;
    private boolean showRedPoint;

    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TabInfo(int id, SpannableStringBuilder title) {
        this.id = id;
        this.spannableStringBuilder = title;
        this.name = title == null ? null : title.toString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.spannableStringBuilder = null;
    }

    /**
     * The title as shown: the styled text given, else the name.
     */
    public SpannableStringBuilder getSpannableStringBuilder() {
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(name == null ? "" : name);
        }
        return spannableStringBuilder;
    }

    /**
     * Whether the tab is marked as new.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
