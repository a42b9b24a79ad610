/*
 * Declares the view references for the active-room ranking bottom sheet and the static factories
 * that inflate its layout. Subclasses call the protected constructor with views already found in
 * the inflated tree, and it stores each one in a public final field that stays fixed for the
 * binding's life. Both inflate overloads end in ViewDataBinding.inflateInternal with no parent and
 * attachToRoot false, so the caller must add getRoot() to a container itself. The views include an
 * AppBarLayout with a CollapsingToolbarLayout and a CountdownView, a SmartRefreshLayout with a
 * RecyclerView and an empty-state text view, and a footer ConstraintLayout holding text views, an
 * image and a button.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class DialogSheetBottomActiveRoomRankingListBinding extends ViewDataBinding {

    /**
     * This field holds the binding object of the included top-three layout, not a plain view, so
     * the views inside that include are reached through it.
     */
    @NonNull
    public final IncludedActiveRoomRankingTop3LayoutBinding top3LayoutBinding;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CorneredImageView avatarImageView;

    @NonNull
    public final AppCompatTextView rankingDiffTextView;

    @NonNull
    public final AppCompatTextView rankingPositionTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton sendGiftButton;
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final DrawableSizeMutableTextView titleTextView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final AppCompatTextView emptyTipTextView;

    @NonNull
    public final ConstraintLayout footContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatTextView nicknameTextView;

    /**
     * The parameter order differs from the field declaration order, and subclasses pass views by
     * position. Reordering either list can silently swap which view a field holds when two
     * parameters share a type, as the four AppCompatTextView and two ConstraintLayout parameters
     * do. _localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogSheetBottomActiveRoomRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , IncludedActiveRoomRankingTop3LayoutBinding top3LayoutBinding
            , CorneredImageView avatarImageView
            , FrameLayout contentContainer
            , RecyclerView recyclerView
            , SmartRefreshLayout swipeRefreshLayout
            , CountdownView countdownView
            , AppCompatTextView emptyTipTextView
            , ConstraintLayout footContainer
            , CoordinatorLayout coordinatorLayout
            , CollapsingToolbarLayout collapsingToolbarLayout
            , AppCompatTextView nicknameTextView
            , AppCompatTextView rankingDiffTextView
            , AppCompatTextView rankingPositionTextView
            , ConstraintLayout rootLayout
            , AppCompatButton sendGiftButton
            , DrawableSizeMutableTextView titleTextView
                                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.top3LayoutBinding = top3LayoutBinding;
        this.avatarImageView = avatarImageView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.countdownView = countdownView;
        this.emptyTipTextView = emptyTipTextView;
        this.footContainer = footContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.nicknameTextView = nicknameTextView;
        this.rankingDiffTextView = rankingDiffTextView;
        this.rankingPositionTextView = rankingPositionTextView;
        this.rootLayout = rootLayout;
        this.sendGiftButton = sendGiftButton;
        this.titleTextView = titleTextView;
    }


    /**
     * Forwards the default DataBindingComponent held by DataBindingUtil, which is null when none
     * has been set.
     */
    @NonNull
    public static DialogSheetBottomActiveRoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetBottomActiveRoomRankingListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflating with a null parent means the XML root's layout attributes produce no
        // LayoutParams until the view is added somewhere. The cast assumes that inflateInternal
        // builds this type or a subclass for this layout.
        return ((DialogSheetBottomActiveRoomRankingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_active_room_ranking_list, null, false, bindingComponent));
    }

}
