/*
 * Gives typed access to the chat bubble layout, content container and avatar of the
 * item_room_chat_content_panel_face layout, and inflates that layout through the data binding
 * library. The abstract class holds only final view references set by its protected constructor.
 * inflate supplies DataBindingUtil's default component to inflateWithComponent, which passes the
 * parent group and attach flag through to ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ItemRoomChatContentPanelFaceBinding extends ViewDataBinding {
    public final ChatMessageBubbleLayout chatBubbleLayout;
    public final LinearLayout contentLayout;
    public final CircleImageView avatarView;

    protected ItemRoomChatContentPanelFaceBinding(Object bindingComponent,
                                                  View root, int localFieldCount,
                                                  ChatMessageBubbleLayout chatBubbleLayout,
                                                  LinearLayout contentLayout,
                                                  CircleImageView avatarView) {

        // The base constructor must run first; localFieldCount sizes its tracking of observable
        // fields.
        super(bindingComponent, root, localFieldCount);

        this.chatBubbleLayout = chatBubbleLayout;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
    }

    public static ItemRoomChatContentPanelFaceBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // The group and attach flag are forwarded unchanged, so a null group requires
        // attachToParent to be false.
        return inflateWithComponent(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomChatContentPanelFaceBinding inflateWithComponent(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if the library maps this layout to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ItemRoomChatContentPanelFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_content_panel_face, group, attachToParent, bindingComponent);
    }
}
