// Stand-in for the bigo SDK's media-server answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.Arrays;

public class m extends LbsRes {
    /** sid */
    public long d;
    public int[] g = new int[0];
    public int[] h = new int[0];

    @Override
    public String toString() {
        return "MediaServerRes{code=" + a + ", sid=" + d + ", ms=" + Arrays.toString(g) + ", vs=" + Arrays.toString(h) + "}";
    }
}
