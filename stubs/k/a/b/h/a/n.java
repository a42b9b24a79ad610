// Stand-in for the bigo SDK's priority-user-list request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.ArrayList;
import java.util.List;

public class n {
    public long b;
    public String c;
    public long d;
    public final List<Long> e = new ArrayList<>();
    public String f;

    @Override
    public String toString() {
        return "SetPriorityReq{sid=" + b + ", channel=" + c + ", uid=" + d + ", uids=" + e + ", appId=" + f + "}";
    }
}
