/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): DanmakuView, which scrolls the added comments
 * across itself right to left, measured and drawn by the context's stuffer: prepare(parser, context) (the callback's
 * prepared() follows), start(), resume(), pause(), isPaused(), removeAllDanmakus(flag), release(),
 * addDanmaku(danmaku), showFPS(flag), enableDanmakuDrawingCache(flag);
 * setOnDanmakuClickListener(listener) = OnDanmakuClickListener, told of added and tapped comments and taps on the view. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps added comments with each one's left edge, moves and draws them from onDraw while not
 * paused, and removes and releases those that have fully left the view on the left; the parallel
 * lists items and starts must stay index-aligned.
 */
public class DanmakuView extends View {
    public interface Listener {
        boolean onDanmakuAdded(Danmakus danmakus);

        boolean onDanmakuClicked(Danmakus danmakus);

        boolean onViewTapped(DanmakuView view);
    }

    private DrawHandler.Callback callback;
    private Listener listener;
    private DanmakuContext context;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final List<Float> starts = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean paused = true;
    private boolean released;
    private final long origin = SystemClock.uptimeMillis();

    public DanmakuView(Context context) {
        super(context);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return super.onTouchEvent(event);
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Danmakus hit = new Danmakus();
        float top = 0;
        for (int i = 0; i < items.size(); i++) {
            BaseDanmaku d = items.get(i);
            float left = starts.get(i);
            if (event.getX() >= left && event.getX() <= left + d.paintWidth && event.getY() >= top && event.getY() <= top + d.paintHeight) hit.items.add(d);
            top += d.paintHeight;
            if (top >= getHeight()) top = 0;
        }
        if (!hit.items.isEmpty() && listener.onDanmakuClicked(hit)) return true;
        return listener.onViewTapped(this);
    }

    /**
     * The parser is ignored in this stub, unlike DanmakuFlameMaster, which takes its comments from
     * it; here only prepared() is posted.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        released = false;
        post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    public void start() {
        resume();
    }

    public void resume() {
        if (released) return;
        paused = false;
        invalidate();
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused || released;
    }

    public void removeAllDanmakus(boolean clearCache) {
        for (BaseDanmaku d : items) release(d);
        items.clear();
        starts.clear();
        invalidate();
    }

    public void release() {
        removeAllDanmakus(true);
        released = true;
        paused = true;
    }

    /**
     * Does nothing in this stub, whereas DanmakuFlameMaster draws the frame rate on the view when
     * this is on.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Does nothing here; in DanmakuFlameMaster this switches its drawing cache.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public long getCurrentTime() {
        return SystemClock.uptimeMillis() - origin;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (released || context == null) return;
        if (context.proxy() != null) context.proxy().prepareDrawing(danmaku, false);
        paint.setColor(danmaku.textColor);
        if (danmaku.textSize > 0) paint.setTextSize(danmaku.textSize);
        context.stuffer().measure(danmaku, paint, false);
        post(() -> {
            items.add(danmaku);
            starts.add((float) getWidth());
            if (callback != null) callback.danmakuShown(danmaku);
            if (listener != null) {
                Danmakus added = new Danmakus();
                added.items.add(danmaku);
                listener.onDanmakuAdded(added);
            }
            invalidate();
        });
    }

    private void release(BaseDanmaku danmaku) {
        danmaku.gone = true;
        if (context != null && context.proxy() != null) context.proxy().releaseResource(danmaku);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused || context == null) return;
        // Where a comment is follows from the player's clock and its time (setTime(time)), as the player lays it out: it
        // crosses the view and its own width in 3.8 s times the scroll speed factor, so a frame drawn at any moment
        // shows it where it has got to.
        long now = getCurrentTime();
        float duration = 3800f * context.scrollSpeed();
        float top = 0;
        Iterator<BaseDanmaku> it = items.iterator();
        int i = 0;
        while (it.hasNext()) {
            BaseDanmaku d = it.next();
            if (now < d.time) {
                i++;
                continue;
            }
            float left = getWidth() - (now - d.time) * (getWidth() + d.paintWidth) / duration;
            if (left + d.paintWidth < 0) {
                it.remove();
                starts.remove(i);
                release(d);
                continue;
            }
            starts.set(i, left);
            paint.setColor(d.textColor);
            if (d.textSize > 0) paint.setTextSize(d.textSize);
            context.stuffer().drawBackground(d, canvas, left, top);
            context.stuffer().drawStroke(d, d.text == null ? "" : d.text.toString(), canvas, left + d.padding, top + d.padding, paint);
            context.stuffer().drawText(d, d.text == null ? "" : d.text.toString(), canvas, left + d.padding, top + d.padding, paint, false);
            top += d.paintHeight;
            if (top >= getHeight()) top = 0;
            i++;
        }
        if (items.isEmpty()) {
            if (callback != null) callback.drawingFinished();
        } else {
            postInvalidateOnAnimation();
        }
    }
}
