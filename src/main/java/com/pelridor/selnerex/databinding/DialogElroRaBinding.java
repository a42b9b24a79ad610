/*
 * Declares view fields for a layout holding a winners banner, a loading bar, left and right
 * images, a winners list, a title, a divider and a ViewPager2, along with the factories that
 * inflate it. Views reach the final fields only through the protected constructor, which a
 * subclass calls with the mapped tree. The class holds no state beyond these references.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.elrora.view.BombWinnersBannerView;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

public abstract class DialogElroRaBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BombWinnersBannerView bombWinnersBannerView;

    @NonNull
    public final PrimaryColorContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final AppCompatImageView leftImageView;

    @NonNull
    public final AppCompatImageView rightImageView;

    @NonNull
    public final RecyclerView winnersRecyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final View dividerView;

    /**
     * A ViewPager2 shows no pages until an adapter is set; the binding only holds the reference.
     */
    @NonNull
    public final ViewPager2 bombPagerView;

    /**
     * Stores the root first, then the other views in parameter order, each exactly once.
     */
    protected DialogElroRaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, BombWinnersBannerView bombWinnersBannerView, PrimaryColorContentLoadingProgressBar loadingProgressBar, AppCompatImageView leftImageView, AppCompatImageView rightImageView, RecyclerView winnersRecyclerView, AppCompatTextView titleTextView, View dividerView, ViewPager2 bombPagerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bombWinnersBannerView = bombWinnersBannerView;
        this.loadingProgressBar = loadingProgressBar;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.winnersRecyclerView = winnersRecyclerView;
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
        this.bombPagerView = bombPagerView;
    }

    @NonNull
    public static DialogElroRaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogElroRaBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.dialog_gift_bomb detached and with no parent; the result is returned
        // as this type, so that layout must bind to a subclass of DialogElroRaBinding.
        return ViewDataBinding.<DialogElroRaBinding>inflateInternal(inflater, R.layout.dialog_gift_bomb, null, false, component);
    }

}
