/*
 * Concrete binding for the screen described by ActivityWelviRoBinding. A static id-to-slot table
 * drives mapBindings, which fills an 11-entry array from the inflated tree. The entries are cast
 * and passed to the parent constructor by position. No variables or observed fields exist, so the
 * dirty flag set by invalidateAll is only cleared again by executeBindings.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityWelviRoBindingImpl extends ActivityWelviRoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots, with slot 0 reserved for the root. For example,
    // R.id.fl_base_list maps to 8, and bindings[8] becomes flBaseList.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_tool_bar, 1);
    sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.recently_shared_text_view, 5);
    sViewsWithIds.put(R.id.last_share_users_recycler_view, 6);
    sViewsWithIds.put(R.id.friends_text_view, 7);
    sViewsWithIds.put(R.id.fl_base_list, 8);
    sViewsWithIds.put(R.id.ll_more_select_bg, 9);
    sViewsWithIds.put(R.id.share_to_firend_button, 10);
  }

  @NonNull
  private final LinearLayoutCompat mRootLinearLayout;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ActivityWelviRoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten mapped ids. A new mapped view must extend both this count and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityWelviRoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast indices must line up with sViewsWithIds slots in the parent constructor's parameter
    // order. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.Button) bindings[10]
        , (android.view.View) bindings[4]
        );
    // Slot 0 is the layout root; this cast fails unless that root is a LinearLayoutCompat.
    this.mRootLinearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root tag used during mapping.
    this.mRootLinearLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag writes happen under this object's lock to stay consistent with hasPendingBindings and
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Only schedules the pass; it is called outside the lock.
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
    // Stores nothing and reports every variableId as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag; no view is updated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
