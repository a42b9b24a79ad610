/*
 * Holds final references to ten views of the activity_shop_mall layout, including a tab strip, a
 * right-to-left aware view pager, an SVGA animation view and a wallet balance bar. A subclass
 * passes the views into the constructor. The static inflate methods create the view tree and
 * return the binding the data-binding library builds for that layout.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.shopmall.view.WalletBalanceBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class ActivityShopMallBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final WalletBalanceBar walletBalanceBar;

  /**
   * Views are matched by position, so a subclass must pass them in this exact order; the two
   * RelativeLayouts share a type and could be swapped without a compile error.
   */
  protected ActivityShopMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, ImageView backgroundImage, RelativeLayout headerLayout,
      AppCompatButton actionButton, AppCompatTextView titleText, RelativeLayout contentLayout,
      RtlViewPager viewPager, SlidingTabLayout tabLayout, SVGAImageView svgaImageView,
      WalletBalanceBar walletBalanceBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.backgroundImage = backgroundImage;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.svgaImageView = svgaImageView;
    this.walletBalanceBar = walletBalanceBar;
  }

  @NonNull
  public static ActivityShopMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityShopMallBinding>inflateInternal(inflater, R.layout.activity_shop_mall, null, false, component);
  }
}
