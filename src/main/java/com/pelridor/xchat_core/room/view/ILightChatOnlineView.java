/*
 * Adds hooks for a chat room member list to the user-list view: building the buttons for one
 * member at a given row, showing buttons in a dialog, and opening a user's info by account.
 */
package com.pelridor.xchat_core.room.view;

import android.util.SparseArray;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;

import java.util.List;

public interface ILightChatOnlineView extends IPriteRixUserListView {

    SparseArray<ButtonItem> getButtonItemList(ChatRoomMember roomMember, int position);

    void showItemClickDialog(List<ButtonItem> buttons);

    void showUserInfoDialog(String account);

}
