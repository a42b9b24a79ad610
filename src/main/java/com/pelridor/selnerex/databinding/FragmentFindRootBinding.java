/*
 * Gives typed access to twelve views of the fragment_find_root layout. These include a view pager,
 * a header image view, a tab container, a game category container, three
 * DrawableSizeMutableTextViews, a child bar title and the tvDaily, tvWeekly and tvMonthly labels.
 * inflate takes a parent and an attach flag and forwards them, together with the default binding
 * component, to inflateWithComponent and on to ViewDataBinding.inflateInternal. The concrete
 * subclass built during inflation then fills every field through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.fragment.view.ImageScaleView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentFindRootBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout childBarTitle;
    @NonNull
    public final DrawableSizeMutableTextView ferrisWheelTextView;
    @NonNull
    public final DrawableSizeMutableTextView fruitLoopsTextView;
    @NonNull
    public final LinearLayout gameCategoryContainer;
    /**
     * The layout root, filled from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat tabLayoutContainer;
    @NonNull
    public final DrawableSizeMutableTextView teenPattiTextView;
    @NonNull
    public final ImageScaleView topHeaderBgImageView;
    @NonNull
    public final AppCompatTextView tvDaily;
    @NonNull
    public final AppCompatTextView tvMonthly;
    @NonNull
    public final AppCompatTextView tvWeekly;
    @NonNull
    public final RtlViewPager viewPagerItem;

    /**
     * Parameters arrive in alphabetical field order, not in slot order, so the subclass must cast
     * each slot to the parameter at the matching position.
     */
    protected FragmentFindRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout childBarTitle, DrawableSizeMutableTextView ferrisWheelTextView,
                                      DrawableSizeMutableTextView fruitLoopsTextView, LinearLayout gameCategoryContainer,
                                      ConstraintLayout rootLayout, LinearLayoutCompat tabLayoutContainer,
                                      DrawableSizeMutableTextView teenPattiTextView, ImageScaleView topHeaderBgImageView,
                                      AppCompatTextView tvDaily, AppCompatTextView tvMonthly, AppCompatTextView tvWeekly,
                                      RtlViewPager viewPagerItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childBarTitle = childBarTitle;
        this.ferrisWheelTextView = ferrisWheelTextView;
        this.fruitLoopsTextView = fruitLoopsTextView;
        this.gameCategoryContainer = gameCategoryContainer;
        this.rootLayout = rootLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.teenPattiTextView = teenPattiTextView;
        this.topHeaderBgImageView = topHeaderBgImageView;
        this.tvDaily = tvDaily;
        this.tvMonthly = tvMonthly;
        this.tvWeekly = tvWeekly;
        this.viewPagerItem = viewPagerItem;
    }

    @NonNull
    public static FragmentFindRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set, and it is forwarded as is.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFindRootBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies LayoutParams for the inflated root view, and attachToRoot true
        // also adds the view to root. With a null root there is no parent, so there is nothing to
        // attach to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_root, root, attachToRoot,
                component);
    }
}
