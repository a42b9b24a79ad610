/* Stand-in for SVGAPlayer (forked; not served by any registry): SvgaParseOptions, the size an animation is decoded at
 * (minified in the tree as d_2). */
package com.opensource.svgaplayer;

public class SvgaParseOptions {
    public final int width;
    public final int height;
    public final boolean scaleDown;

    public SvgaParseOptions(int width, int height, boolean scaleDown) {
        this.width = width;
        this.height = height;
        this.scaleDown = scaleDown;
    }

    public SvgaParseOptions(int width, int height) {
        this(width, height, false);
    }

    public SvgaParseOptions() {
        this(0, 0, false);
    }
}
