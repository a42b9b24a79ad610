/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: DanmakuView, which
 * scrolls the added comments across itself right to left, measured and drawn by the context's stuffer.
 * Minified names as the tree calls them: r(parser, context) = prepare (the callback's c() follows),
 * z() = start, x() = resume, o() = pause, l() = whether paused, v(flag) = remove all comments,
 * s() = release, g(danmaku) = add one, y(flag) = show FPS, h(flag) = drawing cache;
 * setOnDanmakuClickListener(listener) = OnDanmakuClickListener, told of added and tapped comments and taps on the view. */
package yn;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class b_2 extends View {
    public interface Listener {
        boolean onDanmakuAdded(rn.c_2 danmakus);

        boolean onDanmakuClicked(rn.c_2 danmakus);

        boolean onViewTapped(b_2 view);
    }

    private nn.c_2.d_2 callback;
    private Listener listener;
    private DanmakuContext context;
    private final List<qn.c_2> items = new ArrayList<>();
    private final List<Float> starts = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean paused = true;
    private boolean released;
    private final long origin = SystemClock.uptimeMillis();

    public b_2(Context context) {
        super(context);
    }

    public void setCallback(nn.c_2.d_2 callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return super.onTouchEvent(event);
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        rn.c_2 hit = new rn.c_2();
        float top = 0;
        for (int i = 0; i < items.size(); i++) {
            qn.c_2 d = items.get(i);
            float left = starts.get(i);
            if (event.getX() >= left && event.getX() <= left + d.p && event.getY() >= top && event.getY() <= top + d.q) hit.items.add(d);
            top += d.q;
            if (top >= getHeight()) top = 0;
        }
        if (!hit.items.isEmpty() && listener.onDanmakuClicked(hit)) return true;
        return listener.onViewTapped(this);
    }

    public void r(tn.a_2 parser, DanmakuContext context) {
        this.context = context;
        released = false;
        post(() -> {
            if (callback != null) callback.c();
        });
    }

    public void z() {
        x();
    }

    public void x() {
        if (released) return;
        paused = false;
        invalidate();
    }

    public void o() {
        paused = true;
    }

    public boolean l() {
        return paused || released;
    }

    public void v(boolean clearCache) {
        for (qn.c_2 d : items) release(d);
        items.clear();
        starts.clear();
        invalidate();
    }

    public void s() {
        v(true);
        released = true;
        paused = true;
    }

    public void y(boolean show) {
    }

    public void h(boolean enable) {
    }

    public long getCurrentTime() {
        return SystemClock.uptimeMillis() - origin;
    }

    public void g(qn.c_2 danmaku) {
        if (released || context == null) return;
        if (context.proxy() != null) context.proxy().a(danmaku, false);
        paint.setColor(danmaku.g);
        if (danmaku.l > 0) paint.setTextSize(danmaku.l);
        context.stuffer().e(danmaku, paint, false);
        post(() -> {
            items.add(danmaku);
            starts.add((float) getWidth());
            if (callback != null) callback.a(danmaku);
            if (listener != null) {
                rn.c_2 added = new rn.c_2();
                added.items.add(danmaku);
                listener.onDanmakuAdded(added);
            }
            invalidate();
        });
    }

    private void release(qn.c_2 danmaku) {
        danmaku.gone = true;
        if (context != null && context.proxy() != null) context.proxy().b(danmaku);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused || context == null) return;
        // Where a comment is follows from the player's clock and its time (B(time)), as the player lays it out: it
        // crosses the view and its own width in 3.8 s times the scroll speed factor, so a frame drawn at any moment
        // shows it where it has got to.
        long now = getCurrentTime();
        float duration = 3800f * context.scrollSpeed();
        float top = 0;
        Iterator<qn.c_2> it = items.iterator();
        int i = 0;
        while (it.hasNext()) {
            qn.c_2 d = it.next();
            if (now < d.time) {
                i++;
                continue;
            }
            float left = getWidth() - (now - d.time) * (getWidth() + d.p) / duration;
            if (left + d.p < 0) {
                it.remove();
                starts.remove(i);
                release(d);
                continue;
            }
            starts.set(i, left);
            paint.setColor(d.g);
            if (d.l > 0) paint.setTextSize(d.l);
            context.stuffer().i(d, canvas, left, top);
            context.stuffer().j(d, d.c == null ? "" : d.c.toString(), canvas, left + d.n, top + d.n, paint);
            context.stuffer().k(d, d.c == null ? "" : d.c.toString(), canvas, left + d.n, top + d.n, paint, false);
            top += d.q;
            if (top >= getHeight()) top = 0;
            i++;
        }
        if (items.isEmpty()) {
            if (callback != null) callback.b();
        } else {
            postInvalidateOnAnimation();
        }
    }
}
