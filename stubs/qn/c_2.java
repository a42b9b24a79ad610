/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: BaseDanmaku, one
 * comment. Fields as the tree names them: c = text, d = text lines, e = cached drawing, f = tag, g = text
 * colour, l = text size, n = padding, o = priority, p / q = measured width / height, z = live, B = user
 * hash; B(time) sets when it shows, s() = whether it has gone off screen. */
package qn;

public class c_2 {
    public CharSequence c;
    public String[] d;
    public Object e;
    public Object f;
    public int g;
    public float l;
    public int n;
    public int o;
    public float p;
    public float q;
    public boolean z;
    public int B;
    public final int type;
    public long time;
    public boolean gone;

    public c_2(int type) {
        this.type = type;
    }

    public void B(long time) {
        this.time = time;
    }

    public boolean s() {
        return gone;
    }
}
