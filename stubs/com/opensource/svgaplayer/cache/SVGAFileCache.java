/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAFileCache, the disk cache of downloaded animations:
 * a.j(context) = init, a.f(url) = cache key, a.i(key) = the cached file or null, buildCacheFile(key). */
package com.opensource.svgaplayer.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

public class SVGAFileCache {

    public static final SVGAFileCache a = new SVGAFileCache();

    private static File dir;

    public void j(Context context) {
        dir = new File(context.getCacheDir(), "svga");
        dir.mkdirs();
    }

    public String f(URL url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(url.toString().hashCode());
        }
    }

    public File i(String key) {
        File file = buildCacheFile(key);
        return file.exists() ? file : null;
    }

    public static File buildCacheFile(String key) {
        if (dir == null) dir = new File(System.getProperty("java.io.tmpdir"), "svga");
        dir.mkdirs();
        return new File(dir, key);
    }
}
