/*
 * Abstract typed handle for the fragment_find_root_game layout, exposing its tab container, three
 * period tabs, close image, frame container, content layout and RtlViewPager. inflate supplies the
 * default data binding component. inflateInternal inflates the layout, and data binding builds the
 * concrete binding and fills these fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FindRootGameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatTextView tvDaily;
    @NonNull
    public final AppCompatTextView tvMonthly;
    @NonNull
    public final AppCompatTextView tvWeekly;
    /**
     * The RtlViewPager type comes from the framework's widget package rather than from AndroidX.
     */
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Arguments map one-to-one onto the fields in declaration order. The three AppCompatTextViews
     * are the daily, monthly and weekly tabs, and swapping them would not be caught by type.
     */
    protected FindRootGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout tabContainer, ConstraintLayout contentLayout, AppCompatImageView closeImage,
        FrameLayout frameContainer, AppCompatTextView tvDaily, AppCompatTextView tvMonthly,
        AppCompatTextView tvWeekly, RtlViewPager viewPager) {
        // _localFieldCount tells the base class how many observable fields to track. The concrete
        // bindings shown in this package all pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.frameContainer = frameContainer;
        this.tvDaily = tvDaily;
        this.tvMonthly = tvMonthly;
        this.tvWeekly = tvWeekly;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FindRootGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view only borrows root's layout params, and the
        // caller adds it later.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FindRootGameBinding inflateInternal(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete subclass that data binding creates for this layout, typed as this
        // abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_root_game, root, attachToRoot, component);
    }
}
