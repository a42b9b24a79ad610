/*
 * Holds typed references to the fifteen widgets of the advanced-gift unlocked tips layout, so
 * callers reach each view as a field instead of searching the tree. A concrete subclass resolves
 * the views and passes them to the protected constructor, which stores each one once in a final
 * field. No binding variables are declared, so nothing here writes text or images; whoever holds
 * the binding fills the views directly.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance exists only through a subclass that has already mapped the inflated
 * view tree into the constructor arguments.
 */
public abstract class DialogCongratulationAdvancedGiftUnlockedTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AppCompatTextView contributorTitleTextView;

    @NonNull
    public final AppCompatImageView dismissImageButton;

    @NonNull
    public final AppCompatImageView fullBannerImageView;

    @NonNull
    public final AppCompatTextView fullBannerTitleTextView;

    @NonNull
    public final AppCompatImageView rankingNumberImageView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * those views can be shown or hidden together.
     */
    @NonNull
    public final Group top1Group;

    @NonNull
    public final AppCompatImageView rankingTop1LabelImageView;

    @NonNull
    public final AppCompatTextView rewardDescriptionTextView;

    /**
     * A Barrier places itself at the edge of the views it references and draws nothing, so it
     * matters only for layout.
     */
    @NonNull
    public final Barrier rewardDetailsBarrier;

    @NonNull
    public final ConstraintLayout rewardDetailsContainer;

    @NonNull
    public final AppCompatTextView rewardTitleTextView;

    @NonNull
    public final AppCompatTextView roomCoverTitleTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View top1BaseLineView;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding first, then stores
     * each view once; the fields are final, so the mapping cannot change for the life of the
     * binding.
     */
    protected DialogCongratulationAdvancedGiftUnlockedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundImageView, AppCompatTextView contributorTitleTextView, AppCompatImageView dismissImageButton, AppCompatImageView fullBannerImageView, AppCompatTextView fullBannerTitleTextView, AppCompatImageView rankingNumberImageView, Group top1Group, AppCompatImageView rankingTop1LabelImageView, AppCompatTextView rewardDescriptionTextView, Barrier rewardDetailsBarrier, ConstraintLayout rewardDetailsContainer, AppCompatTextView rewardTitleTextView, AppCompatTextView roomCoverTitleTextView, ConstraintLayout rootLayout, View top1BaseLineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.contributorTitleTextView = contributorTitleTextView;
        this.dismissImageButton = dismissImageButton;
        this.fullBannerImageView = fullBannerImageView;
        this.fullBannerTitleTextView = fullBannerTitleTextView;
        this.rankingNumberImageView = rankingNumberImageView;
        this.top1Group = top1Group;
        this.rankingTop1LabelImageView = rankingTop1LabelImageView;
        this.rewardDescriptionTextView = rewardDescriptionTextView;
        this.rewardDetailsBarrier = rewardDetailsBarrier;
        this.rewardDetailsContainer = rewardDetailsContainer;
        this.rewardTitleTextView = rewardTitleTextView;
        this.roomCoverTitleTextView = roomCoverTitleTextView;
        this.rootLayout = rootLayout;
        this.top1BaseLineView = top1BaseLineView;
    }

}
