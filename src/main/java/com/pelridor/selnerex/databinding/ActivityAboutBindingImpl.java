/*
 * Connects the about screen layout to the fields of ActivityAboutBinding. The public constructor
 * has mapBindings walk the inflated tree into a ten-slot array, using sViewsWithIds to decide
 * where each view with an id goes. The private constructor casts those slots into the parent's
 * fields, binds slot 1 through LyBaseLineXBinding and keeps slot 0 as the root container. No
 * binding variables are handled, so a rebind only clears dirtyFlags: invalidateAll sets it and
 * calls requestRebind, and hasPendingBindings reports true until executeBindings clears it.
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

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. For example, R.id.versions maps
    // to 4, so the constructor reads bindings[4] as the versions text view. Slots 0 and 1 are not
    // in this map; the constructor reads them as the root container and the view bound as
    // mboundView1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_tool_bar, 2);
    sViewsWithIds.put(R.id.img_about_logo, 3);
    sViewsWithIds.put(R.id.versions, 4);
    sViewsWithIds.put(R.id.version_upgrade_available_top_line_view, 5);
    sViewsWithIds.put(R.id.version_upgrade_available_container, 6);
    sViewsWithIds.put(R.id.version_upgrade_available_text_view, 7);
    sViewsWithIds.put(R.id.version_upgrade_available_bottom_line_view, 8);
    sViewsWithIds.put(R.id.upgrade_available_group, 9);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootContainer;

  @Nullable
  private final LyBaseLineXBinding mboundView1;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 must be larger than the highest slot used, which is 9 for
    // upgrade_available_group.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.AppToolBar) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    Object lineView = bindings[1];
    // If slot 1 is empty, mboundView1 stays null and nothing is bound.
    this.mboundView1 = lineView != null ? LyBaseLineXBinding.bind((View) lineView) : null;
    this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
