/* Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served by any registry): AnimConfig, the description of a video effect
 * handed to IAnimListener; the stand-in decodes no video, so it carries nothing. */
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
