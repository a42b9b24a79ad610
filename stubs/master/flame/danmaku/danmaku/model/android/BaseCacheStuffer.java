/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): BaseCacheStuffer, of which the tree uses its
 * Proxy, told before a comment is measured (prepareDrawing) and when it is released (releaseResource). */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
