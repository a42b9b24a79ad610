// Stand-in for the bigo open SDK's developer info (vendor SDK, not served): holds the app id string.
package sg.bigo.opensdk.api.struct;

public class DeveloperInfo {
    private String mAppIdStr;

    public DeveloperInfo(String appIdStr) {
        mAppIdStr = appIdStr;
    }

    public String getAppIdStr() {
        return mAppIdStr;
    }
}
