/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: Danmakus, a set of
 * comments (a parser's result). */
package rn;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<qn.c_2> items = new ArrayList<>();

    public qn.c_2 last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
