/*
 * Declares thirteen view fields for a chat message row, typed as image, text, layout, level,
 * family and circle-image views plus a ChatMessageBubbleLayout. The protected constructor takes
 * them after the base ViewDataBinding arguments and assigns each one once. Callers reach the views
 * through these public final fields after the implementation class has located them in the
 * inflated hierarchy.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class ItemRoomChatContentPanelTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView assistantImageView;

  @NonNull
  public final CircleImageView avatarCircleImageView;

  @NonNull
  public final FamilyView familyView;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final EmojiTextView textMessageContentTextView;

  @NonNull
  public final ImageView newUserMsgIcon;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout messageMetadataContainer;

  @NonNull
  public final LinearLayout senderMedalColumnContainer;

  @NonNull
  public final EmojiTextView nicknameTextView;

  @NonNull
  public final ImageView roomRole;

  /**
   * Holds the outermost view of this layout; the implementation passes its root slot here.
   */
  @NonNull
  public final ChatMessageBubbleLayout chatMessageBubbleLayout;

  @NonNull
  public final AppCompatTextView giftNumberTextView;

  /**
   * The argument order must match the field assignments below, because the implementation relies
   * on it when passing its slots. Two parameters of the same type swapped in position would still
   * compile but bind the wrong view.
   */
  protected ItemRoomChatContentPanelTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView assistantImageView, CircleImageView avatarCircleImageView,
      FamilyView familyView, ImageView contentImageView, EmojiTextView textMessageContentTextView,
      ImageView newUserMsgIcon, LevelView levelView, LinearLayout messageMetadataContainer,
      LinearLayout senderMedalColumnContainer, EmojiTextView nicknameTextView, ImageView roomRole,
      ChatMessageBubbleLayout chatMessageBubbleLayout, AppCompatTextView giftNumberTextView) {
    // The base constructor receives the component, the root and the count of observed fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantImageView = assistantImageView;
    this.avatarCircleImageView = avatarCircleImageView;
    this.familyView = familyView;
    this.contentImageView = contentImageView;
    this.textMessageContentTextView = textMessageContentTextView;
    this.newUserMsgIcon = newUserMsgIcon;
    this.levelView = levelView;
    this.messageMetadataContainer = messageMetadataContainer;
    this.senderMedalColumnContainer = senderMedalColumnContainer;
    this.nicknameTextView = nicknameTextView;
    this.roomRole = roomRole;
    this.chatMessageBubbleLayout = chatMessageBubbleLayout;
    this.giftNumberTextView = giftNumberTextView;
  }
}
