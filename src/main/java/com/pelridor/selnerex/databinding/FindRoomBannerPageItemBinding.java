/*
 * Base data-binding class for find_room_banner_page_item, holding public final handles to ten
 * views that a subclass supplies through the protected constructor. The constructor takes the
 * views in a different order from the field declarations, so callers must follow the parameter
 * list, not the field list. inflate builds the binding through ViewDataBinding.inflateInternal and
 * casts it to this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class FindRoomBannerPageItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView firstHeaderWearImageView;

  @NonNull
  public final ImageView leftAvatarImageView;

  @NonNull
  public final ImageView leftWingImageView;

  @NonNull
  public final ImageView rightAvatarImageView;

  @NonNull
  public final View rightDottedView;

  @NonNull
  public final ImageView rightWingImageView;

  @NonNull
  public final ImageView secondHeaderWearImageView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Assigns by name, so the differing parameter and field orders do no harm here. The subclass
   * passes slots 10, 9, 8, 6, 5, 7, 2, 3, 1 and 4, in that order.
   */
  protected FindRoomBannerPageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstHeaderWearImageView, ImageView leftAvatarImageView,
      ImageView leftWingImageView, ImageView rightAvatarImageView, ImageView rightWingImageView,
      ImageView secondHeaderWearImageView, AppCompatTextView titleTextView,
      AppCompatTextView subTitleTextView, View backgroundView, View rightDottedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstHeaderWearImageView = firstHeaderWearImageView;
    this.leftAvatarImageView = leftAvatarImageView;
    this.leftWingImageView = leftWingImageView;
    this.rightAvatarImageView = rightAvatarImageView;
    this.rightWingImageView = rightWingImageView;
    this.secondHeaderWearImageView = secondHeaderWearImageView;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.backgroundView = backgroundView;
    this.rightDottedView = rightDottedView;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one has been set.
   */
  @NonNull
  public static FindRoomBannerPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.find_room_banner_page_item, attaching it to root only when attachToRoot is
   * true, and casts the resulting binding.
   */
  @Deprecated
  @NonNull
  public static FindRoomBannerPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FindRoomBannerPageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.find_room_banner_page_item, root, attachToRoot, component);
  }
}
