/*
 * Binds the gift-record layout to the thirteen view fields of FullServiceBannerSuperGiftBinding: a
 * background, the giver and receiver rows, the gift image and count, and a clickable overlay. It
 * has no variables and no observed fields. The constructor looks the views up once and passes them
 * to the parent. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class GiftRecordBinding extends FullServiceBannerSuperGiftBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 12 are found by view id. Slot 0 is the root RelativeLayout and is not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_image_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.benefactorContainer, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.benefactorAvatarCircleImageView, 3);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.benefactorNickTextView, 4);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.giveTextView, 5);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.receiverContainer, 6);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.receiverAvatarCircleImageView, 7);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.receiverNickTextView, 8);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.giftLightContainer, 9);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.giftImageView, 10);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.giftNumberTextView, 11);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.clickable_view, 12);
  }

  /**
   * All bits start set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long dirtyFlags = -1L;

  public GiftRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has thirteen slots: the root plus the twelve ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private GiftRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. Slot 3, the giver avatar,
    // comes before slot 2, its container; slot 12, the clickable view, is fifth; and slot 0, the
    // root, is last.
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[1],
        (CircleImageView) bindings[3],
        (LinearLayout) bindings[2],
        (AppCompatTextView) bindings[4],
        (View) bindings[12],
        (ImageView) bindings[10],
        (RelativeLayout) bindings[9],
        (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[5],
        (CircleImageView) bindings[7],
        (LinearLayout) bindings[6],
        (AppCompatTextView) bindings[8],
        (RelativeLayout) bindings[0]);
    // Clears the tag on the inherited root layout field once lookup is done.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Requests a first executeBindings pass, which only clears flag 0x1.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // Returns false because there are zero local fields to observe.
    return false;
  }
}
