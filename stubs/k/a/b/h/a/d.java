// Stand-in for the bigo SDK's user-by-account request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class d {
    /** app id */
    public String b;
    /** account */
    public String c;

    @Override
    public String toString() {
        return "GetUidReq{appId=" + b + ", account=" + c + "}";
    }
}
