/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuTimer, the player's clock. */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
