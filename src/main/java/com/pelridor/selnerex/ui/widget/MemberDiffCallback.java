/*
 * Lets DiffUtil compare two lists of chat room members, matching members by account and treating a
 * row as unchanged only when its nickname also matches.
 */
package com.pelridor.selnerex.ui.widget;

import androidx.recyclerview.widget.DiffUtil;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Objects;

public class MemberDiffCallback extends DiffUtil.Callback {
    private List<ChatRoomMember> oldMembers;
    private List<ChatRoomMember> newMembers;

    public MemberDiffCallback(List<ChatRoomMember> oldMembers, List<ChatRoomMember> newMembers) {
        this.oldMembers = oldMembers;
        this.newMembers = newMembers;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty; with size 0 DiffUtil asks for no positions in it, so the
        // get calls below are never made on null.
        return oldMembers == null ? 0 : oldMembers.size();
    }

    @Override
    public int getNewListSize() {
        return newMembers == null ? 0 : newMembers.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldMembers.get(oldItemPosition).getAccount(), newMembers.get(newItemPosition).getAccount());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatRoomMember oldMember = oldMembers.get(oldItemPosition);
        ChatRoomMember newMember = newMembers.get(newItemPosition);
        // Objects.equals accepts null, so two null nicknames are equal while a change from null to
        // a name marks the row as changed.
        return Objects.equals(oldMember.getAccount(), newMember.getAccount())
                && Objects.equals(oldMember.getNick(), newMember.getNick());
    }
}
