/*
 * Declares non-null handles to eleven views of the item_hot_rank_game_banner layout: three
 * FrameLayout frames, six ImageView images, one AppCompatImageView icon and one AppCompatTextView
 * title. The protected constructor assigns each handle once. The static inflate overloads inflate
 * R.layout.item_hot_rank_game_banner through ViewDataBinding.inflateInternal and return the
 * binding as this type, and the three-argument form supplies DataBindingUtil's default component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ItemHotRankGameBannerBinding extends ViewDataBinding {
  /**
   * gameBannerFrame, gameBannerFrameTwo and gameBannerFrameThree share the FrameLayout type; keep
   * their roles distinct when changing the layout.
   */
  @NonNull
  public final FrameLayout gameBannerFrame;

  @NonNull
  public final ImageView gameBannerImageOne;

  @NonNull
  public final ImageView gameBannerImageTwo;

  @NonNull
  public final FrameLayout gameBannerFrameTwo;

  @NonNull
  public final ImageView gameBannerImageThree;

  @NonNull
  public final ImageView gameBannerImageFour;

  @NonNull
  public final AppCompatImageView gameBannerIconView;

  @NonNull
  public final ImageView gameBannerImageFive;

  @NonNull
  public final ImageView gameBannerImageSix;

  @NonNull
  public final FrameLayout gameBannerFrameThree;

  @NonNull
  public final AppCompatTextView gameBannerTitleTextView;

  /**
   * Eleven views are passed positionally. Six consecutive-looking ImageView parameters are
   * interleaved with FrameLayouts, so a subclass that passed two ImageViews in swapped order would
   * compile and bind the wrong images.
   */
  protected ItemHotRankGameBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gameBannerFrame, ImageView gameBannerImageOne, ImageView gameBannerImageTwo,
      FrameLayout gameBannerFrameTwo, ImageView gameBannerImageThree, ImageView gameBannerImageFour,
      AppCompatImageView gameBannerIconView, ImageView gameBannerImageFive,
      ImageView gameBannerImageSix, FrameLayout gameBannerFrameThree,
      AppCompatTextView gameBannerTitleTextView) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameBannerFrame = gameBannerFrame;
    this.gameBannerImageOne = gameBannerImageOne;
    this.gameBannerImageTwo = gameBannerImageTwo;
    this.gameBannerFrameTwo = gameBannerFrameTwo;
    this.gameBannerImageThree = gameBannerImageThree;
    this.gameBannerImageFour = gameBannerImageFour;
    this.gameBannerIconView = gameBannerIconView;
    this.gameBannerImageFive = gameBannerImageFive;
    this.gameBannerImageSix = gameBannerImageSix;
    this.gameBannerFrameThree = gameBannerFrameThree;
    this.gameBannerTitleTextView = gameBannerTitleTextView;
  }

  @NonNull
  public static ItemHotRankGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRankGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout root is added to parent only when attachToParent is true; parent can still
    // provide layout params otherwise.
    return ViewDataBinding.<ItemHotRankGameBannerBinding>inflateInternal(inflater, R.layout.item_hot_rank_game_banner, parent, attachToParent, component);
  }
}
