/*
 * Data-binding holder for a layout whose root is a MotionLayout, keeping its images, button,
 * gradient text and containers as final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.debug.GradientTextView;

public abstract class MotionGradientBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatButton prismButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final GradientTextView josefinText;

  /**
   * Named motionLayout but typed ConstraintLayout; the MotionLayout is held in rootLayout.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final AppCompatImageView prismImage;

  @NonNull
  public final FrameLayout prismWheelLayout;

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final View view;

  /**
   * Parameter order differs from field order, so callers must pass views in the order listed here,
   * not the order the fields are declared.
   */
  protected MotionGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout motionLayout, View view, AppCompatImageView arrowImage,
      GradientTextView josefinText, AppCompatImageView closeImage, FrameLayout prismWheelLayout,
      MotionLayout rootLayout, AppCompatImageView prismImage, AppCompatButton prismButton) {
    // The superclass receives the root view, component and local field count first, as Java
    // requires before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.prismButton = prismButton;
    this.closeImage = closeImage;
    this.josefinText = josefinText;
    this.motionLayout = motionLayout;
    this.prismImage = prismImage;
    this.prismWheelLayout = prismWheelLayout;
    this.rootLayout = rootLayout;
    this.view = view;
  }
}
