/*
 * Serializable description of one item with a name, two image URLs (url and vggUrl), optional
 * video and voice media, a day count and an overdue flag, all exposed through accessor pairs.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class CarInfo implements Serializable {
    private int day;
    private String name;
    private boolean overdue;
    private String url;
    private String vggUrl;
    private boolean hasVggPic;
    private boolean isVideo;
    private String videoUrl;
    private boolean isVoice;//是否有语音
    private String voiceUrl;//语音地址

    public int getDay() {
        return day;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * True only when the flag is set and videoUrl is non-empty. The URL is checked only when the
     * flag is true, and then videoUrl must not be null, or isEmpty() throws NullPointerException.
     */
    public boolean isVideo() {
        return isVideo &&!videoUrl.isEmpty();
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    /**
     * Unlike isVideo(), returns the flag as stored without looking at voiceUrl.
     */
    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
