/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: SpannedCacheStuffer,
 * which measures and draws a comment: e(danmaku, paint, fromWorker) = measure, i(...) = draw the background,
 * j(...) = draw a line's stroke (none by default), k(...) = draw a line of text (a Spanned text from the layout that
 * measuring kept softly in e), l(danmaku, paint) = line height. */
package rn;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

import java.lang.ref.SoftReference;

public class g_2 {
    public float l(qn.c_2 danmaku, Paint paint) {
        paint.setTextSize(danmaku.l > 0 ? danmaku.l : paint.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public void e(qn.c_2 danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.c == null ? "" : danmaku.c.toString();
        danmaku.p = paint.measureText(text) + 2 * danmaku.n;
        danmaku.q = l(danmaku, paint) + 2 * danmaku.n;
    }

    public void i(qn.c_2 danmaku, Canvas canvas, float left, float top) {
    }

    public void j(qn.c_2 danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    public void k(qn.c_2 danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        Object layout = danmaku.e instanceof SoftReference ? ((SoftReference<?>) danmaku.e).get() : null;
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
