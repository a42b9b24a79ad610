/*
 * Title for a pager indicator whose color and weight come only from scroll progress. The selected
 * and deselected callbacks are left empty, which overrides TagTitleView's direct color switch.
 * Scrolling in blends the color toward the selected color and turns on fake bold. Scrolling away
 * blends it back and turns fake bold off.
 */
package app.tag;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class BoldTitleView extends TagTitleView {

    public BoldTitleView(Context context) {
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
        // eval blends from normalColor at 0 to selectedColor at 1, so an enterPercent of 0.5 gives
        // a color halfway between them.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onReverseScrolled(int index, int totalCount, float enterPercent,
                                  boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, selectedColor, normalColor));
        // Bold is turned off as soon as any reverse scroll callback arrives.
        getPaint().setFakeBoldText(false);
    }
}
