/*
 * Concrete find-page binding: the public constructor has mapBindings walk the inflated tree into a
 * six-slot array indexed by sViewsWithIds, and the private constructor passes those slots to the
 * base fields. With no variables to bind, the dirty flag only records whether a rebind is pending.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * 海外版-发现页面binding类
 */
public class OverseasFragmentFindBindingImpl extends OverseasFragmentFindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the ids start at 1; for example, R.id.fl_bg goes to slot 2 and
    // becomes backgroundLayout.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.fl_bg, 2);
    sViewsWithIds.put(R.id.app_tool_bar, 3);
    sViewsWithIds.put(R.id.magic_indicator, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }
  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Nonzero from the start, so the binding counts as pending until executeBindings sets it to
   * zero.
   */
  private long mDirtyFlags = -1L;

  public OverseasFragmentFindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OverseasFragmentFindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base parameters follow field-name order rather than slot order, so each cast must match
    // the slot of its id; for example, appToolBar reads slot 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator) bindings[4]
        , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag that mapBindings read on the root, before setRootTag stores this binding
    // there for later lookup.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
