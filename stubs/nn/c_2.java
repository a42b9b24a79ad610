/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: DrawHandler; d_2 =
 * its Callback: a(danmaku) = a comment shown, b() = drawing finished, c() = prepared, d(timer) = clock
 * updated. */
package nn;

public class c_2 {
    public interface d_2 {
        void a(qn.c_2 danmaku);

        void b();

        void c();

        void d(qn.e_2 timer);
    }
}
