/*
 * Declares the follow-room-owner layout binding with three views (a LinearLayoutCompat container,
 * an ImageView and a CircleImageView) plus two static inflate methods. The three-argument inflate
 * fills in the default binding component and delegates to the four-argument one. That method
 * inflates R.layout.item_room_chat_message_follow_room_owner through
 * ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ItemRoomChatMessageFollowRoomOwnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat followRoomContainer;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final CircleImageView ownerAvatar;

  protected ItemRoomChatMessageFollowRoomOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat followRoomContainer, ImageView followIcon,
      CircleImageView ownerAvatar) {
    // The base setup runs first; each view field is then assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.followRoomContainer = followRoomContainer;
    this.followIcon = followIcon;
    this.ownerAvatar = ownerAvatar;
  }

  @NonNull
  public static ItemRoomChatMessageFollowRoomOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomChatMessageFollowRoomOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // This form is marked deprecated, so new callers should use the three-argument form; parent
    // and attachToParent behave as they do with LayoutInflater.
    return ViewDataBinding.<ItemRoomChatMessageFollowRoomOwnerBinding>inflateInternal(inflater, R.layout.item_room_chat_message_follow_room_owner, parent, attachToParent, bindingComponent);
  }
}
