/*
 * Gives typed access to nine views of the fragment_find_root_game layout. These include a view
 * pager, a header image view, a FrameLayout tab container, a rule introduction image, a child bar
 * title and the daily, weekly and monthly text views. inflate forwards the caller's parent and
 * attach flag, plus the default binding component, to inflateWithComponent, which inflates through
 * ViewDataBinding.inflateInternal. The subclass created during inflation fills each field once,
 * through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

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
import com.pelridor.selnerex.ui.fragment.view.ImageScaleView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentFindRootGameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout childBarTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView ruleIntroductionImageView;
    /**
     * A FrameLayout here, while the find-root binding uses a LinearLayoutCompat under the same
     * field name, so code that touches both must not assume one type.
     */
    @NonNull
    public final FrameLayout tabLayoutContainer;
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
     * Parameters follow alphabetical field order, and the subclass's casts must match them
     * position by position.
     */
    protected FragmentFindRootGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout childBarTitle, ConstraintLayout rootLayout, AppCompatImageView ruleIntroductionImageView,
                                          FrameLayout tabLayoutContainer, ImageScaleView topHeaderBgImageView, AppCompatTextView tvDaily,
                                          AppCompatTextView tvMonthly, AppCompatTextView tvWeekly, RtlViewPager viewPagerItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childBarTitle = childBarTitle;
        this.rootLayout = rootLayout;
        this.ruleIntroductionImageView = ruleIntroductionImageView;
        this.tabLayoutContainer = tabLayoutContainer;
        this.topHeaderBgImageView = topHeaderBgImageView;
        this.tvDaily = tvDaily;
        this.tvMonthly = tvMonthly;
        this.tvWeekly = tvWeekly;
        this.viewPagerItem = viewPagerItem;
    }

    @NonNull
    public static FragmentFindRootGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is passed on unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFindRootGameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies LayoutParams for the inflated root view, and attachToRoot
        // decides whether the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_root_game, root, attachToRoot,
                component);
    }
}
