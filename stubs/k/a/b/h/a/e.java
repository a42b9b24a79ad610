// Stand-in for the bigo SDK's user-by-account answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class e extends LbsRes {
    /** account */
    public String d;
    /** uid */
    public long e;

    @Override
    public String toString() {
        return "GetUidRes{code=" + a + ", account=" + d + ", uid=" + e + "}";
    }
}
