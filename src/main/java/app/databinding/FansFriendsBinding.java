/*
 * Data-binding holder over a layout that shows a FansFriendsItem, keeping the layout's views as
 * final fields and handing the root view to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.result.FansFriendsItem;

public abstract class FansFriendsBinding extends ViewDataBinding {

  /**
   * Starts null; nothing in this class writes it, so only subclasses set it.
   */
  protected FansFriendsItem mFansFriendsItem;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * A nested binding object for an included layout rather than a plain view.
   */
  @NonNull
  public final VipLevelMedalItemBinding headerLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final VipExclusiveTextView vipExclusiveText;

  protected FansFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VipLevelMedalItemBinding headerLayout, ImageView badgeImage,
      LinearLayoutCompat contentLayout, ConstraintLayout rootContainer,
      View divider, VipExclusiveTextView vipExclusiveText) {
    // The root view, binding component and local field count go to ViewDataBinding unchanged
    // before the child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.divider = divider;
    this.vipExclusiveText = vipExclusiveText;
  }
}
