package app.ui.text;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorFadeTextView extends ColorTextBase {
    public ColorFadeTextView(Context context) {
        super(context);
    }

    @Override
    public void fadeIn(int parentWidth, int parentHeight, float scroll, boolean isDown) {
        // fadeOut passes the two colors in the opposite order.
        setTextColor(ArgbEvaluatorHolder.eval(scroll, selectedColor, normalColor));
    }

    /**
     * Only the text color changes, so size and layout callbacks do nothing.
     */
    @Override
    public void onMeasured(int parentWidth, int parentHeight) {
    }

    @Override
    public void onLayout(int parentWidth, int parentHeight) {
    }

    @Override
    public void fadeOut(int parentWidth, int parentHeight, float scroll, boolean isDown) {
        setTextColor(ArgbEvaluatorHolder.eval(scroll, normalColor, selectedColor));
    }
}
