/*
 * Declares the views of a find screen's root layout as final fields: a container, a tab indicator,
 * a search icon, daily, weekly and monthly text views, and a view pager. It inflates that layout
 * through ViewDataBinding.inflateInternal. A concrete subclass supplies the views to the
 * constructor, and the inflate methods return whatever binding inflateInternal builds, cast to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FindRootBinding extends ViewDataBinding {

    public final ConstraintLayout constraintContainer;

    public final AppCompatImageView searchIcon;
    
    public final AppCompatTextView tvDaily;
    
    public final AppCompatTextView tvMonthly;
    
    public final AppCompatTextView tvWeekly;

    public final RtlViewPager viewPager;

    public final MagicIndicator tabIndicator;

    public final LinearLayout containerLayout;

    /**
     * Takes containerLayout and tabIndicator first, out of field declaration order. Callers must
     * match this parameter order, because the three text views share a type and a mix-up would not
     * be caught.
     */
    protected FindRootBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, MagicIndicator tabIndicator, ConstraintLayout constraintContainer, AppCompatImageView searchIcon, AppCompatTextView tvDaily, AppCompatTextView tvMonthly, AppCompatTextView tvWeekly, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.tabIndicator = tabIndicator;
        this.constraintContainer = constraintContainer;
        this.searchIcon = searchIcon;
        this.tvDaily = tvDaily;
        this.tvMonthly = tvMonthly;
        this.tvWeekly = tvWeekly;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FindRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which stays null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FindRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding registered for this layout is not a
        // FindRootBinding.
        return (FindRootBinding) inflateInternal(inflater, R.layout.fragment_find_root, root, attachToRoot, component);
    }
}
