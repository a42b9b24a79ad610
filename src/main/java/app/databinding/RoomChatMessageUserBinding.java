/*
 * Keeps typed references to the views of a room chat message row: avatar, level and family views,
 * VIP name text and frame, a bubble and its icon, and left and right containers. It inflates that
 * row layout through the data binding runtime. A concrete subclass supplies the ten views through
 * the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class RoomChatMessageUserBinding extends ViewDataBinding {
  @NonNull
  public final ChatMessageBubbleLayout bubbleLayout;

  @NonNull
  public final ImageView bubbleIconImage;

  @NonNull
  public final ImageView vipFrameImage;

  @NonNull
  public final VipExclusiveTextView vipNameText;

  @NonNull
  public final FamilyView familyView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final ImageView senderAvatarImage;

  @NonNull
  public final AppCompatImageView levelIconImage;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout leftContainer;

  /**
   * The parameter order differs from field declaration order. For example, senderAvatarImage comes
   * first here but seventh among the fields, and bubbleLayout comes last here but first among the
   * fields. A subclass must follow this list; four parameters are plain ImageView, so a swap would
   * compile.
   */
  protected RoomChatMessageUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView senderAvatarImage, AppCompatImageView levelIconImage, FamilyView familyView,
      ImageView bubbleIconImage, LevelView levelView, LinearLayout leftContainer, LinearLayout rightContainer,
      VipExclusiveTextView vipNameText, ImageView vipFrameImage, ChatMessageBubbleLayout bubbleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.senderAvatarImage = senderAvatarImage;
    this.levelIconImage = levelIconImage;
    this.familyView = familyView;
    this.bubbleIconImage = bubbleIconImage;
    this.levelView = levelView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.vipNameText = vipNameText;
    this.vipFrameImage = vipFrameImage;
    this.bubbleLayout = bubbleLayout;
  }

  @NonNull
  public static RoomChatMessageUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomChatMessageUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the row is added to root. Otherwise it stays
    // detached, and root, if given, only supplies layout parameters.
    return (RoomChatMessageUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_message_user, root, attachToRoot, component);
  }
}
