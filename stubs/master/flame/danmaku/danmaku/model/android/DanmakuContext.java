/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuContext, the player's settings. Minified
 * names as the tree calls them: a() = create, o(style, values) = danmaku style, n(size) = text padding,
 * p(flag) = duplicate merging, t(factor) = scroll speed (a factor of the time a comment takes to cross), s(factor) =
 * text scale, m(stuffer, proxy) = cache stuffer, r(map) = maximum lines per type, k(map) = overlap prevention per type; A = the danmaku factory
 * (b(type) = create one). */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public static class Factory {
        public qn.c_2 b(int type) {
            return new qn.c_2(type);
        }
    }

    public final Factory A = new Factory();
    int style;
    float padding;
    boolean mergeDuplicates;
    float scrollSpeed = 1f;
    float textScale = 1f;
    rn.g_2 stuffer = new rn.g_2();
    b_2.a_2 proxy;
    Map<Integer, Integer> maxLines = new HashMap<>();
    Map<Integer, Boolean> preventOverlap = new HashMap<>();

    public static DanmakuContext a() {
        return new DanmakuContext();
    }

    public DanmakuContext o(int style, float... values) { this.style = style; return this; }

    public DanmakuContext n(float padding) { this.padding = padding; return this; }

    public DanmakuContext p(boolean merge) { mergeDuplicates = merge; return this; }

    public DanmakuContext t(float factor) { scrollSpeed = factor; return this; }

    public DanmakuContext s(float factor) { textScale = factor; return this; }

    public DanmakuContext m(rn.g_2 stuffer, b_2.a_2 proxy) {
        if (stuffer != null) this.stuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    public DanmakuContext r(Map<Integer, Integer> lines) { maxLines = lines; return this; }

    public DanmakuContext k(Map<Integer, Boolean> overlap) { preventOverlap = overlap; return this; }

    public rn.g_2 stuffer() { return stuffer; }

    public b_2.a_2 proxy() { return proxy; }

    public float scrollSpeed() { return scrollSpeed; }
}
