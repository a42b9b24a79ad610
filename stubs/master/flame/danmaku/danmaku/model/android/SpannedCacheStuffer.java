/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): SpannedCacheStuffer, which measures and draws
 * a comment: measure(danmaku, paint, fromWorker), drawBackground(...), drawStroke(...) = draw a line's stroke (none by
 * default), drawText(...) = draw a line of text (a Spanned text from the layout that measuring kept softly in obj),
 * getCacheHeight(danmaku, paint) = line height. */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

import java.lang.ref.SoftReference;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {
    public float getCacheHeight(BaseDanmaku danmaku, Paint paint) {
        paint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : paint.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        danmaku.paintHeight = getCacheHeight(danmaku, paint) + 2 * danmaku.padding;
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        Object layout = danmaku.obj instanceof SoftReference ? ((SoftReference<?>) danmaku.obj).get() : null;
        if (layout instanceof Layout) {
            canvas.save();
            canvas.translate(left, top);
            ((Layout) layout).draw(canvas);
            canvas.restore();
        } else if (lineText != null) {
            canvas.drawText(lineText, left, top - paint.ascent(), paint);
        }
    }
}
