/*
 * Binds a row layout whose RelativeLayout root sits at slot 0, with seven children found by id:
 * two text views, a LevelView, a LinearLayout, a VipExclusiveTextView, an ImageView and a
 * VipLevelMedalView. The constructor passes all eight slots to the superclass in its own parameter
 * order. It then clears one tag and tags root with this binding. No variables are bound, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

public class RoomUserItemBinding extends UserListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Registers the seven child ids with slots 1 to 7; the root needs no entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.auction_number_text, 1);
    sViewsWithIds.put(R.id.user_avatar_circle_image_view, 2);
    sViewsWithIds.put(R.id.vip_badge_svga_image_view, 3);
    sViewsWithIds.put(R.id.ll_coin_text, 4);
    sViewsWithIds.put(R.id.coin_text, 5);
    sViewsWithIds.put(R.id.nick_text_view, 6);
    sViewsWithIds.put(R.id.level_info_room_user_list, 7);
  }

  public RoomUserItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

  private RoomUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is slots 1, 5, 7, 4, 6, 0, 2, 3, so the root RelativeLayout is the sixth
    // argument; each cast fails with ClassCastException if the layout uses another type.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[1], (DrawableSizeMutableTextView)bindings[5], (LevelView)bindings[7], (LinearLayout)bindings[4], (VipExclusiveTextView)bindings[6], (RelativeLayout)bindings[0], (ImageView)bindings[2], (VipLevelMedalView)bindings[3]);
    // badgeLayout is a superclass field filled by the call above; its tag is cleared before root
    // is tagged.
    this.badgeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
