/*
 * Connects the secondary about layout to the fields of ActivityAboutSecondaryBinding. mapBindings
 * walks the inflated tree into an eight-slot array, placing each view with an id in the slot that
 * sViewsWithIds gives it, with the root LinearLayoutCompat in slot 0. The private constructor
 * casts the slots into the parent's fields and keeps the root. No variables are handled, so
 * rebinding only sets and then clears dirtyFlags.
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

public class ActivityAboutSecondaryBindingImpl extends ActivityAboutSecondaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.update_now_button maps to 5, so the constructor casts bindings[5] to
    // AppCompatButton for updateNowButton.
    sViewsWithIds.put(R.id.app_tool_bar, 1);
    sViewsWithIds.put(R.id.img_about_logo, 2);
    sViewsWithIds.put(R.id.app_name_text_view, 3);
    sViewsWithIds.put(R.id.versions_text_view, 4);
    sViewsWithIds.put(R.id.update_now_button, 5);
    sViewsWithIds.put(R.id.version_notes_title_text_view, 6);
    sViewsWithIds.put(R.id.version_introduction_scale_text_view, 7);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  public ActivityAboutSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 covers slots 0 through 7, and 7 is the highest slot, used by
    // version_introduction_scale_text_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityAboutSecondaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not the slot order. appNameTextView comes
    // first but is read from slot 3, and versionsTextView comes last but is read from slot 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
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
