/*
 * Declares typed handles for seven views of a card: an action button, a cornered image, VIP text
 * and medal widgets, a frame container, a divider and a name text. The protected constructor
 * stores them. There is no inflate method, so an instance exists only through a concrete subclass
 * that calls this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding2 extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton actionButton;

  @NonNull
  public final com.pelridor.selnerex.ui.widget.CorneredImageView cornerImage;

  @NonNull
  public final com.pelridor.selnerex.ui.widget.VipExclusiveTextView exclusiveText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final com.pelridor.selnerex.ui.widget.VipLevelMedalView levelMedal;

  /**
   * Parameter order matches the declared field order, and each argument is stored in the field of
   * the same name.
   */
  protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton actionButton,
      com.pelridor.selnerex.ui.widget.CorneredImageView cornerImage,
      com.pelridor.selnerex.ui.widget.VipExclusiveTextView exclusiveText, FrameLayout container,
      View divider, androidx.appcompat.widget.AppCompatTextView nameText,
      com.pelridor.selnerex.ui.widget.VipLevelMedalView levelMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cornerImage = cornerImage;
    this.exclusiveText = exclusiveText;
    this.container = container;
    this.divider = divider;
    this.nameText = nameText;
    this.levelMedal = levelMedal;
  }
}
