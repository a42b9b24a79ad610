// Stand-in for the loading-button library's progress button (com.github.velvevex.loadingbutton.customViews.CircularProgressButton),
// which no registry serves. A plain button: e() shows a spinning
// indeterminate progress instead of the text, d() reverts to the text, R(action) keeps the progress and runs action.
package com.github.velvevex.loadingbutton.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import androidx.appcompat.widget.AppCompatButton;
import com.github.velvevex.loadingbutton.animatedDrawables.ProgressType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CircularProgressButton extends AppCompatButton {
    private Drawable drawableBackground;
    private float paddingProgress;
    private ProgressType progressType = ProgressType.INDETERMINATE;
    private CharSequence savedText;
    private boolean loading;
    private float sweepStart;
    private ValueAnimator spinner;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF progressRect = new RectF();

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        drawableBackground = background != null ? background : new GradientDrawable();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public Drawable getDrawableBackground() {
        return drawableBackground;
    }

    public void setDrawableBackground(Drawable drawable) {
        drawableBackground = drawable;
        setBackground(drawable);
    }

    public float getPaddingProgress() {
        return paddingProgress;
    }

    public void setPaddingProgress(float padding) {
        paddingProgress = padding;
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public void setProgressType(ProgressType value) {
        // The type is stored but ignored: whatever is set, onDraw only draws the indeterminate
        // spinning arc, while the library's button can also draw determinate progress.
        progressType = value;
    }

    public int getFinalHeight() {
        return getHeight();
    }

    public int getFinalWidth() {
        return getHeight();
    }

    /** Starts loading: the text is hidden and the spinner turns until d(). */
    public void e() {
        if (loading) {
            return;
        }
        loading = true;
        savedText = getText();
        setText("");
        // The spinner is drawn over the button at its current size and shape; the library's button
        // first shrinks into a circle before its progress shows, and no such morph happens here.
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000L);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(animation -> {
            sweepStart = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    /** Stops loading and puts the text back. */
    public void d() {
        if (!loading) {
            return;
        }
        loading = false;
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
        setText(savedText);
        invalidate();
    }

    /** Keeps (or enters) the loading state and runs action once it shows. */
    public void R(Function0<Unit> action) {
        e();
        post(action::invoke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        float size = Math.min(Math.min(getFinalWidth(), getFinalHeight()), Math.min(getWidth(), getHeight()))
                - 2 * paddingProgress - progressPaint.getStrokeWidth();
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        progressRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        progressPaint.setColor(getCurrentTextColor());
        canvas.drawArc(progressRect, sweepStart, 270f, false, progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinner != null) {
            spinner.cancel();
        }
        super.onDetachedFromWindow();
    }
}
