/*
 * Concrete winner-list binding: its public constructor has mapBindings walk the inflated tree into
 * an eleven-slot array, with slot 0 holding the root and sViewsWithIds assigning the ten named
 * views to slots 1 through 10. The private constructor casts each slot into the base fields,
 * clears the root's lookup tag, stores this binding on the root, and then requests a first bind.
 * No variables or observed fields exist, so the dirty flag is the only state and executeBindings
 * just resets it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * 礼物炸弹中奖名单 binding
 */
public class PagerElroRaWinnerListBindingImpl extends PagerElroRaWinnerListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(R.id.head_container, 2);
    // The app bar is found by R.id.abl_home_head and reaches the appBarLayout field through slot
    // 3.
    sViewsWithIds.put(R.id.abl_home_head, 3);
    sViewsWithIds.put(R.id.head_root_container, 4);
    sViewsWithIds.put(R.id.top1_active_room_ranking_head_view, 5);
    sViewsWithIds.put(R.id.id_text_view, 6);
    sViewsWithIds.put(R.id.detonator_active_room_ranking_head_view, 7);
    sViewsWithIds.put(R.id.detonator_nickname_text_view, 8);
    sViewsWithIds.put(R.id.detonator_id_text_view, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintLayout;

  private long mDirtyFlags = -1L;

  public PagerElroRaWinnerListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the root's slot plus one for each registered id, covering slots 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PagerElroRaWinnerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reads the slots in the base constructor's parameter order, for example detonatorIdTextView
    // from slot 9 and detonatorNicknameTextView from slot 8; swapping these two casts would still
    // compile, since both are AppCompatTextView.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (com.pelridor.selnerex.res.widget.IDTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[5]
        );
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 marks the single dirty bit, and requestRebind then schedules executeBindings,
        // which clears it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
