/*
 * Declares typed fields for the first-recharge super-discount tips layout. These cover a title and
 * background, a golden-coins reward block, a list of other rewards with a subtitle, a large
 * single-reward block, a total-price image, and confirm and dismiss controls. The views are
 * assigned only in the protected constructor, which a subclass calls after mapping the tree, and
 * static factories inflate the layout detached from any parent. The class keeps no state besides
 * these final references, so showing, hiding or filling blocks is left to the code holding the
 * binding.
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

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogFirstRechargeSuperDiscountTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final DrawableTextView confirmButton;

    @NonNull
    public final AppCompatImageView dismissImageView;

    /**
     * Shares the DrawableSizeMutableTextView type with goldenCoinsTextView; the two are distinct
     * views, told apart only by the slot each is mapped from.
     */
    @NonNull
    public final DrawableSizeMutableTextView extraGoldenCoinsTextView;

    /**
     * goldenCoinsRewardContainer, othersRewardContainer and largeRewardContainer are separate
     * ConstraintLayouts, so each reward block can be shown or hidden as a unit through its
     * container.
     */
    @NonNull
    public final ConstraintLayout goldenCoinsRewardContainer;

    @NonNull
    public final ConstraintLayout othersRewardContainer;

    @NonNull
    public final AppCompatImageView totalPriceImageView;

    @NonNull
    public final DrawableSizeMutableTextView goldenCoinsTextView;

    @NonNull
    public final ConstraintLayout largeRewardContainer;

    @NonNull
    public final AppCompatTextView goldenCoinsNumberTextView;

    @NonNull
    public final AppCompatImageView largeBackgroundImageView;

    @NonNull
    public final AppCompatImageView largeIconImageView;

    @NonNull
    public final AppCompatTextView largeSubtitleTextView;

    @NonNull
    public final AppCompatTextView largeTitleTextView;

    /**
     * No adapter or layout manager is set here; a RecyclerView lays out no items until the caller
     * supplies both.
     */
    @NonNull
    public final RecyclerView othersRecyclerView;

    @NonNull
    public final AppCompatTextView othersSubtitleTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Seventeen views arrive in a fixed order that the subclass's casts must follow exactly.
     */
    protected DialogFirstRechargeSuperDiscountTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundImageView, DrawableTextView confirmButton, AppCompatImageView dismissImageView, DrawableSizeMutableTextView extraGoldenCoinsTextView, ConstraintLayout goldenCoinsRewardContainer, ConstraintLayout othersRewardContainer, AppCompatImageView totalPriceImageView, DrawableSizeMutableTextView goldenCoinsTextView, ConstraintLayout largeRewardContainer, AppCompatTextView goldenCoinsNumberTextView, AppCompatImageView largeBackgroundImageView, AppCompatImageView largeIconImageView, AppCompatTextView largeSubtitleTextView, AppCompatTextView largeTitleTextView, RecyclerView othersRecyclerView, AppCompatTextView othersSubtitleTextView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.confirmButton = confirmButton;
        this.dismissImageView = dismissImageView;
        this.extraGoldenCoinsTextView = extraGoldenCoinsTextView;
        this.goldenCoinsRewardContainer = goldenCoinsRewardContainer;
        this.othersRewardContainer = othersRewardContainer;
        this.totalPriceImageView = totalPriceImageView;
        this.goldenCoinsTextView = goldenCoinsTextView;
        this.largeRewardContainer = largeRewardContainer;
        this.goldenCoinsNumberTextView = goldenCoinsNumberTextView;
        this.largeBackgroundImageView = largeBackgroundImageView;
        this.largeIconImageView = largeIconImageView;
        this.largeSubtitleTextView = largeSubtitleTextView;
        this.largeTitleTextView = largeTitleTextView;
        this.othersRecyclerView = othersRecyclerView;
        this.othersSubtitleTextView = othersSubtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogFirstRechargeSuperDiscountTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFirstRechargeSuperDiscountTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and with attachToParent false, so the root gets no parent
        // layout params until the caller adds it, for example as a dialog's content view.
        return ViewDataBinding.<DialogFirstRechargeSuperDiscountTipsBinding>inflateInternal(inflater, R.layout.dialog_first_recharge_super_discount_tips, null, false, component);
    }

}
