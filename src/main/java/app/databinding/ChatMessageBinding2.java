/*
 * Holds direct references to the views of a chat message row: avatar images, badges, nickname and
 * content text, a LevelView and FamilyView, left and right LinearLayouts, a bubble layout, a
 * status image and a time label. The class is abstract and only stores what its constructor is
 * handed. A concrete subclass must find the views, pass them in with the root and the
 * observed-field count, and supply the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class ChatMessageBinding2 extends ViewDataBinding {
  public final ImageView avatarImage;
  
  public final CircleImageView circleAvatarView;
  
  public final FamilyView familyView;
  
  public final ImageView badgeImage;
  
  public final EmojiTextView nicknameText;
  
  public final ImageView vipBadgeImage;
  
  public final LevelView levelView;
  
  public final LinearLayout leftContainer;
  
  public final LinearLayout rightContainer;
  
  public final EmojiTextView contentText;
  
  public final ImageView statusImage;
  
  public final ChatMessageBubbleLayout bubbleLayout;
  
  public final AppCompatTextView timeText;
  
  /**
   * Hands root and localFieldCount to ViewDataBinding, then assigns each view argument to its
   * same-named field. A null argument is stored as given, because nothing here checks it.
   */
  protected ChatMessageBinding2(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, CircleImageView circleAvatarView, FamilyView familyView, ImageView badgeImage, EmojiTextView nicknameText, ImageView vipBadgeImage, LevelView levelView, LinearLayout leftContainer, LinearLayout rightContainer, EmojiTextView contentText, ImageView statusImage, ChatMessageBubbleLayout bubbleLayout, AppCompatTextView timeText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.circleAvatarView = circleAvatarView;
    this.familyView = familyView;
    this.badgeImage = badgeImage;
    this.nicknameText = nicknameText;
    this.vipBadgeImage = vipBadgeImage;
    this.levelView = levelView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.contentText = contentText;
    this.statusImage = statusImage;
    this.bubbleLayout = bubbleLayout;
    this.timeText = timeText;
  }
}
