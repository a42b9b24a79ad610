/*
 * Declares the typed views of a friend-list row: an included avatar and VIP-icon binding, an
 * online icon, a content layout, the root layout, a top line and the nickname text. It also
 * declares the bindable FansFriendsItem that the concrete subclass renders. Views arrive through
 * the protected constructor in a fixed order.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.result.FansFriendsItem;

public abstract class ListItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAvatarVipIconBinding avatarVipIcon;

  @NonNull
  public final ImageView userOnlineIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final VipExclusiveTextView nickText;

  /**
   * Set only through the subclass's setFriend, which also marks the binding dirty, and read during
   * executeBindings to fill the row.
   */
  @Bindable
  protected FansFriendsItem mFriend;

  /**
   * Subclasses cast their binding slots in this parameter order, so reordering parameters of the
   * same type would swap the references.
   */
  protected ListItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAvatarVipIconBinding avatarVipIcon, ImageView userOnlineIcon,
      LinearLayoutCompat contentLayout, ConstraintLayout rootLayout, View topLine,
      VipExclusiveTextView nickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarVipIcon = avatarVipIcon;
    this.userOnlineIcon = userOnlineIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
    this.nickText = nickText;
  }
}
