// Stand-in for the bigo SDK's user-list answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.opensdk.api.struct.UserInfo;

public class g_2 extends LbsRes {
    /** users found */
    public final List<UserInfo> d = new ArrayList<>();

    @Override
    public String toString() {
        return "GetUserInfoListRes{code=" + a + ", users=" + d + "}";
    }
}
