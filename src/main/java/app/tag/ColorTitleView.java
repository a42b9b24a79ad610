/*
 * Pager indicator title whose text color is blended only by scroll progress. It has empty selected
 * and deselected callbacks, and unlike BoldTitleView it never changes the text weight.
 */
package app.tag;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorTitleView extends BaseTitleView {

    public ColorTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onPageScrolled(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // enterPercent 0 keeps normalColor and 1 reaches selectedColor.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onReverseScrolled(int index, int totalCount, float enterPercent,
                                  boolean leftToRight) {
        // The arguments are reversed, so progress moves the color from selectedColor back to
        // normalColor.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, selectedColor, normalColor));
    }
}
