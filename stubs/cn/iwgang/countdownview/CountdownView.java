/* Stand-in for CountdownView (cn.iwgang, not served by any registry): CountdownView, a text view that counts down from
 * the given milliseconds once a second as [days:]hours:minutes:seconds and tells its listener at the end. */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Unlike the library's custom-drawn view, this is a plain text view. Of a DynamicConfig it honours
 * only showDay, where the library's config also sets sizes, colours and suffixes. Without days the
 * hours do not wrap, so 90,061,000 ms shows 25:01:01, and with days it shows 1:01:01:01.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private boolean showDay;
    private long endAt;
    private OnCountdownEndListener listener;
    private final Runnable tick = this::tick;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void dynamicShow(DynamicConfig config) {
        showDay = config != null && config.showDay;
        if (endAt > 0) show(endAt - SystemClock.elapsedRealtime());
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        removeCallbacks(tick);
        if (millis <= 0) {
            endAt = 0;
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        tick();
    }

    public void stop() {
        removeCallbacks(tick);
        endAt = 0;
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            endAt = 0;
            show(0);
            if (listener != null) listener.onEnd(this);
            return;
        }
        show(left);
        postDelayed(tick, Math.min(1000, left));
    }

    private void show(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        long hours = showDay ? (seconds / 3600) % 24 : seconds / 3600;
        String text = String.format(Locale.US, "%02d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60);
        setText(showDay ? days + ":" + text : text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt > 0) tick();
    }
}
