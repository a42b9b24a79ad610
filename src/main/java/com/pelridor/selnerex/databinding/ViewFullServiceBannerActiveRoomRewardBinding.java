/*
 * Abstract data binding for the active-room reward banner. It holds an avatar, a background image,
 * content text, a rank label image and the root ConstraintLayout as final fields supplied by a
 * subclass. Callers go through the static inflate methods. The three-argument overload fills in
 * the default component, and both return the implementation that inflateInternal picks for the
 * layout.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ViewFullServiceBannerActiveRoomRewardBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView rankLabelImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each field is assigned once here. The subclass passes its root ConstraintLayout as rootLayout,
   * so rootLayout is the same view as the binding root.
   */
  protected ViewFullServiceBannerActiveRoomRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, AppCompatImageView backgroundImage,
      AppCompatTextView contentText, AppCompatImageView rankLabelImage,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.contentText = contentText;
    this.rankLabelImage = rankLabelImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewFullServiceBannerActiveRoomRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullServiceBannerActiveRoomRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id chosen here decides which binding implementation inflateInternal constructs.
    return ViewDataBinding.<ViewFullServiceBannerActiveRoomRewardBinding>inflateInternal(inflater, R.layout.view_full_service_banner_active_room_reward, root, attachToRoot, component);
  }
}
