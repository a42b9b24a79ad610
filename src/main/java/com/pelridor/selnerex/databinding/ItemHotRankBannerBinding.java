/*
 * Declares non-null handles to seven views of the item_hot_rank_banner layout, assigned once by
 * the protected constructor. The static inflate overloads inflate R.layout.item_hot_rank_banner
 * through ViewDataBinding.inflateInternal, and the three-argument form supplies DataBindingUtil's
 * default component. The root FrameLayout is not exposed here: ItemHotRankBannerBindingImpl keeps
 * it in a private field.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ItemHotRankBannerBinding extends ViewDataBinding {
  /**
   * The first header views are plain ImageView, while the second and third are RoundedImageView,
   * so code that relies on rounded-image features only applies to those two.
   */
  @NonNull
  public final ImageView firstHeaderImageView;

  @NonNull
  public final ImageView firstHeaderWearImageView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final RoundedImageView secondHeaderImageView;

  @NonNull
  public final RoundedImageView thirdHeaderImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Typed as View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View dottedView;

  /**
   * Views are passed positionally; the two ImageView and two RoundedImageView parameters could be
   * swapped without a compile error.
   */
  protected ItemHotRankBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstHeaderImageView, ImageView firstHeaderWearImageView,
      AppCompatImageView backgroundImageView, RoundedImageView secondHeaderImageView,
      RoundedImageView thirdHeaderImageView, AppCompatTextView titleTextView, View dottedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstHeaderImageView = firstHeaderImageView;
    this.firstHeaderWearImageView = firstHeaderWearImageView;
    this.backgroundImageView = backgroundImageView;
    this.secondHeaderImageView = secondHeaderImageView;
    this.thirdHeaderImageView = thirdHeaderImageView;
    this.titleTextView = titleTextView;
    this.dottedView = dottedView;
  }

  @NonNull
  public static ItemHotRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent may still supply layout params for the root.
    return ViewDataBinding.<ItemHotRankBannerBinding>inflateInternal(inflater, R.layout.item_hot_rank_banner, parent, attachToParent, component);
  }
}
