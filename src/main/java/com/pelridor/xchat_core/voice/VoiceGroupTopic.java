/*
 * Holds a topic's id, title, description and picture, plus a local isSelected mark used when
 * choosing a topic.
 */
package com.pelridor.xchat_core.voice;

import java.io.Serializable;

/**
 * <p> A topic that voice-group posts can be published under</p>
 */
public class VoiceGroupTopic implements Serializable {

    private long id;
    private String title;
    private String description;
    private String picUrl;
    /**
     * This field is not transient, so a topic passed on through Serializable keeps its selected
     * mark.
     */
    private boolean isSelected;

    /**
     * Leaves id at 0, the strings null and isSelected false until the setters fill them.
     */
    public VoiceGroupTopic() {
    }

    /**
     * The topic built here starts unselected; only setSelected changes that.
     */
    public VoiceGroupTopic(long id, String title, String description, String picUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.picUrl = picUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
