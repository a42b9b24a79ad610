/*
 * Abstract data-binding class for layout_gift_couple_level_column that holds eight view references
 * as public final fields. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, which builds a concrete subclass. That subclass calls the
 * protected constructor with the views it mapped. Code that owns the binding reads the fields
 * directly, and no binding variables are declared here.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LayoutGiftCoupleLevelColumnBinding extends ViewDataBinding {

    /**
     * LayoutGiftCoupleLevelColumnBindingImpl fills this from slot 1 of its mapped views.
     */
    @NonNull
    public final com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView coupleAvatarPairView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coupleIconImage;
    /**
     * LayoutGiftCoupleLevelColumnBindingImpl fills this from slot 0 of its mapped views.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout coupleIntimacyValueStarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coupleLevelContainer;
    @NonNull
    public final com.pelridor.selnerex.ui.widget.CoupleLevelTextView coupleLevelTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView diffValueTextView;
    @NonNull
    public final com.pelridor.selnerex.ui.widget.AutoScrollTextView autoScrollTextView;

    /**
     * _localFieldCount is the number of observable fields the base class tracks;
     * LayoutGiftCoupleLevelColumnBindingImpl passes 0. The views are stored as given, without null
     * checks.
     */
    protected LayoutGiftCoupleLevelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView coupleAvatarPairView
        , androidx.appcompat.widget.AppCompatImageView coupleIconImage
        , android.widget.FrameLayout container
        , com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout coupleIntimacyValueStarLayout
        , androidx.constraintlayout.widget.ConstraintLayout coupleLevelContainer
        , com.pelridor.selnerex.ui.widget.CoupleLevelTextView coupleLevelTextView
        , androidx.appcompat.widget.AppCompatTextView diffValueTextView
        , com.pelridor.selnerex.ui.widget.AutoScrollTextView autoScrollTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coupleAvatarPairView = coupleAvatarPairView;
        this.coupleIconImage = coupleIconImage;
        this.container = container;
        this.coupleIntimacyValueStarLayout = coupleIntimacyValueStarLayout;
        this.coupleLevelContainer = coupleLevelContainer;
        this.coupleLevelTextView = coupleLevelTextView;
        this.diffValueTextView = diffValueTextView;
        this.autoScrollTextView = autoScrollTextView;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one. With
     * attachToRoot false, root only supplies layout params and the inflated view is not added to
     * it.
     */
    @NonNull
    public static LayoutGiftCoupleLevelColumnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed Object and is passed on unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static LayoutGiftCoupleLevelColumnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type witness fixes inflateInternal's generic result to this class, so the caller
        // gets the concrete binding for this layout id without a cast.
        return ViewDataBinding.<LayoutGiftCoupleLevelColumnBinding>inflateInternal(inflater, R.layout.layout_gift_couple_level_column, root, attachToRoot, component);
    }
}
