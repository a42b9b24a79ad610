/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): ILoader, made by DanmakuLoaderFactory; it
 * reads a stream (load(stream)) into its data source. */
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

public interface ILoader {
    void load(InputStream stream) throws IllegalDataException;

    Object getDataSource();
}
