/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: BaseCacheStuffer;
 * a_2 = its Proxy, told before a comment is measured (a) and when it is released (b). */
package master.flame.danmaku.danmaku.model.android;

public class b_2 {
    public abstract static class a_2 {
        public abstract void a(qn.c_2 danmaku, boolean fromWorkerThread);

        public abstract void b(qn.c_2 danmaku);
    }
}
