/*
 * Abstract data binding for the bomb-egg service banner. It exposes an avatar, the root
 * RelativeLayout, reward text, an action button and a badge image as final fields filled by a
 * subclass. Callers inflate through the static methods. Both reach inflateInternal with the layout
 * id, and the three-argument overload adds the default component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewFullServiceBannerBombEggBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Each view is assigned once. The rootLayout parameter is the binding's root layout and is
   * separate from the _root argument passed to the parent.
   */
  protected ViewFullServiceBannerBombEggBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, RelativeLayout rootLayout,
      AppCompatTextView rewardText, AppCompatButton actionButton, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.rewardText = rewardText;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
  }

  @NonNull
  public static ViewFullServiceBannerBombEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullServiceBannerBombEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this abstract class, whatever implementation inflateInternal builds.
    return ViewDataBinding.<ViewFullServiceBannerBombEggBinding>inflateInternal(inflater, R.layout.view_full_service_banner_bomb_egg, root, attachToRoot, component);
  }
}
