/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAVideoEntity, a parsed animation. This stand-in parses no
 * SVGA data, so an entity has no frames and no images: playing it ends at once. */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.utils.SVGARect;

import java.util.HashMap;

public class SVGAVideoEntity {
    private final HashMap<String, Bitmap> imageMap = new HashMap<>();
    private final SVGARect videoSize;
    final int frames;

    SVGAVideoEntity(double width, double height) {
        videoSize = new SVGARect(width, height);
        frames = 0;
    }

    /** videoSize. */
    public SVGARect v() { return videoSize; }

    /** Prepares the entity for playing; nothing to prepare here. */
    public void s() {}
}
