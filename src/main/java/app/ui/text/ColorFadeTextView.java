package app.ui.text;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorFadeTextView extends ColorTextBase {
    public ColorFadeTextView(Context context) {
        super(context);
    }

    @Override
    public void fadeIn(int parentWidth, int parentHeight, float scroll, boolean isDown) {
        // A tab scrolled fully in is the selected one; fadeOut passes the two colors in the opposite order.
        setTextColor(ArgbEvaluatorHolder.eval(scroll, normalColor, selectedColor));
    }

    /**
     * Selected (onMeasured) and deselected (onLayout): the tab takes its color at once, so tabs that no
     * scroll reaches show theirs too.
     */
    @Override
    public void onMeasured(int parentWidth, int parentHeight) {
        setTextColor(selectedColor);
    }

    @Override
    public void onLayout(int parentWidth, int parentHeight) {
        setTextColor(normalColor);
    }

    @Override
    public void fadeOut(int parentWidth, int parentHeight, float scroll, boolean isDown) {
        setTextColor(ArgbEvaluatorHolder.eval(scroll, selectedColor, normalColor));
    }
}
