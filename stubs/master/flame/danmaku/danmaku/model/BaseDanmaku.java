/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): BaseDanmaku, one comment. Fields: text,
 * lines = text lines, obj = cached drawing, tag, textColor, textSize, padding, priority, paintWidth / paintHeight =
 * measured width / height, isLive, userId; setTime(time) sets when it shows; minified s() = whether it has gone
 * off screen. */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public String[] lines;
    public Object obj;
    public Object tag;
    public int textColor;
    public float textSize;
    public int padding;
    public int priority;
    public float paintWidth;
    public float paintHeight;
    public boolean isLive;
    public int userId;
    public final int type;
    public long time;
    public boolean gone;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean s() {
        return gone;
    }
}
