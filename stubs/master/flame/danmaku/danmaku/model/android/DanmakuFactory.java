/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuFactory, a context's maker of comments
 * (createDanmaku(type)). */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
