// Stand-in for the bigo SDK's register-account answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class i_2 extends LbsRes {
    /** uid */
    public long c;
    /** account */
    public String d;

    @Override
    public String toString() {
        return "RegisterUserAccountRes{code=" + a + ", uid=" + c + ", account=" + d + "}";
    }
}
