/*
 * Describes one worn medal: its name, slot, image URLs and customization settings. The
 * customize-content string is searched for the characters 1, 2 and 3 to answer the head, nick and
 * id checks.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class WearMedalInfo implements Serializable {
    private String customizeContent;
    private boolean hasVggPic;
    private int id;
    private boolean isCustomize;
    private String name;
    private int pit;
    private String url;
    private String vggUrl;

    /**
     * Returns the same value as isCustomize; both read the one flag set by setCustomize.
     */
    public boolean customize() {
        return this.isCustomize;
    }

    public String getCustomizeContent() {
        return this.customizeContent;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getPit() {
        return this.pit;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVggUrl() {
        return this.vggUrl;
    }

    public boolean isCustomize() {
        return this.isCustomize;
    }

    public boolean isHasVggPic() {
        return this.hasVggPic;
    }

    /**
     * Uses a substring test on customizeContent: "1,3" makes this and isIdCustomize true and
     * isNickCustomize false, and a null string makes all three false.
     */
    public boolean isHeadCustomize() {
        return this.customizeContent != null && this.customizeContent.contains("1");
    }

    public boolean isIdCustomize() {
        return this.customizeContent != null && this.customizeContent.contains("3");
    }

    public boolean isNickCustomize() {
        return this.customizeContent != null && this.customizeContent.contains("2");
    }

    public void setCustomize(boolean customize) {
        this.isCustomize = customize;
    }

    public void setCustomizeContent(String customizeContent) {
        this.customizeContent = customizeContent;
    }
}
