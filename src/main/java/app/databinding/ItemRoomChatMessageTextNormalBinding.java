/*
 * Declares the binding for the normal text chat message item, exposing a bubble layout and an
 * emoji-capable text view. inflate creates the item_room_chat_message_text_normal layout through
 * the data binding runtime with the default component and casts the result to this type.
 * Subclasses supply both views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class ItemRoomChatMessageTextNormalBinding extends ViewDataBinding {
    public final ChatMessageBubbleLayout bubbleLayout;
    public final EmojiTextView contentText;

    protected ItemRoomChatMessageTextNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatMessageBubbleLayout bubbleLayout, EmojiTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.contentText = contentText;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static ItemRoomChatMessageTextNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomChatMessageTextNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed straight through. The cast throws if the layout's binding is
        // another class.
        return (ItemRoomChatMessageTextNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_message_text_normal, root, attachToRoot, component);
    }
}
