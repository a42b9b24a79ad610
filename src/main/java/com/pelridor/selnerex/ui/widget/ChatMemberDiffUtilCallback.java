/*
 * Tells DiffUtil how two snapshots of chat room members differ. A member keeps its identity
 * through its account, and a row counts as unchanged only when the nick also matches.
 */
package com.pelridor.selnerex.ui.widget;

import androidx.recyclerview.widget.DiffUtil;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Objects;

public class ChatMemberDiffUtilCallback extends DiffUtil.Callback {
    /**
     * Either list may be null, and the size methods then treat it as empty.
     */
    private List<ChatRoomMember> oldList, newList;

    public ChatMemberDiffUtilCallback(List<ChatRoomMember> oldList, List<ChatRoomMember> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChatRoomMember oldChatRoomMember = oldList.get(oldItemPosition);
        ChatRoomMember newChatRoomMember = newList.get(newItemPosition);
        // Objects.equals treats two null accounts as the same member.
        return Objects.equals(oldChatRoomMember.getAccount(),
                newChatRoomMember.getAccount());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatRoomMember oldChatRoomMember = oldList.get(oldItemPosition);
        ChatRoomMember newChatRoomMember = newList.get(newItemPosition);
        // Only account and nick are compared, so changes to other member fields do not mark a row
        // as changed.
        return Objects.equals(oldChatRoomMember.getAccount(),
                newChatRoomMember.getAccount())
                && Objects.equals(oldChatRoomMember.getNick(),
                newChatRoomMember.getNick());
    }
}
