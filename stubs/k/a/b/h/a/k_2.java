// Stand-in for the bigo SDK's join-channel answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.Arrays;

public class k_2 extends LbsRes {
    /** channel name */
    public String c;
    /** uid */
    public long d;
    /** sid */
    public long f;
    /** keep-alive seconds */
    public int i;
    /** media server ips */
    public int[] j = new int[0];
    /** video server ips */
    public int[] k = new int[0];

    @Override
    public String toString() {
        return "JoinChannelRes{code=" + a + ", channel=" + c + ", uid=" + d + ", sid=" + f + ", ttl=" + i
                + ", ms=" + Arrays.toString(j) + ", vs=" + Arrays.toString(k) + "}";
    }
}
