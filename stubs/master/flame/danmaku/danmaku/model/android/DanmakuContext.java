/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuContext, the player's settings:
 * create(), setDanmakuStyle(style, values), minified n(size) = text padding, setDuplicateMergingEnabled(flag),
 * setScrollSpeedFactor(factor) (a factor of the time a comment takes to cross), setScaleTextSize(factor),
 * setCacheStuffer(stuffer, proxy), setMaximumLines(map) per type, preventOverlapping(map) per type; mDanmakuFactory =
 * the danmaku factory. */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    int style;
    float padding;
    boolean mergeDuplicates;
    float scrollSpeed = 1f;
    float textScale = 1f;
    SpannedCacheStuffer stuffer = new SpannedCacheStuffer();
    BaseCacheStuffer.Proxy proxy;
    Map<Integer, Integer> maxLines = new HashMap<>();
    Map<Integer, Boolean> preventOverlap = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) { this.style = style; return this; }

    public DanmakuContext n(float padding) { this.padding = padding; return this; }

    public DanmakuContext setDuplicateMergingEnabled(boolean merge) { mergeDuplicates = merge; return this; }

    public DanmakuContext setScrollSpeedFactor(float factor) { scrollSpeed = factor; return this; }

    public DanmakuContext setScaleTextSize(float factor) { textScale = factor; return this; }

    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        if (stuffer != null) this.stuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) { maxLines = lines; return this; }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlap) { preventOverlap = overlap; return this; }

    public SpannedCacheStuffer stuffer() { return stuffer; }

    public BaseCacheStuffer.Proxy proxy() { return proxy; }

    public float scrollSpeed() { return scrollSpeed; }
}
