/*
 * Abstract binding for the layout_advanced_gift_column layout. It holds nine child view
 * references: a ShapeableImageView, four AppCompatTextViews, a MarqueeTextView, two
 * RoundedImageViews and a LinearProgressIndicator. A subclass resolves these views and passes them
 * to the protected constructor, which forwards the binding component, root and local field count
 * to ViewDataBinding before storing each reference once. The three-argument inflate supplies the
 * default component and delegates to the four-argument form, which inflates
 * R.layout.layout_advanced_gift_column through ViewDataBinding.inflateInternal.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class LayoutAdvancedGiftColumnBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final RoundedImageView secondRoundedImage;

  /**
   * The argument order must match the subclass call exactly. Several arguments share a type, such
   * as the four text views and the two rounded images, so swapping two of them still compiles but
   * stores the wrong views.
   */
  protected LayoutAdvancedGiftColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView shapeableImage, AppCompatTextView firstText,
      AppCompatTextView secondText, MarqueeTextView marqueeText, RoundedImageView roundedImage,
      LinearProgressIndicator progressIndicator, AppCompatTextView thirdText,
      AppCompatTextView fourthText, RoundedImageView secondRoundedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeableImage = shapeableImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.marqueeText = marqueeText;
    this.roundedImage = roundedImage;
    this.progressIndicator = progressIndicator;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondRoundedImage = secondRoundedImage;
  }

  @NonNull
  public static LayoutAdvancedGiftColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedGiftColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflater to attach the view.
    // component is passed through as the new binding's DataBindingComponent.
    return ViewDataBinding.<LayoutAdvancedGiftColumnBinding>inflateInternal(inflater, R.layout.layout_advanced_gift_column, root, attachToRoot, component);
  }
}
