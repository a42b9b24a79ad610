// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.FileAttachment): a file carried by a message.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            path = json.optString("path", null);
            size = json.optLong("size");
            md5 = json.optString("md5", null);
            url = json.optString("url", null);
            displayName = json.optString("name", null);
            extension = json.optString("ext", null);
            load(json);
        } catch (JSONException ignored) {
        }
    }

    protected void load(JSONObject json) {
    }

    protected void save(JSONObject json) throws JSONException {
    }

    public void setFile(File file) {
        path = file.getAbsolutePath();
        size = file.length();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        extension = dot >= 0 ? name.substring(dot + 1) : null;
        if (url == null) {
            // In one process the "uploaded" file is the local file.
            url = file.toURI().toString();
        }
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        // This stub returns the file's own path as the thumbnail path, where the NIM SDK gives the
        // path of a separate thumbnail file.
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && path != null) json.put("path", path);
            json.put("size", size);
            if (md5 != null) json.put("md5", md5);
            if (url != null) json.put("url", url);
            if (displayName != null) json.put("name", displayName);
            if (extension != null) json.put("ext", extension);
            save(json);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
