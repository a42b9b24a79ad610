// Stand-in for the bigo SDK's HTTP result (vendor SDK internals, not served): a result code and the
// JSON body.
package sdk.core.base.http;

import org.json.JSONObject;

public class HttpResult {
    public static final int CODE_OK = 200;

    private int resCode;
    private JSONObject json;

    public int getResCode() {
        return resCode;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isSuccess() {
        return resCode == CODE_OK;
    }

    @Override
    public String toString() {
        return "HttpResult{resCode=" + resCode + ", json=" + json + "}";
    }
}
