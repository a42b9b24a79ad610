// Stand-in for the bigo SDK's user-by-uid request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class b {
    /** uid */
    public long b;
    /** app id */
    public String c;

    @Override
    public String toString() {
        return "GetUserAccountReq{uid=" + b + ", appId=" + c + "}";
    }
}
