/*
 * Holds typed views for a row that shows a ChatRoomMember: a container, a remove button, a square
 * avatar and a nickname text. It also holds the bindable mChatMember, which a subclass setter
 * fills. The constructor only stores the views it is given.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.ui.widget.SquareImageView;

public abstract class ListItemRoomBlackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatButton removeButton;
    /**
     * Stays null until a subclass sets it. executeBindings reads it to fill the avatar and
     * nickname, and a null value binds both views with null.
     */
    @Bindable
    protected ChatRoomMember mChatMember;
    @NonNull
    public final SquareImageView avatarImage;
    @NonNull
    public final AppCompatTextView nickNameText;

    protected ListItemRoomBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, AppCompatButton removeButton, SquareImageView avatarImage,
            AppCompatTextView nickNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.removeButton = removeButton;
        this.avatarImage = avatarImage;
        this.nickNameText = nickNameText;
    }
}
