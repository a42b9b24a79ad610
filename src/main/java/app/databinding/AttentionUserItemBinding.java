/*
 * Binds the attention-user item layout to the view fields that UserCardBinding2 declares; it has
 * no variables and no observed fields. The constructor finds the views, hands them to the parent
 * constructor and schedules one rebind. executeBindings only clears the dirty flag, so a rebind
 * never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

public class AttentionUserItemBinding extends UserCardBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array. Slot 0 belongs to the root and is not listed
   * here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.vip_level_medal_view, 2);
    sViewsWithIds.put(R.id.nick_name_text_view, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
    sViewsWithIds.put(R.id.bt_attention, 5);
    sViewsWithIds.put(com.luck.picture.lib.R.id.top_line, 6);
  }

  /**
   * All bits start set, so the binding counts as pending until the constructor's invalidateAll
   * narrows the value to 0x1.
   */
  private long dirtyFlags = -1L;

  public AttentionUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: the root at 0 plus the six ids above, so the highest index used
    // is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AttentionUserItemBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
    // Each cast reads the slot assigned in the table. For example, slot 5 (bt_attention) becomes
    // the AppCompatButton and slot 0, the root, becomes the FrameLayout.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[5],
      (CorneredImageView) bindings[1],
      (VipExclusiveTextView) bindings[3],
      (FrameLayout) bindings[0],
      (View) bindings[6],
      (AppCompatTextView) bindings[4],
      (VipLevelMedalView) bindings[2]);
    this.container.setTag(null);
    this.setRootTag(root);
    // Sets flag 0x1 and schedules executeBindings, which then resets the flag to zero.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored; every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the parent was given zero local fields, so no observed change can mark
    // this binding dirty.
    return false;
  }
}
