/* Stand-in for SVGAPlayer (forked; not served by any registry): FileDownloader, which fetches an animation file into
 * SVGAFileCache on a background thread: a(url, onComplete, onFailure). */
package com.opensource.svgaplayer.download;

import com.opensource.svgaplayer.cache.SVGAFileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FileDownloader {

    public void a(URL url, Function0<Unit> onComplete, Function1<? super Exception, Unit> onFailure) {
        new Thread(() -> {
            File target = SVGAFileCache.buildCacheFile(SVGAFileCache.a.f(url));
            File temp = new File(target.getPath() + ".tmp");
            try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (Exception e) {
                temp.delete();
                onFailure.invoke(e);
                return;
            }
            temp.renameTo(target);
            onComplete.invoke();
        }).start();
    }
}
