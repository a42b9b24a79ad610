/*
 * Binds a row layout of eleven views: a RelativeLayout root at slot 0 and ten children found by
 * id. The children include a FrameLayout and CorneredImageView, two text views, a LevelView, a
 * button, an image, a plain View and a LinearLayoutCompat. The constructor reorders the slots to
 * match the superclass parameter order and clears one tag. No variables are bound, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class NewUserItemBinding extends WelviRoItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.avatar_container, 1);
    sViewsWithIds.put(R.id.avatar_image_view, 2);
    sViewsWithIds.put(R.id.userinfo_container, 3);
    sViewsWithIds.put(R.id.nickname_text_view, 4);
    sViewsWithIds.put(R.id.level_view_new_user_list, 5);
    sViewsWithIds.put(R.id.selnerex_id_text_view, 6);
    // This id is read from a library's R class rather than the app's, so the layout must use that
    // id for the view to be found; it fills slot 7 and is passed on as a plain View.
    sViewsWithIds.put(com.luck.picture.lib.R.id.top_line, 7);
    sViewsWithIds.put(R.id.operation_container, 8);
    sViewsWithIds.put(R.id.invite_button, 9);
    sViewsWithIds.put(R.id.select_image_view, 10);
  }

  public NewUserItemBinding(DataBindingComponent bindingComponent, View root) {
    // The array size 11 is the root slot plus the ten registered ids, and it must cover every
    // index the constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
      return true;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  private NewUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass order, not slot order; for example, slot 9 goes fourth
    // and slot 0, the root, goes ninth.
    super(bindingComponent, root, 0, (FrameLayout)bindings[1], (CorneredImageView)bindings[2], (AppCompatTextView)bindings[6], (AppCompatButton)bindings[9], (LevelView)bindings[5], (AppCompatTextView)bindings[4], (FrameLayout)bindings[8], (AppCompatImageView)bindings[10], (RelativeLayout)bindings[0], (View)bindings[7], (LinearLayoutCompat)bindings[3]);
    // contentLayout is a superclass field set by the call above; its tag is cleared before
    // setRootTag tags root.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
