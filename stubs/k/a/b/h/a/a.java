// Stand-in for the bigo SDK's sid-by-channel-name answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class a extends LbsRes {
    /** sid */
    public long d;

    public a(int code, long sid) {
        a = code;
        d = sid;
    }

    @Override
    public String toString() {
        return "GetSidRes{code=" + a + ", sid=" + d + "}";
    }
}
