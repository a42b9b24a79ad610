// Stand-in for the bigo SDK's log storage token (vendor SDK internals, not served), read from the
// server's JSON answer: {"token": ..., "save_day": ...}.
package sdk.core.base.log.model;

import org.json.JSONObject;

public class BfsToken {
    private String token;
    private int saveDay = 7;

    public BfsToken(String json) {
        if (json == null || json.isEmpty()) return;
        try {
            JSONObject o = new JSONObject(json);
            token = o.optString("token", null);
            saveDay = o.optInt("save_day", saveDay);
        } catch (Exception ignored) {
        }
    }

    public String getToken() {
        return token;
    }

    public int getSaveDay() {
        return saveDay;
    }
}
