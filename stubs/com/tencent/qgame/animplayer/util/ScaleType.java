/* Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served by any registry): ScaleType, how an AnimView fits its video. */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER, CENTER_CROP
}
