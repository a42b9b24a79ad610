/*
 * Holds a toolbar, a view pager, and left and right text views for a layout bound through data
 * binding. It has no inflate method of its own, so instances come only from a concrete subclass
 * that passes the mapped views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class ViewPagerToolbarBinding extends ViewDataBinding {
    public final AppToolBar toolbar;
    public final RtlViewPager viewPager;
    public final AppCompatTextView leftText;
    public final AppCompatTextView rightText;

    protected ViewPagerToolbarBinding(Object component, View view, int localFieldCount, AppToolBar toolbar, RtlViewPager viewPager, AppCompatTextView leftText, AppCompatTextView rightText) {
        super(component, view, localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
