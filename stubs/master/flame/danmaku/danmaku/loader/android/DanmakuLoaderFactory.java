/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuLoaderFactory;
 * create(tag) makes a loader (ILoader) that reads a stream (load(stream)) into its data source; TAG_BILI = the one tag. */
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        return new ILoader() {
            private byte[] data = new byte[0];

            @Override
            public void load(InputStream stream) throws IllegalDataException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) > 0) out.write(buffer, 0, n);
                    data = out.toByteArray();
                } catch (IOException e) {
                    throw new IllegalDataException("can't read danmaku data", e);
                }
            }

            @Override
            public Object getDataSource() {
                return data;
            }
        };
    }
}
