/* Stand-in for SVGAPlayer (forked; not served by any registry): SvgaTextParams, a text put into an animation
 * (SVGADynamicEntity.z). */
package app.svga;

public class SvgaTextParams {
    public String text;
    public int textColor;
    public int color;
    public float textSize;
}
