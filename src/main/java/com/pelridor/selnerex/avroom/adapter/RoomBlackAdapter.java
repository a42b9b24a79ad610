/*
 * Lists chat room members in a data-bound row stretched to the full screen width. A tap on a row's
 * action button is forwarded to an optional listener.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.bindadapter.BaseAdapter;
import com.pelridor.selnerex.bindadapter.BindingViewHolder;

import app.databinding.ChatRoomMemberItemBinding;

import com.pelridor.xchat_framework.util.ScreenUtil;

public class RoomBlackAdapter extends BaseAdapter<ChatRoomMember> {
    private OnMemberClickListener listener;

    public RoomBlackAdapter(int layout, int itemId) {
        super(layout, itemId);
    }

    @Override
    protected void convert(BindingViewHolder helper, ChatRoomMember item) {
        super.convert(helper, item);
        // The cast assumes that the layout passed to the constructor produces a
        // ChatRoomMemberItemBinding.
        ChatRoomMemberItemBinding binding = (ChatRoomMemberItemBinding) helper.getBinding();
        ViewGroup.LayoutParams params = binding.containerLayout.getLayoutParams();
        // The width is reset on every bind because rows are recycled, so the container always
        // spans the screen width.
        params.width = ScreenUtil.getScreenWidth();
        binding.containerLayout.setLayoutParams(params);
        // The lambda captures this bind's item, so a recycled button reports the member it now
        // shows. With no listener set, the tap is dropped.
        binding.actionButton.setOnClickListener(v -> {
            onItemClick(item, v);
        });
    }

    private void onItemClick(ChatRoomMember member, View view) {
        if (listener != null) {
            listener.onMemberClick(member);
        }
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    public interface OnMemberClickListener{
        void onMemberClick(ChatRoomMember member);
    }
}
