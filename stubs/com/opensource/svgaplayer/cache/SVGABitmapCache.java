/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGABitmapCache, the in-memory cache of images put into
 * animations: c.d(size) sets how many it keeps, cacheKey(url, w, h), memoryCache(). */
package com.opensource.svgaplayer.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class SVGABitmapCache {

    public static final SVGABitmapCache c = new SVGABitmapCache();

    private static LruCache<String, Bitmap> memory = new LruCache<>(16);

    public void d(int size) {
        memory = new LruCache<>(Math.max(1, size));
    }

    public static String cacheKey(String url, int width, int height) {
        return url + "_" + width + "x" + height;
    }

    public static LruCache<String, Bitmap> memoryCache() {
        return memory;
    }
}
