/*
 * Keeps typed references to the four views of the unlocked-tips dialog layout and inflates that
 * layout through the data binding runtime. A concrete subclass supplies the view instances through
 * the protected constructor. The static inflate methods return that subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class AdvancedGiftUnlockedTipsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The parameters come in the order close, action, icon, message. That differs from the field
   * order, so a subclass must pass its views in this order or they land in the wrong fields.
   */
  protected AdvancedGiftUnlockedTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImage, DrawableTextView actionText,
      AppCompatImageView iconImage, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.messageText = messageText;
  }

  @NonNull
  public static AdvancedGiftUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedGiftUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, so the caller
    // must add it to a window or container itself.
    return (AdvancedGiftUnlockedTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advanced_gift_effect_unlocked_tips, null, false, component);
  }
}
