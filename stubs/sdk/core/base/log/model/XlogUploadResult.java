// Stand-in for the bigo SDK's xlog upload result (vendor SDK internals, not served), read from the
// uploader's JSON answer: {"url": ..., "size": ...}.
package sdk.core.base.log.model;

import org.json.JSONObject;

public class XlogUploadResult {
    private String url = "";
    private long size;
    private String expireDate = "";

    public XlogUploadResult(String json) {
        if (json == null || json.isEmpty()) return;
        try {
            JSONObject o = new JSONObject(json);
            url = o.optString("url", "");
            size = o.optLong("size", 0L);
        } catch (Exception ignored) {
        }
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
