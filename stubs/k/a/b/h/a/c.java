// Stand-in for the bigo SDK's user-by-uid answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class c extends LbsRes {
    /** uid */
    public long c;
    /** account */
    public String e;

    @Override
    public String toString() {
        return "GetUserAccountRes{code=" + a + ", uid=" + c + ", account=" + e + "}";
    }
}
