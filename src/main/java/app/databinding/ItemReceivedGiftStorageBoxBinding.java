/*
 * Declares typed references to a received-gift item's frame, gift image, selection checkbox, count
 * text and selected icon, filled by a subclass through the protected constructor. inflate loads
 * item_received_gift_storage_box through the data-binding runtime with the given parent and attach
 * flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ItemReceivedGiftStorageBoxBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout itemFrameLayout;

  @NonNull
  public final CorneredImageView giftImageView;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final AppCompatTextView giftCountTextView;

  @NonNull
  public final AppCompatImageView selectedIconView;

  /**
   * selectedIconView is the first view argument though declared last, and the other four follow
   * declaration order, so subclasses must pass them in exactly this order.
   */
  protected ItemReceivedGiftStorageBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView selectedIconView, FrameLayout itemFrameLayout,
      CorneredImageView giftImageView, AppCompatCheckBox selectCheckBox,
      AppCompatTextView giftCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIconView = selectedIconView;
    this.itemFrameLayout = itemFrameLayout;
    this.giftImageView = giftImageView;
    this.selectCheckBox = selectCheckBox;
    this.giftCountTextView = giftCountTextView;
  }

  @NonNull
  public static ItemReceivedGiftStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedGiftStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true. A
    // mismatched binding type throws ClassCastException at the cast.
    return ((ItemReceivedGiftStorageBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_received_gift_storage_box, root, attachToRoot, component));
  }
}
