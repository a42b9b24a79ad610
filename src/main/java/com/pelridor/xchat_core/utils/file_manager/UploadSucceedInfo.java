/*
 * Success result that pairs the submitted local path with the remote address returned by the
 * upload core.
 */
package com.pelridor.xchat_core.utils.file_manager;

public class UploadSucceedInfo {
    public String localUrl;
    public String remoteUrl;

    @Override
    public String toString() {
        return "UploadSucceedInfo{" +
                "localUrl='" + localUrl + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }
}
