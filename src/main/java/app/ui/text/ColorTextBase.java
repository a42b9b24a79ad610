package app.ui.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The title of one tab of a pager navigator. The navigator's calls arrive as fadeIn (the tab's
 * page is scrolled in), fadeOut (scrolled away), onMeasured (selected) and onLayout (deselected);
 * subclasses move the text between normalColor and selectedColor there.
 */
public abstract class ColorTextBase extends AppCompatTextView implements IPagerTitleView {
    protected int selectedColor;
    protected int normalColor;

    public ColorTextBase(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public abstract void fadeIn(int index, int totalCount, float fraction, boolean leftToRight);

    public abstract void fadeOut(int index, int totalCount, float fraction, boolean leftToRight);

    public abstract void onMeasured(int index, int totalCount);

    public abstract void onLayout(int index, int totalCount);

    @Override
    public void onSelected(int index, int totalCount) {
        onMeasured(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        onLayout(index, totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        fadeIn(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        fadeOut(index, totalCount, leavePercent, leftToRight);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
