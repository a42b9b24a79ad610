/* Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served by any registry): Resource, a named slot of a video effect that the
 * caller fills with an image or a text (IFetchResource). */
package com.tencent.qgame.animplayer.mix;

public class Resource {
    public String tag;
}
