/*
 * Holds the close image and the two texts of an inflated rule-introduce layout, giving code typed
 * access to those views. Callers use the static inflate methods, which have the data-binding
 * runtime build the view tree and the concrete binding.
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

import com.pelridor.selnerex.R;

public abstract class ElroRaRuleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  protected ElroRaRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView closeImage, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ElroRaRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates without a parent and without attaching, so the caller must add getRoot() to
    // a container or hand it to a dialog itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElroRaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_gift_bomb_rule_introduce, null, false, component);
  }
}
