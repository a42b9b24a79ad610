/*
 * Holds typed references to the views of the room chat notice item layout and inflates that layout
 * through the data binding runtime. Both inflate overloads lead to inflateInternal with one fixed
 * layout resource. A concrete subclass passes the views it locates to the protected constructor,
 * which stores them once in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;

public abstract class ChatNoticeBinding extends ViewDataBinding {

   public final ChatMessageBubbleLayout messageBubble;

   public final ImageView noticeIcon;

   public final RelativeLayout noticeContainer;

   public final AppCompatTextView noticeTitle;

   public final AppCompatTextView noticeContent;

   /**
    * Subclasses pass the views in this parameter order, which matches the field order; the three
    * leading arguments go straight to ViewDataBinding.
    */
   protected ChatNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatMessageBubbleLayout messageBubble, ImageView noticeIcon, RelativeLayout noticeContainer, AppCompatTextView noticeTitle, AppCompatTextView noticeContent) {
      super(_bindingComponent, _root, _localFieldCount);
      this.messageBubble = messageBubble;
      this.noticeIcon = noticeIcon;
      this.noticeContainer = noticeContainer;
      this.noticeTitle = noticeTitle;
      this.noticeContent = noticeContent;
   }

   public static ChatNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ChatNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ChatNoticeBinding) inflateInternal(inflater, R.layout.item_room_chat_message_notice, root, attachToRoot, component);
   }
}
