// Stand-in for the FaceUnity module's filter item (beauty SDK module, not served): a filter's code
// name as the renderer knows it, its icon and its shown name.
package com.lorretec.faceunity.entity;

public class FilterItem {
    private final String filterName;
    private final int iconId;
    private final String description;

    public FilterItem(String filterName, int iconId, String description) {
        this.filterName = filterName;
        this.iconId = iconId;
        this.description = description;
    }

    public String getFilterName() {
        return filterName;
    }
}
