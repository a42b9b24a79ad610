package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * A headwear the user owns: its picture, an animated (vgg) picture when it has one, and how many
 * days are left.
 */
public class HeadWearInfo implements Serializable {
    private int day;
    private String url;
    private String vggUrl;
    private boolean hasVggPic;

    public int getDay() {
        return day;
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
}
