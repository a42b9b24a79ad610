// Stand-in for the FaceUnity module's filter entry (beauty SDK module, not served): a filter's name
// (as the renderer knows it) and its icon.
package com.lorretec.faceunity.entity;

public class FilterEntity {
    private final String name;
    private final int iconResId;

    public FilterEntity(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}
