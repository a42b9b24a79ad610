/*
 * Gives typed access to the twenty-one views of the dialog_pound_egg layout and supplies static
 * inflate methods for it. The views include a banner, a radio group with two egg radio buttons,
 * one-, ten- and hundred-times image buttons, a times container, an SVGA animation view and
 * several image and text views. The three-argument inflate fills in the default binding component
 * and forwards to the four-argument form, which passes the layout id to inflateInternal. The
 * concrete subclass then supplies the views it has found to the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.bannerview.BannerView;

public abstract class DialogQuaviVioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final AppCompatRadioButton goldenEggRadioButton;

  @NonNull
  public final AppCompatImageView hundredTimesButton;

  /**
   * ivHammer and ivLotteryBoxGift are plain ImageView rather than AppCompatImageView, which
   * matches the casts the concrete binding applies to their slots.
   */
  @NonNull
  public final ImageView ivHammer;

  @NonNull
  public final AppCompatImageView ivLotteryBox;

  @NonNull
  public final ImageView ivLotteryBoxGift;

  @NonNull
  public final AppCompatImageView ivLotteryRank;

  @NonNull
  public final AppCompatImageView ivLotteryRule;

  @NonNull
  public final AppCompatImageView oneTimesButton;

  /**
   * placeHolder is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatImageView recordListImageView;

  @NonNull
  public final AppCompatImageView rewardListImageView;

  /**
   * rootContainer is a ConstraintLayout inside the hierarchy, not the root view itself. The
   * concrete binding keeps the root, a LinearLayoutCompat, separately.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatRadioButton sliverEggRadioButton;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final AppCompatImageView tenTimesButton;

  @NonNull
  public final LinearLayoutCompat timesContainer;

  @NonNull
  public final DrawableTextView tvLotteryBoxRecharge;

  @NonNull
  public final AppCompatTextView tvLotteryBoxTitle;

  /**
   * The parameters come in alphabetical field order, so a subclass must pass each view in exactly
   * this position. Many of the views are AppCompatImageView, so swapping two of them would compile
   * but bind the wrong views.
   */
  protected DialogQuaviVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageView, BannerView bannerView,
      AppCompatRadioButton goldenEggRadioButton, AppCompatImageView hundredTimesButton,
      ImageView ivHammer, AppCompatImageView ivLotteryBox, ImageView ivLotteryBoxGift,
      AppCompatImageView ivLotteryRank, AppCompatImageView ivLotteryRule,
      AppCompatImageView oneTimesButton, View placeHolder, RadioGroup radioGroup,
      AppCompatImageView recordListImageView, AppCompatImageView rewardListImageView,
      ConstraintLayout rootContainer, AppCompatRadioButton sliverEggRadioButton,
      SVGAImageView svgaImageView, AppCompatImageView tenTimesButton,
      LinearLayoutCompat timesContainer, DrawableTextView tvLotteryBoxRecharge,
      AppCompatTextView tvLotteryBoxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.bannerView = bannerView;
    this.goldenEggRadioButton = goldenEggRadioButton;
    this.hundredTimesButton = hundredTimesButton;
    this.ivHammer = ivHammer;
    this.ivLotteryBox = ivLotteryBox;
    this.ivLotteryBoxGift = ivLotteryBoxGift;
    this.ivLotteryRank = ivLotteryRank;
    this.ivLotteryRule = ivLotteryRule;
    this.oneTimesButton = oneTimesButton;
    this.placeHolder = placeHolder;
    this.radioGroup = radioGroup;
    this.recordListImageView = recordListImageView;
    this.rewardListImageView = rewardListImageView;
    this.rootContainer = rootContainer;
    this.sliverEggRadioButton = sliverEggRadioButton;
    this.svgaImageView = svgaImageView;
    this.tenTimesButton = tenTimesButton;
    this.timesContainer = timesContainer;
    this.tvLotteryBoxRecharge = tvLotteryBoxRecharge;
    this.tvLotteryBoxTitle = tvLotteryBoxTitle;
  }

  @NonNull
  public static DialogQuaviVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuaviVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is dialog_pound_egg, so any view added to these fields must exist in that
    // layout.
    return ViewDataBinding.<DialogQuaviVioBinding>inflateInternal(inflater, R.layout.dialog_pound_egg, root, attachToRoot, component);
  }
}
