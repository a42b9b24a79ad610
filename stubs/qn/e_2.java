/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: DanmakuTimer, the
 * player's clock. */
package qn;

public class e_2 {
}
