/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAMemoryCache, the in-memory cache of parsed animations;
 * c.d(size) sets how many it keeps. */
package com.opensource.svgaplayer.cache;

import android.util.LruCache;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class SVGAMemoryCache {

    public static final SVGAMemoryCache c = new SVGAMemoryCache();

    private LruCache<String, SVGAVideoEntity> cache = new LruCache<>(16);

    public void d(int size) {
        cache = new LruCache<>(Math.max(1, size));
    }
}
