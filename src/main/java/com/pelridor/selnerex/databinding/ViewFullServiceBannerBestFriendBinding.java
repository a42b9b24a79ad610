/*
 * Abstract data binding for the best-friend banner. It exposes the root RelativeLayout, a banner
 * image, a head image and a text view as final fields that a subclass supplies. Both static
 * inflate overloads end in inflateInternal for the view_full_service_banner_best_friend layout,
 * and the shorter one adds the default component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewFullServiceBannerBestFriendBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView friendBannerImage;

  @NonNull
  public final ImageView friendHeadImage;

  @NonNull
  public final AppCompatTextView friendUpMicText;

  /**
   * The subclass passes the binding root as rootLayout, so that field and the binding's root are
   * one view.
   */
  protected ViewFullServiceBannerBestFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView friendBannerImage,
      ImageView friendHeadImage, AppCompatTextView friendUpMicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.friendBannerImage = friendBannerImage;
    this.friendHeadImage = friendHeadImage;
    this.friendUpMicText = friendUpMicText;
  }

  @NonNull
  public static ViewFullServiceBannerBestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is the default one, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullServiceBannerBestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this abstract class.
    return ViewDataBinding.<ViewFullServiceBannerBestFriendBinding>inflateInternal(inflater, R.layout.view_full_service_banner_best_friend, root, attachToRoot, component);
  }
}
