/*
 * Holds the views of a chat message row (avatar, bubble, reply and quote area, several texts and a
 * status image) as final fields. A subclass constructor sets them once and passes the binding
 * component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class ChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ChatMessageBubbleLayout bubbleLayout;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final AppCompatTextView quoteText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final EmojiTextView messageText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Parameters arrive in a different order from the field declarations, so a subclass must pass
   * views in this signature's order. Swapping two views of the same type, such as two
   * AppCompatTextView arguments, still compiles but binds the wrong view to the field.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatMessageBubbleLayout bubbleLayout, AppCompatTextView nickNameText,
      EmojiTextView messageText, ImageView avatarImage, ImageView statusImage,
      LinearLayout replyContainer, AppCompatTextView replyText, AppCompatTextView quoteText,
      AppCompatTextView timeText, AppCompatTextView nameText, AppCompatTextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.nickNameText = nickNameText;
    this.messageText = messageText;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
    this.quoteText = quoteText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.stateText = stateText;
  }
}
