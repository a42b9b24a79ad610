// Stand-in for the bigo SDK's user-list request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    /** asking uid */
    public long b;
    /** uids asked for */
    public final List<Long> c = new ArrayList<>();
    /** app id */
    public String d;

    @Override
    public String toString() {
        return "GetUserInfoListReq{uid=" + b + ", uids=" + c + ", appId=" + d + "}";
    }
}
