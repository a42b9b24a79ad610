/*
 * Abstract data-binding class for a chat room member row that holds its container, avatar, name
 * and action button views, plus a ChatRoomMember slot. It has no inflate helpers, so a concrete
 * binding built elsewhere passes the found views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.ui.widget.SquareImageView;

public abstract class ChatRoomMemberItemBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout containerLayout;
    public final SquareImageView avatarImage;
    public final AppCompatTextView nameText;
    /**
     * The constructor does not set this field, so it starts null until a subclass assigns it.
     */
    protected ChatRoomMember chatRoomMember;

    /**
     * The parameters put the container before the button, the reverse of the field order, so
     * callers must follow this parameter list.
     */
    protected ChatRoomMemberItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout,
                                        AppCompatButton actionButton, SquareImageView avatarImage, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
