// Stand-in for the bigo open SDK's uid/account pair (vendor SDK, not served).
package sg.bigo.opensdk.api.struct;

public class UserInfo {
    public long uid;
    public String userAccount;

    public UserInfo(long uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", userAccount='" + userAccount + "'}";
    }
}
