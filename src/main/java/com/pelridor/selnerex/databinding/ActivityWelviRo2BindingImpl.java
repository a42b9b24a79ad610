/*
 * Concrete binding for the activity_share_fans2 layout. A static id-to-slot table drives
 * mapBindings, which fills a 14-entry array from the inflated tree. The entries are cast and
 * passed to ActivityWelviRo2Binding by position. With no variables or observed fields, the dirty
 * flag is set by invalidateAll and cleared by executeBindings without touching any view.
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

public class ActivityWelviRo2BindingImpl extends ActivityWelviRo2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its array slot; slot 0 is the root. For example,
    // R.id.common_id_swipe_refresh_layout maps to 3, and bindings[3] becomes swipeRefreshLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_tool_bar, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.rl, 4);
    sViewsWithIds.put(R.id.recently_shared_text_view, 5);
    sViewsWithIds.put(R.id.top_list_empty_tip_text_view, 6);
    sViewsWithIds.put(R.id.last_share_users_recycler_view, 7);
    sViewsWithIds.put(R.id.friends_text_view, 8);
    sViewsWithIds.put(R.id.common_id_content_container, 9);
    sViewsWithIds.put(R.id.common_id_recycler_view, 10);
    sViewsWithIds.put(R.id.empty_tip_text_view, 11);
    sViewsWithIds.put(R.id.ll_more_select_bg, 12);
    sViewsWithIds.put(R.id.share_to_firend_button, 13);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ActivityWelviRo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus the 13 mapped ids. A new mapped view must extend both this count and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityWelviRo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must equal the sViewsWithIds slot of the view intended for that parameter
    // position. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Button) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[2]
        );
    // Slot 0 is the layout root and must be a ConstraintLayout for this cast to succeed.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag read during mapping once the views have been found.
    this.mRootLayout.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag against concurrent set and clear.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Scheduling happens outside the lock; executeBindings runs later.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1L, reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every variableId is reported as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag; there are no expressions to push into views.
        mDirtyFlags = 0;
    }
  }

}
