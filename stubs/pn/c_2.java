/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: DanmakuLoaderFactory;
 * a(tag) makes a loader that reads a stream (a(stream)) into its data source; a = the one tag. */
package pn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

public class c_2 {
    public static final String a = "bili";

    public interface Loader {
        void a(InputStream stream) throws IllegalDataException;

        Object getDataSource();
    }

    public static Loader a(String tag) {
        return new Loader() {
            private byte[] data = new byte[0];

            @Override
            public void a(InputStream stream) throws IllegalDataException {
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
