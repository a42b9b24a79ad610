/*
 * Declares typed, non-null handles to three views of the item_head_wear_avatar layout, which are
 * assigned once through the protected constructor. The static inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal and return the resulting binding as this type. In
 * ItemHeadWearAvatarBindingImpl, rootContainer is the layout root at slot 0.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ItemHeadWearAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatImageView headWearImageView;

  @NonNull
  public final CircleImageView userAvatarCircleImageView;

  /**
   * Subclasses pass the views positionally; swapping the last two would not compile, because their
   * types differ.
   */
  protected ItemHeadWearAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootContainer, AppCompatImageView headWearImageView,
      CircleImageView userAvatarCircleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.headWearImageView = headWearImageView;
    this.userAvatarCircleImageView = userAvatarCircleImageView;
  }

  @NonNull
  public static ItemHeadWearAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadWearAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; when it is false, parent
    // may still supply layout params.
    return ViewDataBinding.<ItemHeadWearAvatarBinding>inflateInternal(inflater, R.layout.item_head_wear_avatar, parent, attachToParent, component);
  }
}
