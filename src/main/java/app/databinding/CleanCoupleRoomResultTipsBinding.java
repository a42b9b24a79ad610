/*
 * Holds typed references to the eight views of the clean couple room result tips layout, which a
 * concrete subclass fills through the protected constructor. inflate supplies the default binding
 * component to inflateInternal. That method has ViewDataBinding.inflateInternal inflate the layout
 * with no parent and return the binding object created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CoupleLevelRoomIconView;

public abstract class CleanCoupleRoomResultTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoupleLevelRoomIconView roomIcon;

  @NonNull
  public final DrawableTextView drawableText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Views arrive in a different order than the fields are declared. The three AppCompatTextView
   * parameters share a type, so passing them in the wrong order still compiles but points
   * titleText, contentText or tipText at the wrong view.
   */
  protected CleanCoupleRoomResultTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SVGAImageView svgaImage, AppCompatButton confirmButton,
      AppCompatTextView titleText, CoupleLevelRoomIconView roomIcon, FrameLayout frameContainer,
      DrawableTextView drawableText, AppCompatTextView contentText, AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImage = svgaImage;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.roomIcon = roomIcon;
    this.frameContainer = frameContainer;
    this.drawableText = drawableText;
    this.contentText = contentText;
    this.tipText = tipText;
  }

  @NonNull
  public static CleanCoupleRoomResultTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless one has been set.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanCoupleRoomResultTipsBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, no parent layout params are applied and the inflated
    // root is added nowhere; the caller has to place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_clean_couple_room_result_tips,
        null, false, component);
  }
}
