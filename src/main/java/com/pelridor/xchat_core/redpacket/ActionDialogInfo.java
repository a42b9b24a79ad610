package com.pelridor.xchat_core.redpacket;

import java.io.Serializable;

/**
 * An activity shown in the room's activity banner: its picture, the page it opens and a tag
 * picture.
 */
public class ActionDialogInfo implements Serializable {
    private String alertWinPic;
    private String skipUrl;
    private String tagUrl;

    public String getAlertWinPic() {
        return alertWinPic;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
