/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAVideoEntity, a parsed animation. This stand-in parses no
 * SVGA data, so an entity has no images: it is one second long (20 frames at 20 FPS), which SVGAImageView plays
 * frame by frame as the player does. */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.utils.SVGARect;

import java.util.HashMap;

public class SVGAVideoEntity {
    private final HashMap<String, Bitmap> imageMap = new HashMap<>();
    private final SVGARect videoSize;
    final int frames = 20;
    final int fps = 20;

    SVGAVideoEntity(double width, double height) {
        videoSize = new SVGARect(width, height);
    }

    public SVGARect getVideoSize() { return videoSize; }

    /** Prepares the entity for playing; nothing to prepare here. */
    public void s() {}
}
