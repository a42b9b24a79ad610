/*
 * Abstract data binding for the advanced gift progress tips layout, holding final references to
 * eleven of its views along with static inflate methods. A subclass finds the views, casts them
 * and passes them in the constructor's parameter order, after which the fields never change. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument variant. That variant inflates R.layout.view_advanced_gift_progress_tips with
 * inflateInternal and returns the result typed as this class.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class ViewAdvancedGiftProgressTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatImageView headWearImage;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final AppCompatImageView giftIconImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final AppCompatImageView levelBadgeImage;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatImageView lockImage;

  /**
   * The parameter order is the contract with the subclass. Each view it locates must be passed at
   * the position of the field meant for it, or the subclass casts fail or views end up in the
   * wrong fields.
   */
  protected ViewAdvancedGiftProgressTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImage, FrameLayout rootFrame,
      RoundedImageView avatarImage, AppCompatImageView headWearImage,
      MarqueeTextView marqueeText, AppCompatImageView giftIconImage,
      ConstraintLayout progressLayout, AppCompatImageView progressImage,
      AppCompatImageView levelBadgeImage, AppCompatTextView levelText,
      AppCompatImageView lockImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.rootFrame = rootFrame;
    this.avatarImage = avatarImage;
    this.headWearImage = headWearImage;
    this.marqueeText = marqueeText;
    this.giftIconImage = giftIconImage;
    this.progressLayout = progressLayout;
    this.progressImage = progressImage;
    this.levelBadgeImage = levelBadgeImage;
    this.levelText = levelText;
    this.lockImage = lockImage;
  }

  @NonNull
  public static ViewAdvancedGiftProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root inflates the layout without parent layout parameters, and attachToRoot only
    // takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAdvancedGiftProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdvancedGiftProgressTipsBinding>inflateInternal(inflater, R.layout.view_advanced_gift_progress_tips, root, attachToRoot, component);
  }
}
