/*
 * Holds public final references to the 21 views of the dialog_active_room_ranking_top3_reward_tips
 * layout as a ViewDataBinding base class. A subclass constructor supplies every view, and the
 * static inflate methods build an instance from a LayoutInflater through
 * ViewDataBinding.inflateInternal. The two inflate overloads differ only in which binding
 * component they pass, and both inflate without a parent. Callers read the fields directly to fill
 * and show the dialog, since the class defines no variables or setters.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class DialogActiveRoomRankingTop3RewardTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AppCompatImageView rankingNumberImageView;

    @NonNull
    public final AppCompatTextView fullBannerTitleTextView;

    @NonNull
    public final AppCompatTextView contributorTitleTextView;

    @NonNull
    public final ConstraintLayout rewardDetailsContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView rankingTop1LabelImageView;

    /**
     * A ConstraintLayout Barrier draws nothing; its position follows the edges of the views it
     * references.
     */
    @NonNull
    public final Barrier rewardDetailsBarrier;

    @NonNull
    public final AppCompatImageView dismissImageButton;

    @NonNull
    public final AppCompatImageView headWearImageView;

    @NonNull
    public final AppCompatImageView haloImageView;

    @NonNull
    public final AppCompatImageView fullBannerImageView;

    @NonNull
    public final AppCompatTextView rewardDescriptionTextView;

    @NonNull
    public final DrawableSizeMutableTextView nicknameTextView;

    @NonNull
    public final ConstraintLayout top1HeadView;

    @NonNull
    public final CircleImageView avatarImageView;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so showing or hiding it toggles the whole top-1 section together.
     */
    @NonNull
    public final Group rankingTop1Group;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View top1BaseLineView;

    @NonNull
    public final AppCompatTextView rewardTitleTextView;

    @NonNull
    public final AppCompatTextView roomCoverTitleTextView;

    /**
     * The parameter order differs from the field order, and many parameters share a type, such as
     * nine AppCompatImageView arguments. A subclass that swaps two same-typed arguments still
     * compiles but binds the wrong views, so callers must follow this exact sequence.
     * _localFieldCount goes to the superclass, which uses it to size its per-field observer
     * storage.
     */
    protected DialogActiveRoomRankingTop3RewardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImageView
        , AppCompatTextView contributorTitleTextView
        , CircleImageView avatarImageView
        , AppCompatImageView dismissImageButton
        , AppCompatImageView fullBannerImageView
        , AppCompatTextView fullBannerTitleTextView
        , AppCompatImageView haloImageView
        , AppCompatImageView headWearImageView
        , DrawableSizeMutableTextView nicknameTextView
        , AppCompatImageView rankingNumberImageView
        , Group rankingTop1Group
        , AppCompatImageView rankingTop1LabelImageView
        , RecyclerView recyclerView
        , AppCompatTextView rewardDescriptionTextView
        , Barrier rewardDetailsBarrier
        , ConstraintLayout rewardDetailsContainer
        , AppCompatTextView rewardTitleTextView
        , AppCompatTextView roomCoverTitleTextView
        , ConstraintLayout rootLayout
        , ConstraintLayout top1HeadView
        , View top1BaseLineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.contributorTitleTextView = contributorTitleTextView;
        this.avatarImageView = avatarImageView;
        this.dismissImageButton = dismissImageButton;
        this.fullBannerImageView = fullBannerImageView;
        this.fullBannerTitleTextView = fullBannerTitleTextView;
        this.haloImageView = haloImageView;
        this.headWearImageView = headWearImageView;
        this.nicknameTextView = nicknameTextView;
        this.rankingNumberImageView = rankingNumberImageView;
        this.rankingTop1Group = rankingTop1Group;
        this.rankingTop1LabelImageView = rankingTop1LabelImageView;
        this.recyclerView = recyclerView;
        this.rewardDescriptionTextView = rewardDescriptionTextView;
        this.rewardDetailsBarrier = rewardDetailsBarrier;
        this.rewardDetailsContainer = rewardDetailsContainer;
        this.rewardTitleTextView = rewardTitleTextView;
        this.roomCoverTitleTextView = roomCoverTitleTextView;
        this.rootLayout = rootLayout;
        this.top1BaseLineView = top1BaseLineView;
        this.top1HeadView = top1HeadView;
    }

    @NonNull
    public static DialogActiveRoomRankingTop3RewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil.getDefaultComponent(), the app-wide component, which is null unless
        // one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogActiveRoomRankingTop3RewardTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root gets no parent
        // LayoutParams; the caller must add it to a window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_active_room_ranking_top3_reward_tips, null, false, bindingComponent);
    }
}
