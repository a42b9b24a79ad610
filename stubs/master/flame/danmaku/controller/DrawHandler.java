/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DrawHandler, of which the tree uses only its
 * Callback: danmakuShown(danmaku) = a comment shown, drawingFinished() = drawing finished, prepared() = prepared,
 * updateTimer(timer) = clock updated. */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();

        void prepared();

        void updateTimer(DanmakuTimer timer);
    }
}
