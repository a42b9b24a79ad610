/*
 * Base binding for a gift-wall info item exposing eight views: the gift image and count, a sender
 * row with avatar and nickname, a disabled-gift cover, a level label, and the FrameLayout root.
 * Unlike the sibling bindings here, which keep their root private, this one exposes the root as
 * rootLayout. The static inflate methods create the item_gift_wall_info layout and return it typed
 * as this class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ItemPrinoLiaInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final CorneredImageView disabledGiftCoverImageView;

  @NonNull
  public final ImageView giftImageView;

  /**
   * giftNumTextView and nicknameTextView share the DrawableTextView type, so only their order in
   * the constructor keeps them apart.
   */
  @NonNull
  public final DrawableTextView giftNumTextView;

  @NonNull
  public final LinearLayoutCompat giftSenderContainer;

  @NonNull
  public final AppCompatImageView levelLabelImageView;

  @NonNull
  public final DrawableTextView nicknameTextView;

  /**
   * The root view itself, exposed as a field so callers can reach it without getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  protected ItemPrinoLiaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImageView, CorneredImageView disabledGiftCoverImageView,
      ImageView giftImageView, DrawableTextView giftNumTextView,
      LinearLayoutCompat giftSenderContainer, AppCompatImageView levelLabelImageView,
      DrawableTextView nicknameTextView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.disabledGiftCoverImageView = disabledGiftCoverImageView;
    this.giftImageView = giftImageView;
    this.giftNumTextView = giftNumTextView;
    this.giftSenderContainer = giftSenderContainer;
    this.levelLabelImageView = levelLabelImageView;
    this.nicknameTextView = nicknameTextView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemPrinoLiaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemPrinoLiaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is returned unattached; root is then used only for
    // layout parameters, per LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_wall_info, root, attachToRoot, component);
  }
}
