/*
 * Binds a card layout with a LinearLayoutCompat root at slot 0 and seven children found by id: two
 * AppCompatImageViews, a CountryIconTextView, a CorneredImageView, a RoomOnlineNumTipsView and two
 * text views. The constructor gives the seven children to the superclass in its parameter order
 * and keeps the root privately, clearing its tag. No variables are bound, so each pass only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView;

public class RoomCoverItemBinding extends GamingRoomsItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry pairs a view id with its slot; the root gets slot 0 without an entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final LinearLayoutCompat rootLayout;

  static {
    sViewsWithIds.put(R.id.room_cover_cornered_image_view, 1);
    sViewsWithIds.put(R.id.room_tag_text_view, 2);
    sViewsWithIds.put(R.id.room_online_num_tips_view, 3);
    sViewsWithIds.put(R.id.game_icon_image_view, 4);
    sViewsWithIds.put(R.id.activity_icon_image_view, 5);
    sViewsWithIds.put(R.id.country_image_view, 6);
    sViewsWithIds.put(R.id.room_title_text_view, 7);
  }

  public RoomCoverItemBinding(DataBindingComponent bindingComponent, View root) {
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

  private RoomCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 5, 6, 4, 1, 3, 2, 7 in that order; if a view in the layout
    // changes type, its matching cast throws ClassCastException.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[5], (CountryIconTextView)bindings[6], (AppCompatImageView)bindings[4], (CorneredImageView)bindings[1], (RoomOnlineNumTipsView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[7]);
    this.rootLayout = (LinearLayoutCompat)bindings[0];
    // Only the root's tag is cleared here; it is the one view this class keeps itself.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
