package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * The reply of the version check. {@link #getStatus()}: 1 up to date, 3 forced update, others
 * an optional one. {@link #getType()}: 0 download from {@link #getDownloadUrl()}, 1 the store.
 */
public class CheckUpdataBean implements Serializable {
    private int status;
    private int type;
    private String updateVersion;
    private String updateVersionDesc;
    private String title;
    private String downloadUrl;
    private int kickWaiting;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUpdateVersionDesc() {
        return updateVersionDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int isKickWaiting() {
        return kickWaiting;
    }
}
