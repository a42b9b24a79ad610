/*
 * Concrete personal-center binding: mapBindings fills a five-slot array, finding the bottom
 * include by its id and the app bar and scroll view by binding tags set in the layout. The private
 * constructor wraps the include slots in nested bindings and keeps the scroll container and header
 * as private fields. With no variables, the dirty flag is the only state.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * 海外版-个人中心页面binding类
 */
public class OverseasFragmentMeBindingImpl extends OverseasFragmentMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only this id is registered; appBarLayout and nestedScrollView in slots 1 and 2 come from
    // binding tags, which is why they get setTag(null) below.
    sViewsWithIds.put(R.id.me_bottom_fragment_layout, 4);
  }
  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @Nullable
  private final IncludedOversearsFragmentMeHeadBinding includedHead;
  @NonNull
  private final NestedScrollView nestedScrollView;

  /**
   * Nonzero from the start, so hasPendingBindings reports true until executeBindings sets it to
   * zero.
   */
  private long mDirtyFlags = -1L;

  public OverseasFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OverseasFragmentMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (bindings[4] != null) ? LayoutFragmentMeBottomBinding.bind((View) bindings[4]) : null
        );
    // Drops the binding tag now that the view is held.
    this.appBarLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // An empty slot 3 leaves the header binding null, which is why the field is @Nullable.
    this.includedHead = (bindings[3] != null) ? IncludedOversearsFragmentMeHeadBinding.bind((View) bindings[3]) : null;
    this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[2];
    this.nestedScrollView.setTag(null);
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
