/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): BaseDanmakuParser: load(dataSource),
 * parse() (subclasses), release(). */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected Object mDataSource;

    public BaseDanmakuParser load(Object dataSource) {
        this.mDataSource = dataSource;
        return this;
    }

    protected abstract Danmakus parse();

    public void release() {
        mDataSource = null;
    }
}
