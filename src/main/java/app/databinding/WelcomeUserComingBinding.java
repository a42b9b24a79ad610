/*
 * Abstract data binding for a chat message that welcomes a user into a room: a message bubble
 * layout, an emoji-capable message text, an icon and a welcome text. A concrete subclass passes
 * the views to the protected constructor. inflate obtains that subclass from
 * ViewDataBinding.inflateInternal using the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class WelcomeUserComingBinding extends ViewDataBinding {

  @NonNull
  public final ChatMessageBubbleLayout bubbleLayout;

  @NonNull
  public final EmojiTextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView welcomeText;

  /**
   * Each of the four views is stored once in a final field; _localFieldCount is passed on
   * unchanged to ViewDataBinding.
   */
  protected WelcomeUserComingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatMessageBubbleLayout bubbleLayout, EmojiTextView messageText, ImageView iconImage,
      AppCompatTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static WelcomeUserComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set as the DataBindingUtil default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as a plain Object. The view is attached to root
   * only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static WelcomeUserComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelcomeUserComingBinding>inflateInternal(inflater, R.layout.item_room_chat_message_welcome_user_coming, root, attachToRoot, component);
  }
}
